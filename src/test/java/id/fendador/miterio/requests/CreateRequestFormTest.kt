/*
 * Runs the request form's view-model jobs against the app started by AppRun and checks the results
 * on the backend over HTTP. Each test gets a view model for a service through
 * CatalogueSteps.formOf, launches one job at a time with launchSafe, and polls that job's LiveData
 * until it holds a ValueHolder. Form checks draw the saved form into a bare LinearLayout with
 * FormElementRenderer and read it back with FormResultReader on the same layout. The two must
 * share the form and the layout, because both find widgets through the tags FormWidgetUtils builds
 * from each element. Submitted tickets are then fetched from the backend to see what arrived.
 */
package id.fendador.miterio.requests

import app.config2.PrefsUtil
import app.externaldata.DraftLoader
import app.externaldata.ExternalDataFlusher
import app.externaldata.ExternalDataSubmitJob
import app.formbuilder.ui.SaveSpinnerOptionsCoroutine
import com.valdevel.domain_form_builder.data.AttachmentDomainDao
import com.valdevel.domain_form_builder.data.ElementDomainDao
import com.valdevel.feature_garrodor.ui.create.ExternalDataViewModel
import app.externaldata.FormBuilderLoader
import app.externaldata.LoadCategoryElementsJob
import app.externaldata.LoadSelectedAreaLambda
import app.externaldata.QueueDaysLoader
import app.externaldata.QueueSessionLoader
import ticket.TicketApi
import co.id.valdevel.domain_garrodor.data.DraftGarrodorDomainDao
import app.externaldata.SelectAreaLambda
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import app.formbuilder.ui.FormElementRenderer
import app.formbuilder.ui.FormResultReader
import app.formbuilder.ui.FormWidgetUtils
import app.state.ValueHolder
import co.id.valdevel.domain_garrodor.data.CreateTicketDomainDao
import com.valdevel.domain_form_builder.data.ElementResultDomainDao
import com.valdevel.domain_form_builder.data.FormBuilderResultDomainDao
import id.fendador.miterio.AppRun
import id.fendador.miterio.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/**
 * The jobs on the request form's view model (the form screen itself, CreateMyRequestFragment, is not
 * built yet): the service's form loads from the stand-in (FormBuilderLoader) and is drawn by the form
 * builder (FormElementRenderer); FormResultReader refuses it while required answers are missing, and the
 * filled form is submitted as a ticket of the citizen's area (SelectAreaLambda → CreateQueueTicketLambda →
 * tickets/create), or kept as a draft.
 */
class CreateRequestFormTest : AppTest() {

    /**
     * Builds an assertion message: for an ErrorEvent it gives the throwable's message, otherwise
     * the state itself as text; a null message or state becomes the text "null".
     */
    private fun describe(state: Any?) = if (state is app.state.ErrorEvent) "" + state.throwable?.message else "" + state

