/*
 * Drives the request screens through the running activity: deep links, taps on list rows and
 * buttons, dialogs, and bottom-sheet state. It then checks the effect on the backend by reading
 * the signed-in user's ticket list as raw text. Every test first stores a selected area and waits
 * for the home screen, then signs in, then opens a screen. Form fields are reached through the
 * fragment's binding and view model, using the same FormWidgetUtils tags the form builder assigns.
 * Before-and-after snapshots of the ticket list show whether a submit actually created a ticket.
 */
package id.fendador.miterio.requests

import android.widget.EditText
import android.widget.Spinner
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.cardview.widget.CardView
import app.state.ValueHolder
import com.google.gson.JsonParser
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.robolectric.shadows.ShadowDialog
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.config2.PrefsUtil
import app.formbuilder.ui.FormWidgetUtils
import com.valdevel.feature_garrodor.ui.create.form.CreateMyRequestFragment
import com.valdevel.feature_garrodor.ui.valredex.CreateValreDexRequestFragment
import app.garrodor.adapter.ValreDexViewHolder
import id.fendador.miterio.AppRun
import id.fendador.miterio.AppTest
import id.fendador.miterio.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/** The request form screen (CreateMyRequestFragment) opened from the catalogue: its fields, the mandatory check, the submit that creates the ticket. */
class CreateRequestScreenTest : AppTest() {

    /**
     * The cast throws ClassCastException whenever the current screen is not a
     * CreateMyRequestFragment; the job-fair test relies on it also accepting the
     * CreateValreDexRequestFragment it opens.
     */
    private fun form(run: AppRun) = run.screen() as CreateMyRequestFragment

    /**
     * Finds a field's EditText by element id through CatalogueSteps.
     */
    private fun input(run: AppRun, id: Int): EditText = CatalogueSteps.field(run, id)

    /**
     * Returns the raw body of the signed-in user's ticket list. Tests compare whole snapshots or
     * search them for text, so any new ticket or changed ticket shows up as a difference.
     */
    private fun myTickets(run: AppRun): String {
        val list = URL(run.backend.baseUrl() + "tickets/permohonan-saya").openConnection() as HttpURLConnection
        // The header uses the CTL-BEARER prefix together with the access token that sign-in left
        // in SessionStore.
        list.setRequestProperty("Authorization", "CTL-BEARER " + session.SessionStore.accessToken())
        return list.inputStream.reader().readText()
    }

    @Test
    fun aServicePickedInTheCatalogueOpensItsFormWhichIsSentAsATicket() {
        AppRun.start().use { run ->
            PrefsUtil.putPreference("SELECTED_AREA", "{\"id\":2,\"kabupatenKotaId\":3273,\"name\":\"Kota Bandung\"}")
            assertTrue(run.waitFor({ run.screenText().contains("Layanan Satu Pintu") }, Duration.ofSeconds(10)))
            CatalogueSteps.signIn(run)
            run.open("miterio://feature_garrodor_create_request_services/Layanan")
            assertTrue(run.screenText(), run.waitFor({ run.screenText().contains("Surat Keterangan Sehat") }, Duration.ofSeconds(10)))
            // Taps the first row of the services list; the later checks expect that row's service,
            // "Surat Keterangan Sehat", to be the one that ends up in the ticket.
            run.activity().findViewById<RecyclerView>(R.id.rv_services).getChildAt(0).findViewById<android.view.View>(R.id.ll_parent).performClick()

            // the form screen shows the service's fields
            assertTrue(run.screenText(), run.waitFor({ run.screen() is CreateMyRequestFragment && run.screenText().contains("Keperluan") }, Duration.ofSeconds(10)))
            assertTrue(run.screenText(), run.screenText().contains("Nama Lengkap") && run.screenText().contains("NIK"))
            // Snapshot taken before any submit; the refused submit must leave it unchanged, and
            // the accepted one must change it.
            val before = myTickets(run)

            // required answers left empty: the mandatory message, nothing sent
            form(run).createBinding.btnSubmit.performClick()
            assertTrue(run.screenText(), run.waitFor({ run.screenText().contains(run.activity().getString(R.string.mandatory_field_must_be_filled)) }, Duration.ofSeconds(5)))
            // The list still equals the snapshot, which proves the refused submit sent nothing.
            assertEquals(before, myTickets(run))

            // filled and sent: the stand-in holds the new ticket and the app leaves the form
            input(run, 11).setText("Siti Aminah")
            input(run, 12).setText("3273010101010001")
            // The form object comes from the fragment's view model, because the spinner's tag is
            // built from this element.
            val purpose = form(run).createRequestViewModel.savedFormBuilder!!.elements.first { it.elementId == 14 }
            // Selecting index 1 skips the "----" placeholder and picks the first real purpose.
            form(run).createBinding.formContainer.findViewWithTag<Spinner>(FormWidgetUtils.viewKey(purpose)).setSelection(1)
            form(run).createBinding.btnSubmit.performClick()
            // Waits both for the list to change and for the service name to appear, so an
            // unrelated change in the list cannot satisfy the wait.
            assertTrue(run.waitFor({ myTickets(run) != before && myTickets(run).contains("Surat Keterangan Sehat") }, Duration.ofSeconds(10)))
            assertTrue(run.screenText(), run.waitFor({ run.screenText().contains(run.activity().getString(R.string.request_service_success)) }, Duration.ofSeconds(10)))
            // After the success message, collapsing the activity's bottom sheet is what the next
            // wait expects to take the app off the form.
            run.activity().bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            assertTrue(run.screenText(), run.waitFor({ run.screen() !is CreateMyRequestFragment }, Duration.ofSeconds(10)))
            // The navigation should land on the ticket detail destination.
            assertEquals(R.id.detailMyRequestFragment, run.nav().currentDestination?.id)
        }
    }

