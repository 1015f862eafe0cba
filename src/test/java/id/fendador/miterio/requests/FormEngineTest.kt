/*
 * Exercises the request form's engine against the backend that AppRun serves. Two tests open
 * service forms by deep link and use CreateMyRequestFragment's view model, binding and
 * validateAndUploadFile the way the picker result would. They then send with btnSubmit and read
 * the ticket back over HTTP with the stored token. One test builds a three-level region form by
 * hand and renders it with FormElementRenderer. Its choice handler feeds ExternalDataViewModel and
 * ExternalDataSubmitJob, which is how linked dropdowns are filled. The last test checks that a
 * content URI is copied to a readable file.
 */
package id.fendador.miterio.requests

import android.webkit.MimeTypeMap
import android.widget.Button
import android.widget.LinearLayout
import android.widget.Spinner
import app.config2.PrefsUtil
import app.externaldata.ExternalDataSubmitJob
import app.formbuilder.ui.ElementViewUtil
import app.formbuilder.ui.FormElementRenderer
import app.formbuilder.ui.FormWidgetUtils
import com.valdevel.domain_form_builder.data.ElementDomainDao
import com.valdevel.domain_form_builder.data.FormBuilderDomainDao
import com.valdevel.domain_form_builder.data.OptionDomainDao
import com.valdevel.feature_garrodor.ui.create.ExternalDataViewModel
import org.robolectric.Shadows.shadowOf
import app.state.ValueHolder
import id.fendador.miterio.AppRun
import id.fendador.miterio.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/**
 * The form engine's jobs through the request form's view model and the form builder, the
 * way the form screen drives them (a region dropdown's choice empties the levels below and fills the next
 * one), and on the form screen itself: a service's required attachment is picked and goes with the ticket;
 * a file element's pick button opens the picker with the element's limits, and its file is uploaded as the
 * element's answer once the ticket is made.
 */
class FormEngineTest : AppTest() {

    @Test
    fun aServicesRequiredAttachmentIsPickedOnTheFormScreenAndSentWithTheTicket() {
        AppRun.start().use { run ->
            PrefsUtil.putPreference("SELECTED_AREA", "{\"id\":3201,\"name\":\"Bogor\",\"kabupatenKotaId\":3201}")
            // Returns the access token it stored, which is reused below to query the tickets
            // endpoints directly.
            val token = CatalogueSteps.storeTokens(run)
            // Granted before the card is tapped so the picker opens instead of a permission
            // prompt.
            shadowOf(run.activity().application).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_MEDIA_IMAGES, android.Manifest.permission.READ_MEDIA_VIDEO)
            // Robolectric's MimeTypeMap knows only the extensions mapped in the test; without this
            // mapping the .jpg would have no type.
            shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("jpg", "image/jpeg")
            // service 101 (Kartu Keluarga) asks for the applicant's KTP
            run.open("miterio://feature_garrodor_create/Kartu_Keluarga/10/101/1/true/-1")
            // Both the requirement's name and a form label must show, so the attachment list and
            // the form have both loaded.
            assertTrue(run.screenText(), run.waitFor({ run.screenText().contains("KTP") && run.screenText().contains("Keperluan") }, Duration.ofSeconds(10)))
            val screen = run.screen() as com.valdevel.feature_garrodor.ui.create.form.CreateMyRequestFragment
            val vm = screen.createRequestViewModel
            // Before any pick, the KTP is the only required file still missing.
            assertEquals(listOf("KTP"), vm.missingFileNames)
            val box = screen.createBinding.formContainer
            // Finds an element's input by the tag FormWidgetUtils.viewKey gave it at render,
            // looking the element up by id in the saved form.
            fun input(id: Int) = box.findViewWithTag<android.widget.EditText>(FormWidgetUtils.viewKey(vm.savedFormBuilder!!.elements.first { it.elementId == id }))
            input(11).setText("Siti Aminah")
            input(12).setText("3201010101010001")
            // Selects position 1 in element 14's dropdown so that field has a chosen value before
            // sending.
            box.findViewWithTag<Spinner>(FormWidgetUtils.viewKey(vm.savedFormBuilder!!.elements.first { it.elementId == 14 })).setSelection(1)

            // the KTP's card opens the picker; the photo taken becomes the KTP's file
            (screen.createBinding.recyclerView.findViewHolderForAdapterPosition(0) as app.garrodor.adapter.CardItemViewHolder).card.performClick()
            // Runs the work posted by the click, which is where the picker is started.
            run.idle()
            // Three bytes are enough, because this check cares only that the extension maps to
            // image/jpeg.
            val scan = File.createTempFile("ktp", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
            // Called directly with the path, standing for the picker's result.
            screen.validateAndUploadFile(scan.path)
            // The file is taken asynchronously; the missing list empties once the KTP has its
            // file.
            assertTrue(run.waitFor({ vm.missingFileNames.isEmpty() }, Duration.ofSeconds(5)))
            // The name of the file the attachment now holds, which can differ from the temp
            // file's; the ticket is searched for this name.
            val sent = java.io.File(vm.getAttachments()[0].filePath!!).name

            // sent: the stand-in holds the ticket with the file under "KTP"
            screen.createBinding.btnSubmit.performClick()
            // A lambda, so each poll inside waitFor fetches the user's ticket list afresh.
            val mine = { (URL(run.backend.baseUrl() + "tickets/permohonan-saya").openConnection() as HttpURLConnection)
                .apply { setRequestProperty("Authorization", "Bearer $token") }.inputStream.reader().readText() }
            assertTrue(run.waitFor({ mine().contains("Kartu Keluarga") }, Duration.ofSeconds(10)))
            // The ticket number is pulled from the list by its KK-digits-digits shape; find
            // returns null, and !! throws, if the ticket is not listed.
            val detail = URL(run.backend.baseUrl() + "tickets/detail/" + Regex("KK-\\d+-\\d+").find(mine())!!.value).openConnection() as HttpURLConnection
            detail.setRequestProperty("Authorization", "Bearer $token")
            val ticket = detail.inputStream.reader().readText()
            // The ticket's JSON must hold both the attachment's file name and the quoted "KTP"
            // key.
            assertTrue(ticket, ticket.contains(sent) && ticket.contains("\"KTP\""))
        }
    }

