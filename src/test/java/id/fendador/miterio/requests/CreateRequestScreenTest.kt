package id.fendador.miterio.requests

import android.widget.EditText
import android.widget.Spinner
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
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
import id.fendador.miterio.AppRun
import id.fendador.miterio.AppTest
import id.fendador.miterio.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/** C5: the request form screen (CreateMyRequestFragment) opened from the catalogue: its fields, the mandatory check, the submit that creates the ticket. */
class CreateRequestScreenTest : AppTest() {

    private fun form(run: AppRun) = run.screen() as CreateMyRequestFragment

    private fun input(run: AppRun, id: Int): EditText {
        val element = form(run).createRequestViewModel.savedFormBuilder!!.elements.first { it.elementId == id }
        return form(run).createBinding.formContainer.findViewWithTag(FormWidgetUtils.viewKey(element))
    }

    private fun myTickets(run: AppRun): String {
        val list = URL(run.backend.baseUrl() + "tickets/permohonan-saya").openConnection() as HttpURLConnection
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
            run.activity().findViewById<RecyclerView>(R.id.rv_services).getChildAt(0).findViewById<android.view.View>(R.id.ll_parent).performClick()

            // the form screen shows the service's fields
            assertTrue(run.screenText(), run.waitFor({ run.screen() is CreateMyRequestFragment && run.screenText().contains("Keperluan") }, Duration.ofSeconds(10)))
            assertTrue(run.screenText(), run.screenText().contains("Nama Lengkap") && run.screenText().contains("NIK"))
            val before = myTickets(run)

            // required answers left empty: the mandatory message, nothing sent
            form(run).createBinding.btnSubmit.performClick()
            assertTrue(run.screenText(), run.waitFor({ run.screenText().contains(run.activity().getString(R.string.mandatory_field_must_be_filled)) }, Duration.ofSeconds(5)))
            assertEquals(before, myTickets(run))

            // filled and sent: the stand-in holds the new ticket and the app leaves the form
            input(run, 11).setText("Siti Aminah")
            input(run, 12).setText("3273010101010001")
            val purpose = form(run).createRequestViewModel.savedFormBuilder!!.elements.first { it.elementId == 14 }
            form(run).createBinding.formContainer.findViewWithTag<Spinner>(FormWidgetUtils.viewKey(purpose)).setSelection(1)
            form(run).createBinding.btnSubmit.performClick()
            assertTrue(run.waitFor({ myTickets(run) != before && myTickets(run).contains("Surat Keterangan Sehat") }, Duration.ofSeconds(10)))
            assertTrue(run.screenText(), run.waitFor({ run.screenText().contains(run.activity().getString(R.string.request_service_success)) }, Duration.ofSeconds(10)))
            run.activity().bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            assertTrue(run.screenText(), run.waitFor({ run.screen() !is CreateMyRequestFragment }, Duration.ofSeconds(10)))
            assertEquals(R.id.detailMyRequestFragment, run.nav().currentDestination?.id)
        }
    }

    @Test
    fun aFormSavedAsADraftOnLeavingReopensFromItsLinkWithItsAnswer() {
        AppRun.start().use { run ->
            PrefsUtil.putPreference("SELECTED_AREA", "{\"id\":2,\"kabupatenKotaId\":3273,\"name\":\"Kota Bandung\"}")
            assertTrue(run.waitFor({ run.screenText().contains("Layanan Satu Pintu") }, Duration.ofSeconds(10)))
            CatalogueSteps.signIn(run)
            run.open("miterio://feature_garrodor_create/Surat_Keterangan_Sehat/21/202/1/true/-1")
            assertTrue(run.screenText(), run.waitFor({ run.screenText().contains("Keperluan") }, Duration.ofSeconds(10)))
            input(run, 11).setText("Budi Santoso")

            // leaving asks whether to keep a draft; "save as a draft" keeps it on the device
            val vm = form(run).createRequestViewModel
            run.activity().onBackPressedDispatcher.onBackPressed()
            run.idle()
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            assertTrue(run.waitFor({ vm.loadingState.value is ValueHolder<*> }, Duration.ofSeconds(10)))
            val draftId = (vm.loadingState.value as ValueHolder<*>).value as Long
            assertTrue(run.waitFor({ run.screen() !is CreateMyRequestFragment }, Duration.ofSeconds(10)))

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
            val answers = MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("ticket_category_id", "202").addFormDataPart("kabupaten_kota_id_pemohon", "3273")
                .addFormDataPart("element_id[0]", "11").addFormDataPart("value[0]", "Siti Aminah")
                .addFormDataPart("element_id[1]", "12").addFormDataPart("value[1]", "3273010101010001")
                .addFormDataPart("element_id[2]", "14").addFormDataPart("value[2]", "baru").build()
            val created = OkHttpClient().newCall(Request.Builder().url(run.backend.baseUrl() + "tickets/create")
                .header("Authorization", "CTL-BEARER " + session.SessionStore.accessToken()).post(answers).build()).execute().body!!.string()
            val ticketId = JsonParser.parseString(created).asJsonObject.get("ticketId").asInt
            run.backend.setTicketStatus(ticketId, 2, "Selesai")
            val before = myTickets(run)

            // the approved ticket's detail offers "request again": the form opens with its answers
            run.open("miterio://feature_garrodor_detail/$ticketId")
            assertTrue(run.screenText(), run.waitFor({ run.activity().findViewById<android.view.View>(R.id.tv_recreate_service)?.isShown == true }, Duration.ofSeconds(15)))
            run.activity().findViewById<android.view.View>(R.id.tv_recreate_service).performClick()
            assertTrue(run.screenText(), run.waitFor({ run.screen() is CreateMyRequestFragment && run.screenText().contains("Siti Aminah") }, Duration.ofSeconds(10)))

            // sent: the stand-in holds a second ticket of the service
            form(run).createBinding.btnSubmit.performClick()
            assertTrue(run.waitFor({ myTickets(run).split("Surat Keterangan Sehat").size > before.split("Surat Keterangan Sehat").size }, Duration.ofSeconds(10)))
        }
    }
}
