package id.fendador.miterio.requests

import android.webkit.MimeTypeMap
import android.widget.Button
import android.widget.LinearLayout
import android.widget.Spinner
import androidx.lifecycle.SavedStateHandle
import app.config2.PrefsUtil
import app.externaldata.ExternalDataSubmitJob
import app.formbuilder.ui.ElementViewUtil
import app.formbuilder.ui.FormElementRenderer
import app.formbuilder.ui.FormWidgetUtils
import com.valdevel.component_base_feature.BaseAppFragment
import com.valdevel.domain_form_builder.data.AttachmentDomainDao
import com.valdevel.domain_form_builder.data.ElementDomainDao
import com.valdevel.domain_form_builder.data.FormBuilderDomainDao
import com.valdevel.domain_form_builder.data.OptionDomainDao
import com.valdevel.feature_garrodor.ui.create.ExternalDataViewModel
import org.robolectric.Shadows.shadowOf
import app.externaldata.FormBuilderLoader
import app.externaldata.SelectAreaLambda
import app.state.ValueHolder
import co.id.valdevel.domain_garrodor.data.CreateTicketDomainDao
import com.google.gson.JsonParser
import com.valdevel.domain_form_builder.data.ElementResultDomainDao
import com.valdevel.domain_form_builder.data.FormBuilderResultDomainDao
import com.valdevel.feature_garrodor.ui.create.CreateMyRequestViewModel
import id.fendador.miterio.AppRun
import id.fendador.miterio.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import session.SessionStore
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/**
 * The form engine's jobs (issue #7) through the request form's view model and the form builder, the
 * way the form screen drives them: a region dropdown's choice empties the levels below and fills the next
 * one; a file element's pick button opens the picker with the element's limits, and its file is uploaded
 * as the element's answer once the ticket is made; a service's required attachment goes with the ticket.
 */
class FormEngineTest : AppTest() {

    /** Signs the seed's citizen in (tokens stored as the login stores them); gives the access token. */
    private fun signIn(run: AppRun): String {
        val login = URL(run.backend.baseUrl() + "auth/login").openConnection() as HttpURLConnection
        login.requestMethod = "POST"
        login.doOutput = true
        login.setRequestProperty("Content-Type", "application/json")
        login.outputStream.use { it.write("{\"userIdentifier\":\"warga@example.id\",\"password\":\"Rahasia123\"}".toByteArray()) }
        val tokens = JsonParser.parseString(login.inputStream.reader().readText()).asJsonObject.getAsJsonObject("data")
        SessionStore.saveAccessToken(tokens.get("accessToken").asString)
        SessionStore.saveRefreshToken(tokens.get("refreshToken").asString)
        return tokens.get("accessToken").asString
    }

    private fun formOf(run: AppRun, service: Int): CreateMyRequestViewModel {
        val koin = GlobalContext.get()
        val vm = CreateMyRequestViewModel(SavedStateHandle(), koin.get(), koin.get(), koin.get(), koin.get(), koin.get())
        vm.launchSafe(FormBuilderLoader(vm, service, false))
        assertTrue(run.waitFor({ vm.sessionResult.value is ValueHolder<*> }, Duration.ofSeconds(10)))
        return vm
    }