    @Test
    fun choosingARegionFillsTheNextLevelAndEmptiesTheOnesBelow() {
        AppRun.start().use { run ->
            fun level(id: Int, label: String, order: Int, vararg options: OptionDomainDao) =
                ElementDomainDao(elementId = id, label = label, type = 6, status = 1, orderId = order, options = arrayListOf(*options))
            // Each option's value starts with a region id before ';', and the handler reads only
            // that part: Jawa Barat gives 32, DKI Jakarta gives 31.
            val provinsi = level(31, "Provinsi", 1, OptionDomainDao(1, "32;Jawa Barat", "Jawa Barat", status = 1), OptionDomainDao(2, "31;DKI Jakarta", "DKI Jakarta", status = 1))
            // The middle level starts with no options; only the external-data job fills it.
            val kabupaten = level(32, "Kabupaten/Kota", 2)
            // The lowest level starts with two options, so that its emptying can be seen.
            val kecamatan = level(33, "Kecamatan", 3, OptionDomainDao(9, "1;Lama", "Lama", status = 1), OptionDomainDao(8, "2;Lain", "Lain", status = 1))
            val form = FormBuilderDomainDao(formId = 5, elements = arrayListOf(provinsi, kabupaten, kecamatan))
            // The view model's one dependency is resolved from Koin.
            val vm = ExternalDataViewModel(GlobalContext.get().get())
            val box = LinearLayout(run.activity())
            lateinit var renderer: FormElementRenderer
            // the screen's handler of a linked choice (the create and detail screens'): the chosen region's id
            // and the next level go to the external-data job, whose options fill that level's dropdown
            renderer = FormElementRenderer(run.activity(), null, box, form, hourElementResult = { parent: Any?, child: Any? ->
                val chosen = app.formbuilder.ui.ResultCalculator.findSelectedOption(box, parent as ElementDomainDao)?.value?.substringBefore(";")?.toIntOrNull()
                vm.addSelectedElement(chosen ?: ElementViewUtil.getSelectedIntegerValue(parent), child as ElementDomainDao)
                vm.launchSafe(ExternalDataSubmitJob(vm))
            }).apply { render() }
            // Spinners are found by the same viewKey tag the renderer set on them.
            fun spinner(e: ElementDomainDao) = box.findViewWithTag<Spinner>(FormWidgetUtils.viewKey(e))
            // Three entries for two options, so the adapter holds one entry beyond the options
            // themselves.
            assertEquals(3, spinner(kecamatan).adapter.count)

            // Choosing DKI Jakarta calls hourElementResult, whose handler passes id 31 and the
            // next level to ExternalDataSubmitJob.
            spinner(provinsi).setSelection(1)
            run.idle()
            // Zero, not one: the level below loses even the extra entry it had before.
            assertEquals(0, spinner(kecamatan).adapter.count)
            // The job's result arrives through selectedState as a ValueHolder; the next level is
            // rebound only after that.
            assertTrue(run.waitFor({ vm.selectedState.value is ValueHolder<*> }, Duration.ofSeconds(10)))
            // Rebinding puts the job's options into the Kabupaten/Kota dropdown that was left
            // empty at render.
            renderer.bindOptionSpinner(kabupaten)
            val kabupatens = (0 until spinner(kabupaten).adapter.count).map { spinner(kabupaten).adapter.getItem(it) }
            // The string form of the items is the failure message, so a mismatch shows what the
            // backend returned.
            assertTrue("" + kabupatens, kabupatens.containsAll(listOf("Kota Bandung", "Kabupaten Bogor")))
        }
    }