    /**
     * Covers the whole path: load the service's form, refuse it while it is incomplete, fill it,
     * submit it as a ticket, read the ticket back, and find the service among the favourites.
     */
    @Test
    fun theServicesFormLoadsAndIsSubmittedAsATicket() {
        AppRun.start().use { run ->
            val base = run.backend.baseUrl()
            // The token returned here is sent as a Bearer header when the ticket detail is read
            // directly.
            val token = CatalogueSteps.storeTokens(run)
            val vm = CatalogueSteps.formOf(run, 201)
            // the service the link names is found among its area's services (Kota Bandung's)
            vm.launchSafe(LoadCategoryElementsJob(vm, 3273, -1, null, false, 201))
            // waitFor polls the condition and returns false if it still fails after ten seconds,
            // so wrapping it in assertTrue turns a timeout into a test failure.
            assertTrue(run.waitFor({ vm.opdResult.value is ValueHolder<*> }, Duration.ofSeconds(10)))
            assertEquals("Izin Usaha Mikro", vm.selectedCategoryLiveData.value?.name)
            // The `!!` turns a job that ended without a saved form into an immediate
            // NullPointerException.
            val form = vm.getSavedFormBuilder()!!
            assertEquals(listOf("Nama Lengkap", "NIK", "Alamat", "Keperluan", "Puskesmas Rujukan"), form.elements.map { it.label })
            assertEquals(0, vm.getAttachments().size)

            // the form drawn on the screen: required answers left empty are refused
            val box = LinearLayout(run.activity())
            // The null argument is passed as it stands; rendering fills the box with one widget
            // per element, each tagged so that the lookups below can find it.
            FormElementRenderer(run.activity(), null, box, form).render()
            val reader = FormResultReader(run.activity(), form, box, 0, 0.0, 0.0, HashMap())
            // A null result means the reader refused the form; the same call with the same
            // arguments returns a result once every required field is valid.
            assertNull(reader.buildFormResult(true, false))
            val nama = form.elements.first { it.elementId == 11 }
            // The refusal is shown on the element's title view (titleKey), not on its input
            // (viewKey).
            assertEquals("Wajib diisi", box.findViewWithTag<TextView>(FormWidgetUtils.titleKey(nama)).error)

            // the citizen fills them (NIK shorter than its 16 digits is refused too)
            fun input(id: Int) = box.findViewWithTag<EditText>(FormWidgetUtils.viewKey(form.elements.first { it.elementId == id }))
            input(11).setText("Siti Aminah")
            // Four digits, against the sixteen that are needed, so the next read must still be
            // refused even though the name and the dropdown are filled.
            input(12).setText("3201")
            // Index 0 of the spinner is the "----" placeholder (the dropdown test shows this), so
            // selecting 1 picks the first real option, whose value is "baru".
            box.findViewWithTag<Spinner>(FormWidgetUtils.viewKey(form.elements.first { it.elementId == 14 })).setSelection(1)
            assertNull(reader.buildFormResult(true, false))
            input(12).setText("3201010101010001")
            val result = reader.buildFormResult(true, false)!!
            // Elements 13 and 15 are never filled in this test, so they are dropped. The remaining
            // values follow the form's element order 11, 12, 14.
            assertEquals(listOf("Siti Aminah", "3201010101010001", "baru"), result.elementResults.filter { it.elementId != 13 && it.elementId != 15 }.map { it.value })

            // the screen's submit: its link (kept as a favourite), the service's name and id, the area
            vm.launchSafe(SelectAreaLambda(vm, false, "miterio://feature_garrodor_create/Izin Usaha Mikro/-1/201/7/false/-1", "Izin Usaha Mikro",
                201, 0L, 3201, -1, result, null, 0))
            // The wait's own result is ignored on purpose, so that the assertion below can fail
            // with describe's text and show the job's error instead of a bare false.
            run.waitFor({ (vm.submitResult.value as? ValueHolder<*>)?.value is CreateTicketDomainDao }, Duration.ofSeconds(10))
            assertTrue(describe(vm.submitResult.value), (vm.submitResult.value as? ValueHolder<*>)?.value is CreateTicketDomainDao)
            // The ticket id created by the backend; it is used to fetch that exact ticket rather
            // than searching the list.
            val ticketId = ((vm.submitResult.value as ValueHolder<*>).value as CreateTicketDomainDao).ticketId

            // Reads the ticket straight from the backend, not through the app. HttpURLConnection's
            // inputStream throws on an error status, which also fails the test.
            val detail = URL(base + "tickets/detail/$ticketId").openConnection() as HttpURLConnection
            detail.setRequestProperty("Authorization", "Bearer " + token)
            val ticket = detail.inputStream.reader().readText()
            assertTrue(ticket, ticket.contains("Siti Aminah") && ticket.contains("Izin Usaha Mikro"))

            // the service used is kept among the area's favourites
            PrefsUtil.putPreference("SELECTED_AREA", "{\"id\":3201,\"name\":\"Bogor\",\"kabupatenKotaId\":3201}")
            run.open("miterio://feature_favorite")
            assertTrue(run.screenText(), run.waitFor({ run.screenText().contains("Izin Usaha Mikro") }, Duration.ofSeconds(10)))
        }
    }

    /**
     * Checks that a required file element blocks the result until the renderer is given a file
     * path, and that the file then appears in both the widget and the result.
     */
    @Test
    fun aRequiredFileIsRefusedUntilOneIsPicked() {
        AppRun.start().use { run ->
            val form = CatalogueSteps.formOf(run, 201).getSavedFormBuilder()!!
            // Element 99 is given presence 1 and an empty attachment, so it counts as a required
            // answer that is still missing.
            val letter = ElementDomainDao(elementId = 99, label = "Surat Pengantar RT", type = 16, presence = 1, status = 1, attachmentDomainDao = AttachmentDomainDao())
            // It is added to the form before render, so it is drawn together with the service's
            // own elements.
            form.elements.add(letter)
            val box = LinearLayout(run.activity())
            // The renderer is kept because updateElement must be called on the same instance that
            // drew the box.
            val renderer = FormElementRenderer(run.activity(), null, box, form).apply { render() }
            // The other required answers are filled first, so that the null result that follows
            // can only come from the missing file.
            box.findViewWithTag<EditText>(FormWidgetUtils.viewKey(form.elements.first { it.elementId == 11 })).setText("Siti Aminah")
            box.findViewWithTag<EditText>(FormWidgetUtils.viewKey(form.elements.first { it.elementId == 12 })).setText("3201010101010001")
            box.findViewWithTag<Spinner>(FormWidgetUtils.viewKey(form.elements.first { it.elementId == 14 })).setSelection(1)
            val reader = FormResultReader(run.activity(), form, box, 0, 0.0, 0.0, HashMap())
            assertNull(reader.buildFormResult(true, false))

            // the screen hands the picked file to the element
            val scan = File.createTempFile("pengantar", ".pdf").apply { writeText("%PDF-1.4") }
            // A copy of the element carrying the path is handed over; its view then shows just the
            // file's name, not the full path.
            renderer.updateElement(letter.copy(attachmentDomainDao = AttachmentDomainDao().apply { filePath = scan.path }))
            assertEquals(scan.name, box.findViewWithTag<TextView>(FormWidgetUtils.viewKey(letter)).text.toString())
            val result = reader.buildFormResult(true, false)!!
            // The raw value of element 99 has to contain the file name; `!!` fails the test if the
            // reader left it null.
            assertTrue(result.elementResults.first { it.elementId == 99 }.rawValue!!.contains(scan.name))
        }
    }