    @Test
    fun aFormSavedAsADraftOnLeavingReopensFromItsLinkWithItsAnswer() {
        AppRun.start().use { run ->
            PrefsUtil.putPreference("SELECTED_AREA", "{\"id\":2,\"kabupatenKotaId\":3273,\"name\":\"Kota Bandung\"}")
            assertTrue(run.waitFor({ run.screenText().contains("Layanan Satu Pintu") }, Duration.ofSeconds(10)))
            CatalogueSteps.signIn(run)
            // Opens the form directly from its link instead of going through the catalogue; the
            // link's segments are passed as they stand.
            run.open("miterio://feature_garrodor_create/Surat_Keterangan_Sehat/21/202/1/true/-1")
            assertTrue(run.screenText(), run.waitFor({ run.screenText().contains("Keperluan") }, Duration.ofSeconds(10)))
            input(run, 11).setText("Budi Santoso")

            // leaving asks whether to keep a draft; "save as a draft" keeps it on the device
            val vm = form(run).createRequestViewModel
            run.activity().onBackPressedDispatcher.onBackPressed()
            // Runs the pending main-thread work so that the leave dialog exists before it is
            // looked up.
            run.idle()
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            assertTrue(run.waitFor({ vm.loadingState.value is ValueHolder<*> }, Duration.ofSeconds(10)))
            // On success loadingState holds the new draft's id as a Long; the link opened next is
            // built from it.
            val draftId = (vm.loadingState.value as ValueHolder<*>).value as Long
            assertTrue(run.waitFor({ run.screen() !is CreateMyRequestFragment }, Duration.ofSeconds(10)))

            // Reopens the draft through its own link; the reopened screen must show the answer
            // that was typed before leaving.
            run.open("miterio://feature_garrodor_draft/" + draftId)
            assertTrue(run.screenText(), run.waitFor({ run.screen() is CreateMyRequestFragment && run.screenText().contains("Budi Santoso") }, Duration.ofSeconds(10)))
        }
    }