    @Test
    fun aServicesRequiredAttachmentIsSentWithTheTicket() {
        AppRun.start().use { run ->
            val token = signIn(run)
            // service 101 (Kartu Keluarga) asks for the applicant's KTP: missing until a file is picked
            val vm = formOf(run, 101)
            assertEquals(listOf("KTP"), vm.missingFileNames)
            val scan = File.createTempFile("ktp", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
            vm.getAttachments()[0].filePath = scan.path
            assertEquals(0, vm.missingFileNames.size)

            val form = vm.getSavedFormBuilder()!!
            val answers = mapOf(11 to "Siti Aminah", 12 to "3201010101010001", 14 to "baru")
            val result = FormBuilderResultDomainDao(form.formId, form.formResultId, ArrayList(form.elements.filter { it.elementId in answers }.map {
                ElementResultDomainDao(elementId = it.elementId, question = it.label, value = answers[it.elementId], rawValue = answers[it.elementId], presence = it.presence, type = it.type)
            }))
            vm.launchSafe(SelectAreaLambda(vm, false, "miterio://feature_garrodor_create/Kartu Keluarga/-1/101/1/false/-1", "Kartu Keluarga", 101, 0L, 3201, -1, result, null, 0))
            run.waitFor({ (vm.submitResult.value as? ValueHolder<*>)?.value is CreateTicketDomainDao }, Duration.ofSeconds(10))
            val created = (vm.submitResult.value as? ValueHolder<*>)?.value
            assertTrue("" + vm.submitResult.value + " " + (vm.submitResult.value as? app.state.ErrorEvent)?.throwable?.message, created is CreateTicketDomainDao)

            val detail = URL(run.backend.baseUrl() + "tickets/detail/${(created as CreateTicketDomainDao).ticketId}").openConnection() as HttpURLConnection
            detail.setRequestProperty("Authorization", "Bearer $token")
            val ticket = detail.inputStream.reader().readText()
            assertTrue(ticket, ticket.contains(scan.name) && ticket.contains("\"KTP\""))
        }
    }

    @Test
    fun choosingARegionFillsTheNextLevelAndEmptiesTheOnesBelow() {
        AppRun.start().use { run ->
            fun level(id: Int, label: String, order: Int, vararg options: OptionDomainDao) =
                ElementDomainDao(elementId = id, label = label, type = 6, status = 1, orderId = order, options = arrayListOf(*options))
            val provinsi = level(31, "Provinsi", 1, OptionDomainDao(1, "32;Jawa Barat", "Jawa Barat", status = 1), OptionDomainDao(2, "31;DKI Jakarta", "DKI Jakarta", status = 1))
            val kabupaten = level(32, "Kabupaten/Kota", 2)
            val kecamatan = level(33, "Kecamatan", 3, OptionDomainDao(9, "1;Lama", "Lama", status = 1), OptionDomainDao(8, "2;Lain", "Lain", status = 1))
            val form = FormBuilderDomainDao(formId = 5, elements = arrayListOf(provinsi, kabupaten, kecamatan))
            val vm = ExternalDataViewModel(GlobalContext.get().get())
            val box = LinearLayout(run.activity())
            lateinit var renderer: FormElementRenderer
            // the screen's handler of a linked choice (the create and detail screens'): the chosen region's id
            // and the next level go to the external-data job, whose options fill that level's dropdown
            renderer = FormElementRenderer(run.activity(), null, box, form, hourElementResult = { parent: Any?, child: Any? ->
                val chosen = ElementViewUtil.getSelectedIntegerValue(parent as ElementDomainDao)
                vm.addSelectedElement(chosen ?: app.formbuilder.ui.ResultCalculator.findSelectedOption(box, parent)!!.value!!.substringBefore(";").toInt(), child as ElementDomainDao)
                vm.launchSafe(ExternalDataSubmitJob(vm))
            }).apply { render() }
            fun spinner(e: ElementDomainDao) = box.findViewWithTag<Spinner>(FormWidgetUtils.viewKey(e))
            assertEquals(3, spinner(kecamatan).adapter.count)

            spinner(provinsi).setSelection(1)
            run.idle()
            assertEquals(0, spinner(kecamatan).adapter.count)
            assertTrue(run.waitFor({ vm.selectedState.value is ValueHolder<*> }, Duration.ofSeconds(10)))
            renderer.bindOptionSpinner(kabupaten)
            val kabupatens = (0 until spinner(kabupaten).adapter.count).map { spinner(kabupaten).adapter.getItem(it) }
            assertTrue("" + kabupatens, kabupatens.containsAll(listOf("Kota Bandung", "Kabupaten Bogor")))
        }
    }

    @Test
    fun aFileElementsFileIsPickedWithinItsLimitsAndUploadedWithTheTicket() {
        AppRun.start().use { run ->
            val token = signIn(run)
            run.open("miterio://feature_garrodor_create_request_services/Layanan")
            val screen = run.screen() as BaseAppFragment
            // service 108's form asks for the RT's letter: a PDF (type 6) of at most 1 MB
            val vm = formOf(run, 108)
            val form = vm.getSavedFormBuilder()!!
            val letter = form.elements.first { it.type == 16 }
            assertEquals("[6]" to 1, letter.attachmentDomainDao!!.typeFiles to letter.attachmentDomainDao!!.imageMaxSize)
            val box = LinearLayout(run.activity())
            var handed: ElementDomainDao? = null
            // the screen's handler of the pick (the create screen's): the picker opened with the element's limits
            val renderer = FormElementRenderer(run.activity(), screen, box, form, onRefreshButtonClick = { picked: Any? ->
                handed = picked as ElementDomainDao
                val a = picked.attachmentDomainDao!!
                screen.showFilePickerWithSaved(run.activity(), a.fileName, a.typeFiles, a.imageMaxSize, a.imageOrientationType, a.imageRatioType, a.imageCameraOnlyForMobile)
            }).apply { render() }
            box.findViewWithTag<Button>(FormWidgetUtils.fileUploadKey + letter.elementId).performClick()
            assertEquals(letter.elementId, handed?.elementId)
            assertTrue(PrefsUtil.getPreference(FormWidgetUtils.selectedFileElementDaoPrefix).orEmpty().contains("Surat Pengantar RT"))

            // the file picked (in the citizen's area): a picture is refused, and so is a PDF over 1 MB
            PrefsUtil.putPreference("SELECTED_AREA", "{\"id\":3201,\"name\":\"Bogor\",\"kabupatenKotaId\":3201}")
            shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("pdf", "application/pdf")
            shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("jpg", "image/jpeg")
            screen.validateAndUploadFile(File.createTempFile("foto", ".jpg").apply { writeBytes(ByteArray(10)) }.path)
            assertTrue(run.screenText(), run.waitFor({ run.screenText().contains("Format Surat Pengantar RT harus PDF") }, Duration.ofSeconds(5)))
            screen.validateAndUploadFile(File.createTempFile("pengantar", ".pdf").apply { writeBytes(ByteArray(1_200_000)) }.path)
            assertTrue(run.screenText(), run.waitFor({ run.screenText().contains("Ukuran berkas melebihi 1 MB") }, Duration.ofSeconds(5)))

            // a small PDF is taken (the screen hands it to the element); with the ticket, it is uploaded as the element's answer
            val scan = File.createTempFile("pengantar", ".pdf").apply { writeText("%PDF-1.4") }
            renderer.updateElement(letter.copy(attachmentDomainDao = handed!!.attachmentDomainDao!!.apply { filePath = scan.path }))
            box.findViewWithTag<android.widget.EditText>(FormWidgetUtils.viewKey(form.elements.first { it.type == 1 })).setText("Toko Sembako Makmur")
            val result = app.formbuilder.ui.FormResultReader(run.activity(), form, box, 0, 0.0, 0.0, HashMap()).buildFormResult(true, false)!!
            vm.launchSafe(SelectAreaLambda(vm, false, "miterio://feature_garrodor_create/Surat Keterangan Usaha/-1/108/1/false/-1", "Surat Keterangan Usaha", 108, 0L, 3201, -1, result, null, 0))
            run.waitFor({ (vm.submitResult.value as? ValueHolder<*>)?.value is CreateTicketDomainDao }, Duration.ofSeconds(10))
            val created = (vm.submitResult.value as? ValueHolder<*>)?.value as? CreateTicketDomainDao
            assertTrue("" + vm.submitResult.value, created != null)
            val detail = URL(run.backend.baseUrl() + "tickets/detail/${created!!.ticketId}").openConnection() as HttpURLConnection
            detail.setRequestProperty("Authorization", "Bearer $token")
            val ticket = detail.inputStream.reader().readText()
            assertTrue(ticket, ticket.contains("Toko Sembako Makmur") && Regex("files/\\d+/" + scan.name).containsMatchIn(ticket) && !ticket.contains("FilePath="))
        }
    }
}