    /**
     * Saves a form that already holds an answer as a draft, finds the draft on the drafts screen,
     * and reloads it by the id the save returned.
     */
    @Test
    fun aFormSavedAsADraftIsListedInTheDraftsAndReopensWithItsAnswers() {
        AppRun.start().use { run ->
            CatalogueSteps.storeTokens(run)
            PrefsUtil.putPreference("SELECTED_AREA", "{\"id\":3201,\"name\":\"Bogor\",\"kabupatenKotaId\":3201}")
            val vm = CatalogueSteps.formOf(run, 201)
            val form = vm.getSavedFormBuilder()!!
            // The answer is set directly on the element's elementResult, with no widgets drawn, so
            // the draft stores whatever the form object holds.
            form.elements.first { it.elementId == 11 }.elementResult = ElementResultDomainDao(elementId = 11, question = "Nama Lengkap", value = "Budi Santoso", rawValue = "Budi Santoso", presence = 1, type = 1)

            // "save as a draft": kept on the device as a draft of type 3 for the area
            vm.launchSafe(LoadSelectedAreaLambda(vm, "Izin Usaha Mikro", 201, 0L, 3, 0, null, form, null, null, 0))
            // Same pattern as the submit: the wait's result is ignored so that the assertion below
            // can report describe's text.
            run.waitFor({ vm.loadingState.value is ValueHolder<*> }, Duration.ofSeconds(10))
            assertTrue(describe(vm.loadingState.value), vm.loadingState.value is ValueHolder<*>)
            // On success loadingState holds the new draft's id as a Long, which DraftLoader needs
            // later in this test.
            val draftId = (vm.loadingState.value as ValueHolder<*>).value as Long

            run.open("miterio://feature_draft")
            assertTrue(run.screenText(), run.waitFor({ run.screenText().contains("Izin Usaha Mikro") }, Duration.ofSeconds(10)))

            // reopening the draft gives the service and the answer back
            vm.launchSafe(DraftLoader(draftId, vm))
            assertTrue(run.waitFor({ vm.draftBuilder.value is ValueHolder<*> }, Duration.ofSeconds(10)))
            val draft = (vm.draftBuilder.value as ValueHolder<*>).value as DraftGarrodorDomainDao
            assertEquals(201, draft.draftDomainDao!!.serviceId)
            // The answer has to survive the round trip through the device store, inside the
            // reloaded form's element 11.
            assertEquals("Budi Santoso", draft.formResult!!.elements.first { it.elementId == 11 }.elementResult!!.value)
        }
    }