    @Test
    fun anApprovedTicketIsSentAgainFromItsDetailThroughTheForm() {
        AppRun.start().use { run ->
            PrefsUtil.putPreference("SELECTED_AREA", "{\"id\":2,\"kabupatenKotaId\":3273,\"name\":\"Kota Bandung\"}")
            assertTrue(run.waitFor({ run.screenText().contains("Layanan Satu Pintu") }, Duration.ofSeconds(10)))
            CatalogueSteps.signIn(run)
            // Creates the first ticket by posting the multipart form to tickets/create directly,
            // bypassing the app. Answers are sent as indexed element_id[n] and value[n] pairs that
            // line up by index.
            val answers = MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("ticket_category_id", "202").addFormDataPart("kabupaten_kota_id_pemohon", "3273")
                .addFormDataPart("element_id[0]", "11").addFormDataPart("value[0]", "Siti Aminah")
                .addFormDataPart("element_id[1]", "12").addFormDataPart("value[1]", "3273010101010001")
                .addFormDataPart("element_id[2]", "14").addFormDataPart("value[2]", "baru").build()
            val created = OkHttpClient().newCall(Request.Builder().url(run.backend.baseUrl() + "tickets/create")
                .header("Authorization", "CTL-BEARER " + session.SessionStore.accessToken()).post(answers).build()).execute().body!!.string()
            // The ticket id is read from the JSON response, and the ticket's status is then set on
            // the backend with the values given here.
            val ticketId = JsonParser.parseString(created).asJsonObject.get("ticketId").asInt
            run.backend.setTicketStatus(ticketId, 2, "Selesai")
            val before = myTickets(run)

            // the approved ticket's detail offers "request again": the form opens with its answers
            run.open("miterio://feature_garrodor_detail/$ticketId")
            // The safe call handles the case where the view does not exist yet; the wait allows
            // fifteen seconds because the detail has to load before the button is shown.
            assertTrue(run.screenText(), run.waitFor({ run.activity().findViewById<android.view.View>(R.id.tv_recreate_service)?.isShown == true }, Duration.ofSeconds(15)))
            run.activity().findViewById<android.view.View>(R.id.tv_recreate_service).performClick()
            // The form has to open already filled with the old ticket's answers, so it is
            // submitted below without typing anything.
            assertTrue(run.screenText(), run.waitFor({ run.screen() is CreateMyRequestFragment && run.screenText().contains("Siti Aminah") }, Duration.ofSeconds(10)))

            // sent: the stand-in holds a second ticket of the service
            form(run).createBinding.btnSubmit.performClick()
            // Splitting on the service name gives one more piece than there are occurrences: with
            // one ticket there are 2 pieces, with two tickets there are 3. A larger count
            // therefore means one more ticket of that service.
            assertTrue(run.waitFor({ myTickets(run).split("Surat Keterangan Sehat").size > before.split("Surat Keterangan Sehat").size }, Duration.ofSeconds(10)))
        }
    }

    @Test
    fun aJobFairVacancyOpensItsApplyFormWhichIsSentAsATicket() {
        AppRun.start().use { run ->
            PrefsUtil.putPreference("SELECTED_AREA", "{\"id\":3,\"kabupatenKotaId\":3204,\"name\":\"Kabupaten Bandung\"}")
            assertTrue(run.waitFor({ run.screenText().contains("Layanan Satu Pintu") }, Duration.ofSeconds(10)))
            CatalogueSteps.signIn(run)
            run.open("miterio://feature_valredex")
            assertTrue(run.screenText(), run.waitFor({ run.screenText().contains("Operator Produksi") }, Duration.ofSeconds(10)))
            val vacancies = run.activity().findViewById<RecyclerView>(R.id.rv_services)
            // Only the rows currently laid out are children of the RecyclerView, so first throws
            // if the vacancy is not among them.
            val row = (0 until vacancies.childCount).map { vacancies.getChildViewHolder(vacancies.getChildAt(it)) as ValreDexViewHolder }
                .first { it.nameText.text.toString() == "Operator Produksi" }
            row.container.performClick()

            // the apply form: the vacancy's fields under an "apply" button
            assertTrue(run.screenText(), run.waitFor({ run.screen() is CreateValreDexRequestFragment && run.screenText().contains("Keperluan") }, Duration.ofSeconds(10)))
            // On this screen the submit button of the shared binding is labelled with apply_job.
            assertEquals(run.activity().getString(R.string.apply_job), form(run).createBinding.btnSubmit.text.toString())
            input(run, 11).setText("Siti Aminah")
            input(run, 12).setText("3204010101010001")
            val purpose = form(run).createRequestViewModel.savedFormBuilder!!.elements.first { it.elementId == 14 }
            form(run).createBinding.formContainer.findViewWithTag<Spinner>(FormWidgetUtils.viewKey(purpose)).setSelection(1)
            form(run).createBinding.btnSubmit.performClick()
            // The ticket list has to name the vacancy after the apply is submitted.
            assertTrue(run.waitFor({ myTickets(run).contains("Operator Produksi") }, Duration.ofSeconds(10)))
        }
    }