    @Test
    fun onTheFormScreenAFileIsPickedWithinItsLimitsAndUploadedWithTheTicket() {
        AppRun.start().use { run ->
            PrefsUtil.putPreference("SELECTED_AREA", "{\"id\":3201,\"name\":\"Bogor\",\"kabupatenKotaId\":3201}")
            // The token is kept to read this user's tickets after sending.
            val token = CatalogueSteps.storeTokens(run)
            shadowOf(run.activity().application).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_MEDIA_IMAGES, android.Manifest.permission.READ_MEDIA_VIDEO)
            // service 108's form: a content line, the business name and the RT's letter (a PDF of at most 1 MB)
            run.open("miterio://feature_garrodor_create/Surat_Keterangan_Usaha/12/108/1/true/-1")
            // Waits for the letter element's label, which means the service's form has rendered.
            assertTrue(run.screenText(), run.waitFor({ run.screenText().contains("Surat Pengantar RT") }, Duration.ofSeconds(10)))
            val screen = run.screen() as com.valdevel.feature_garrodor.ui.create.form.CreateMyRequestFragment
            val box = screen.createBinding.formContainer
            val form = screen.createRequestViewModel.savedFormBuilder!!
            // The element of type 16 is the file element checked below.
            val letter = form.elements.first { it.type == 16 }
            // The element's hint and the "Template" text must both show next to it.
            assertTrue(run.screenText(), run.screenText().contains("Unggah surat pengantar RT/RW") && run.screenText().contains("Template"))

            // its pick button opens the picker with the element's limits: a picture is refused, and so is a PDF over 1 MB
            box.findViewWithTag<Button>(FormWidgetUtils.fileUploadKey + letter.elementId).performClick()
            // Runs the click's posted work so the picker is started with the element's limits
            // before any file is validated.
            run.idle()
            // The mappings are added here because they are needed only once a picked path is
            // validated.
            shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("pdf", "application/pdf")
            shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("jpg", "image/jpeg")
            // A 10-byte JPEG fails on its type, so the size rule never comes into play.
            screen.validateAndUploadFile(File.createTempFile("foto", ".jpg").apply { writeBytes(ByteArray(10)) }.path)
            assertTrue(run.screenText(), run.waitFor({ run.screenText().contains("Format Surat Pengantar RT harus PDF") }, Duration.ofSeconds(5)))
            // A PDF of 1,200,000 bytes passes the type rule and fails only the 1 MB size rule.
            screen.validateAndUploadFile(File.createTempFile("pengantar", ".pdf").apply { writeBytes(ByteArray(1_200_000)) }.path)
            assertTrue(run.screenText(), run.waitFor({ run.screenText().contains("Ukuran berkas melebihi 1 MB") }, Duration.ofSeconds(5)))

            // a small PDF is taken into the element; sent, the ticket's answer is the uploaded file
            val scan = File.createTempFile("pengantar", ".pdf").apply { writeText("%PDF-1.4") }
            // A few bytes starting with the PDF header pass both rules.
            screen.validateAndUploadFile(scan.path)
            // An accepted file shows its name on the form.
            assertTrue(run.screenText(), run.waitFor({ run.screenText().contains(scan.name) }, Duration.ofSeconds(5)))
            // The type-1 element is the text field the test fills with the business name, so the
            // send is not held back by an empty field.
            box.findViewWithTag<android.widget.EditText>(FormWidgetUtils.viewKey(form.elements.first { it.type == 1 })).setText("Toko Sembako Makmur")
            screen.createBinding.btnSubmit.performClick()
            val mine = { (URL(run.backend.baseUrl() + "tickets/permohonan-saya").openConnection() as HttpURLConnection)
                .apply { setRequestProperty("Authorization", "Bearer $token") }.inputStream.reader().readText() }
            assertTrue(run.waitFor({ mine().contains("Surat Keterangan Usaha") }, Duration.ofSeconds(10)))
            // SKU-digits-digits picks this ticket's number out of the user's list.
            val number = Regex("SKU-\\d+-\\d+").find(mine())!!.value
            val ticket = { (URL(run.backend.baseUrl() + "tickets/detail/$number").openConnection() as HttpURLConnection)
                .apply { setRequestProperty("Authorization", "Bearer $token") }.inputStream.reader().readText() }
            // The detail is polled until the answer holds a files/<number>/ path ending in the
            // picked file's name, showing the upload was tied to the ticket after it was created.
            assertTrue(ticket(), run.waitFor({ Regex("files/\\d+/" + scan.name).containsMatchIn(ticket()) }, Duration.ofSeconds(10)))
        }
    }

    /** A document picked from a provider that gives no file path is copied into a file the form can take. */
    @Test
    fun aDocumentPickedFromAProviderIsCopiedToAFile() {
        AppRun.start().use { run ->
            val application = run.activity().application
            // A content URI with no file behind it; the shadow resolver serves the bytes
            // registered on the next line.
            val picked = android.net.Uri.parse("content://com.example.documents/document/pengantar.pdf")
            shadowOf(application.contentResolver).registerInputStreamSupplier(picked) { "%PDF-1.4".byteInputStream() }
            // getFilePath returns the path of a copy of the stream; a null result fails at !! on
            // the next line.
            val path = app.files.FileUtils.getFilePath(application, picked)
            assertEquals("%PDF-1.4", File(path!!).readText())
        }
    }
}