    /**
     * Checks two ways a dropdown gets its options: a region dropdown filled from a chosen parent
     * value, and a form-service dropdown loaded and then copied into a drawn spinner.
     */
    @Test
    fun dropdownsAreFilledFromExternalData() {
        AppRun.start().use { run ->
            val vm = ExternalDataViewModel(GlobalContext.get().get())
            // the form's Kabupaten/Kota dropdown, after the citizen chose province 32 (Jawa Barat)
            val kabupaten = ElementDomainDao(elementId = 31, label = "Kabupaten/Kota", type = 6)
            // Registers the element under the value 32; ExternalDataSubmitJob then loads options
            // for every element registered this way.
            vm.addSelectedElement(32, kabupaten)
            vm.launchSafe(ExternalDataSubmitJob(vm))
            assertTrue(run.waitFor({ vm.selectedState.value is ValueHolder<*> }, Duration.ofSeconds(10)))
            // The state holds the very element object that was registered, and the next check
            // reads that object's options, so the job fills options in place on the passed
            // element.
            assertEquals(listOf(kabupaten), (vm.selectedState.value as ValueHolder<*>).value)
            assertTrue(kabupaten.options.map { it.text }.containsAll(listOf("Kota Bandung", "Kabupaten Bogor")))

            // a dropdown whose options come from the form service (type 19): loaded, then put in its spinner
            val form = CatalogueSteps.formOf(run, 201).getSavedFormBuilder()!!
            // The element's options are emptied, so any options the spinner shows later can only
            // come from the load.
            val keperluan = form.elements.first { it.elementId == 14 }.apply { type = 19; options = arrayListOf() }
            val box = LinearLayout(run.activity())
            val renderer = FormElementRenderer(run.activity(), null, box, form).apply { render() }
            // Queued on the view model; the flusher then loads options for the queued elements of
            // this form id.
            vm.addElement(keperluan)
            vm.launchSafe(ExternalDataFlusher(vm, form.formId))
            assertTrue(run.waitFor({ vm.elementsState.value is ValueHolder<*> }, Duration.ofSeconds(10)))
            // execute is expected to have filled the renderer's spinner by the time it returns,
            // because the adapter is read immediately afterwards.
            SaveSpinnerOptionsCoroutine(listOf(keperluan), renderer).execute()
            val spinner = box.findViewWithTag<Spinner>(FormWidgetUtils.viewKey(keperluan))
            // The spinner's adapter lists the "----" placeholder first, followed by the loaded
            // options in order.
            assertEquals(listOf("----", "Pembuatan baru", "Perubahan data"), (0 until spinner.adapter.count).map { spinner.adapter.getItem(it) })
        }
    }

    /**
     * Checks that a ticket submitted after choosing a queue day and a session carries that day's
     * date and that session's start time.
     */
    @Test
    fun aQueueServicesTicketTakesTheChosenDayAndSession() {
        AppRun.start().use { run ->
            val token = CatalogueSteps.storeTokens(run)
            // service 102 (Akta Kelahiran) is served by queue: its open days, then the sessions of the first day
            val vm = CatalogueSteps.formOf(run, 102)
            vm.launchSafe(QueueDaysLoader(vm, 102))
            assertTrue(run.waitFor({ vm.dayResult.value is ValueHolder<*> }, Duration.ofSeconds(10)))
            // first throws if no day has TicketApi.statusAvailable, so a schedule with no open day
            // fails at this point.
            vm.selectQueueDay(vm.queueDays.first { it.status == TicketApi.statusAvailable })
            // Sessions are loaded for the day selected just above, so the selection has to happen
            // first.
            vm.launchSafe(QueueSessionLoader(vm, 3201, 102))
            assertTrue(run.waitFor({ vm.sessionState.value is ValueHolder<*> }, Duration.ofSeconds(10)))
            assertEquals(listOf("08:00", "10:00"), vm.queueSessions.map { it.jamMulai })
            // The second session, which starts at "10:00", is the time checked on the ticket at
            // the end.
            vm.selectQueueSession(vm.queueSessions[1])

            val form = vm.getSavedFormBuilder()!!
            val answers = mapOf(11 to "Siti Aminah", 12 to "3201010101010001", 14 to "baru")
            // The result is built by hand instead of being read from widgets: one
            // ElementResultDomainDao per answered element, with presence and type copied from the
            // element so it matches what the reader would produce.
            val result = FormBuilderResultDomainDao(form.formId, form.formResultId, ArrayList(form.elements.filter { it.elementId in answers }.map {
                ElementResultDomainDao(elementId = it.elementId, question = it.label, value = answers[it.elementId], rawValue = answers[it.elementId], presence = it.presence, type = it.type)
            }))
            vm.launchSafe(SelectAreaLambda(vm, false, "miterio://feature_garrodor_create/Akta Kelahiran/-1/102/5/false/-1", "Akta Kelahiran", 102, 0L, 3201, -1, result, null, 0))
            run.waitFor({ (vm.submitResult.value as? ValueHolder<*>)?.value is CreateTicketDomainDao }, Duration.ofSeconds(10))
            assertTrue(describe(vm.submitResult.value), (vm.submitResult.value as? ValueHolder<*>)?.value is CreateTicketDomainDao)

            val ticketId = ((vm.submitResult.value as ValueHolder<*>).value as CreateTicketDomainDao).ticketId
            val detail = URL(run.backend.baseUrl() + "tickets/detail/$ticketId").openConnection() as HttpURLConnection
            detail.setRequestProperty("Authorization", "Bearer $token")
            val ticket = detail.inputStream.reader().readText()
            // The ticket has to contain the selected day's full date and the chosen session's
            // start time; `!!` fails if no day was kept as selected.
            assertTrue(ticket, ticket.contains(vm.selectedQueueDay!!.fullDate!!) && ticket.contains("10:00"))
        }
    }
}