    @Test
    fun aQueueServiceShowsItsDaysAndSessionsAndItsTicketTakesThePickedPlace() {
        AppRun.start().use { run ->
            PrefsUtil.putPreference("SELECTED_AREA", "{\"id\":1,\"kabupatenKotaId\":3201,\"name\":\"Kabupaten Bogor\"}")
            assertTrue(run.waitFor({ run.screenText().contains("Layanan Satu Pintu") }, Duration.ofSeconds(10)))
            CatalogueSteps.signIn(run)
            run.open("miterio://feature_garrodor_create/Akta_Kelahiran/10/102/5/true/-1")

            // the days show; a day picked after today shows its sessions
            assertTrue(run.screenText(), run.waitFor({ run.screen() is CreateMyRequestFragment && form(run).createBinding.queueDayRecyclerView.childCount > 1
                    && run.screenText().contains("Kuota tersedia") }, Duration.ofSeconds(10)))
            val vm = form(run).createRequestViewModel
            // The current adapter is kept so that a different adapter instance proves the tap
            // reloaded the sessions.
            val firstDaySessions = form(run).createBinding.queueRecyclerView.adapter
            // The search starts at index 1 and so skips the first day. getChildAt below uses the
            // same index, which assumes the day rows are laid out in the same order as queueDays.
            val day = (1 until vm.queueDays.size).first { vm.queueDays[it].status == 0 }
            form(run).createBinding.queueDayRecyclerView.getChildAt(day).performClick()
            // The comparison is by identity (!==), so a refreshed but different adapter object is
            // enough.
            assertTrue(run.screenText(), run.waitFor({ form(run).createBinding.queueRecyclerView.adapter !== firstDaySessions && run.screenText().contains("08:00 - 10:00") }, Duration.ofSeconds(10)))
            // The picked day's date is kept, because the place count is read per date.
            val date = vm.selectedQueueDay!!.fullDate

            // the session tapped turns picked (green)
            form(run).createBinding.queueRecyclerView.getChildAt(0).findViewById<CardView>(R.id.queue_session_card).performClick()
            // Lets the click's work finish before the card is looked up again; the card is fetched
            // again because the row may have been rebound.
            run.idle()
            val card = form(run).createBinding.queueRecyclerView.getChildAt(0).findViewById<CardView>(R.id.queue_session_card)
            assertEquals(run.activity().getColor(R.color.green_1), card.cardBackgroundColor.defaultColor)
            // Tapping a session leaves its quota at 2; only the submit lowers it.
            assertEquals(2, placesLeft(run, date))

            // filled and sent: the stand-in holds the ticket and the session has one place less that day
            input(run, 11).setText("Siti Aminah")
            input(run, 12).setText("3201010101010001")
            val purpose = vm.savedFormBuilder!!.elements.first { it.elementId == 14 }
            form(run).createBinding.formContainer.findViewWithTag<Spinner>(FormWidgetUtils.viewKey(purpose)).setSelection(1)
            form(run).createBinding.btnSubmit.performClick()
            assertTrue(run.screenText(), run.waitFor({ myTickets(run).contains("Akta Kelahiran") }, Duration.ofSeconds(10)))
            // After the ticket is created, the same session on the same date has one place fewer.
            assertEquals(1, placesLeft(run, date))
        }
    }

    /**
     * Reads the schedules for the given date from the backend and returns the quota of the session
     * with id 1; first throws if that session is absent.
     */
    private fun placesLeft(run: AppRun, date: String?): Int {
        // The filter is URL-encoded and limits the schedules to category 102; the date is appended
        // as it stands, so a null date is sent as the text "null".
        val url = run.backend.baseUrl() + "antrian/current-date-schedules?filter%5B%5D=antrianschedule.ticketcategoryid%7Ceq%7C102&date=" + date
        val sessions = JsonParser.parseString(URL(url).openConnection().getInputStream().reader().readText()).asJsonObject
        return sessions.getAsJsonArray("data").map { it.asJsonObject }.first { it.get("id").asInt == 1 }.get("quota").asInt
    }
}
