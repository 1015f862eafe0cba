/*
 * Checks a repeating group end to end through AppRun. openFamilyForm signs in and opens the family
 * service's request form. The group's "Tambah" then opens groupFormFragment, whose create_submit
 * validates the row and hands it back to the rows list on the request form. The tests reach those
 * rows through the RecyclerView tagged with the group's viewKey. After sending, the ticket is read
 * from run.backend over HTTP, and the detail screen's rows open groupDetailFragment. The second
 * test adds a file element to the group's row form before a row is opened, to check that the
 * picker gets that element's type.
 */
package id.fendador.miterio.requests

import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valdevel.feature_garrodor.ui.create.form.CreateMyRequestFragment
import androidx.appcompat.app.AlertDialog
import com.valdevel.component_base_feature.BaseActivity
import org.robolectric.shadows.ShadowDialog
import app.config2.PrefsUtil
import app.formbuilder.ui.FormItemAdapter
import app.formbuilder.ui.FormWidgetUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import id.fendador.miterio.AppRun
import id.fendador.miterio.AppTest
import id.fendador.miterio.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.time.Duration
import java.net.HttpURLConnection
import java.net.URL
import session.SessionStore
import com.valdevel.domain_form_builder.data.AttachmentDomainDao
import com.valdevel.domain_form_builder.data.ElementDomainDao
import org.robolectric.Shadows.shadowOf

/**
 * A row of a form's repeating group (the stand-in's "Data Keluarga", form 3, group "Anggota Keluarga")
 * is added from the request form, filled in the group form, listed on the request form when saved, and taken off again by the row's delete
 * (which asks first); a request sent with two rows holds them, and its detail lists them, each opening read-only.
 */
class GroupFormTest : AppTest() {

    /** Signs in on Kota Bandung and opens the stand-in's "Pendataan Anggota Keluarga" (office 43, category 431, form 3); [beforeOpen] runs just before. */
    private fun openFamilyForm(run: AppRun, beforeOpen: () -> Unit = {}) {
        // The area is set before sign-in, so the catalogue and the form belong to county 3273.
        PrefsUtil.putPreference("SELECTED_AREA", "{\"id\":2,\"kabupatenKotaId\":3273,\"name\":\"Kota Bandung\"}")
        assertTrue(run.waitFor({ run.screenText().contains("Layanan Satu Pintu") }, Duration.ofSeconds(10)))
        CatalogueSteps.signIn(run)
        beforeOpen()
        // Opened only after sign-in and the caller's preparation, so the form loads with the
        // session in place.
        run.open("miterio://feature_garrodor_create/Pendataan_Anggota_Keluarga/43/431/1/false/-1")
        // Waiting for the group's label shows that the form has rendered, group element included.
        assertTrue(run.screenText(), run.waitFor({ run.screen() is CreateMyRequestFragment && run.screenText().contains("Anggota Keluarga *") }, Duration.ofSeconds(10)))
    }

    @Test
    fun aRowFilledInTheGroupFormIsListedOnTheRequestForm() {
        AppRun.start().use { run ->
            openFamilyForm(run)
            // These are functions rather than values, so each call finds the current screen and
            // views again after navigating.
            fun group() = (run.screen() as CreateMyRequestFragment).createRequestViewModel.savedFormBuilder!!.elements[0]
            // The rows list is searched from the decor view by the group's viewKey; it may be null
            // while another screen is shown.
            fun rows() = run.activity().window.decorView.findViewWithTag<RecyclerView>(FormWidgetUtils.viewKey(group()))
            // groupBuilder is the form each row is filled with; its element order decides which
            // input is name and which is relation.
            val rowForm = group().groupBuilder!!
            fun input(at: Int) = run.activity().window.decorView.findViewWithTag<EditText>(FormWidgetUtils.viewKey(rowForm.elements[at]))

            // the group's "Tambah" opens the group form for a new row
            (rows().parent as ViewGroup).let { box -> (0 until box.childCount).map { box.getChildAt(it) }.first { it is Button && it.text == "Tambah" } }.performClick()
            assertTrue(run.screenText(), run.waitFor({ run.screenText().contains("Nama Anggota") }, Duration.ofSeconds(10)))
            assertEquals(R.id.groupFormFragment, run.nav().currentDestination?.id)

            // the required name left empty: the row is not handed back, the form stays
            run.activity().findViewById<View>(R.id.create_submit).performClick()
            assertTrue(run.screenText(), run.waitFor({ run.screenText().contains(run.activity().getString(R.string.mandatory_field_must_be_filled)) }, Duration.ofSeconds(5)))
            assertEquals(R.id.groupFormFragment, run.nav().currentDestination?.id)
            run.activity().bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED

            // filled and saved: back on the request form, the row is listed
            input(0).setText("Siti Aminah")
            input(1).setText("Istri")
            run.activity().findViewById<View>(R.id.create_submit).performClick()
            // The wait covers both the return to the request form and the adapter holding one row.
            assertTrue(run.screenText(), run.waitFor({ run.screen() is CreateMyRequestFragment && rows()?.adapter?.itemCount == 1 }, Duration.ofSeconds(10)))
            // The row's answers come out in groupBuilder order, as typed.
            assertEquals(listOf("Siti Aminah", "Istri"), (rows().adapter as FormItemAdapter).items[0].elements.map { it.elementResult?.value })

            // the row tapped opens it; toolbar "Hapus" → "Ya" takes it off the list
            run.idle()
            rows().getChildAt(0).performClick()
            assertTrue(run.screenText(), run.waitFor({ run.nav().currentDestination?.id == R.id.groupFormFragment && run.screenText().contains("Siti Aminah") }, Duration.ofSeconds(10)))
            run.idle()
            // The row's delete is found in the toolbar menu by its title.
            val delete = (run.activity() as BaseActivity).toolbar!!.menu.let { menu -> (0 until menu.size()).map { menu.getItem(it) }.first { it.title == "Hapus" } }
            run.activity().onMenuItemSelected(android.view.Window.FEATURE_OPTIONS_PANEL, delete)
            run.idle()
            val question = ShadowDialog.getLatestDialog() as AlertDialog
            // The message pins which dialog is being answered before "Ya" is pressed.
            assertEquals("Apakah Anda yakin ingin menghapus data ini?", question.findViewById<TextView>(android.R.id.message)!!.text.toString())
            question.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            // Zero rows shows that the deletion reached the request form's list.
            assertTrue(run.screenText(), run.waitFor({ run.screen() is CreateMyRequestFragment && rows()?.adapter?.itemCount == 0 }, Duration.ofSeconds(10)))

            // two rows added again, "Kirim" sends the request: its rows go as the group's answers, which the ticket holds
            for ((count, name) in listOf("Budi Santoso", "Ani Santoso").withIndex()) {
                (rows().parent as ViewGroup).let { box -> (0 until box.childCount).map { box.getChildAt(it) }.first { it is Button && it.text == "Tambah" } }.performClick()
                // input(0) != null waits until the group form's inputs exist.
                assertTrue(run.screenText(), run.waitFor({ run.nav().currentDestination?.id == R.id.groupFormFragment && input(0) != null }, Duration.ofSeconds(10)))
                input(0).setText(name)
                input(1).setText("Anak")
                run.activity().findViewById<View>(R.id.create_submit).performClick()
                // Each pass expects one more row: 1, then 2.
                assertTrue(run.screenText(), run.waitFor({ run.screen() is CreateMyRequestFragment && rows()?.adapter?.itemCount == count + 1 }, Duration.ofSeconds(10)))
            }
            // The tag is taken now, because group() casts the screen to CreateMyRequestFragment,
            // which no longer holds once the detail screen is shown.
            val groupTag = FormWidgetUtils.viewKey(group())
            (run.screen() as CreateMyRequestFragment).createBinding.btnSubmit.performClick()
            // The success text means the request was accepted and requestId is set.
            assertTrue(run.screenText(), run.waitFor({ run.screenText().contains(run.activity().getString(R.string.request_service_success)) }, Duration.ofSeconds(10)))
            // requestId is the sent ticket's number, which the detail endpoint takes.
            val detail = URL(run.backend.baseUrl() + "tickets/detail/" + (run.screen() as CreateMyRequestFragment).requestId).openConnection() as HttpURLConnection
            // This endpoint is called with the "CTL-BEARER" prefix and the session's current
            // access token.
            detail.setRequestProperty("Authorization", "CTL-BEARER " + SessionStore.accessToken())
            val ticket = detail.inputStream.reader().readText()
            // A "valueGroup" key in the ticket shows that the rows went as the group's answers.
            assertTrue(ticket, ticket.contains("\"valueGroup\"") && ticket.contains("Budi Santoso") && ticket.contains("Ani Santoso"))

            // the request's detail lists both rows; a tapped one opens on the group's detail, its answers shown as text
            run.activity().bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            // A longer wait, since the detail screen follows the send and loads the ticket first.
            assertTrue(run.screenText(), run.waitFor({ run.nav().currentDestination?.id == R.id.detailMyRequestFragment
                && run.screenText().contains("Budi Santoso") && run.screenText().contains("Ani Santoso") }, Duration.ofSeconds(15)))
            // Lets the detail's rows list lay out before a child is taken.
            run.idle()
            // Child 1 is the second row added, since the rows keep the order they were added in.
            run.activity().window.decorView.findViewWithTag<RecyclerView>(groupTag).getChildAt(1).performClick()
            // groupDetailFragment must show the second row's name, proving the tap opened that
            // row.
            assertTrue(run.screenText(), run.waitFor({ run.nav().currentDestination?.id == R.id.groupDetailFragment && run.screenText().contains("Ani Santoso") }, Duration.ofSeconds(10)))
            // Read-only: the first field's view is something other than an EditText.
            assertTrue(run.activity().window.decorView.findViewWithTag<View>(FormWidgetUtils.viewKey(rowForm.elements[0])) !is EditText)
        }
    }

    @Test
    fun aFileElementsPickButtonInAGroupRowOpensThePickerAsOnTheRequestForm() {
        AppRun.start().use { run ->
            openFamilyForm(run) {
                // Granted before the form opens so the pick button starts the picker without a
                // permission prompt.
                shadowOf(run.activity().application).grantPermissions(android.Manifest.permission.CAMERA,
                    android.Manifest.permission.READ_MEDIA_IMAGES, android.Manifest.permission.READ_MEDIA_VIDEO)
            }
            // The element is added to the form controller's own group before a row is opened, so
            // the group form renders it.
            val group = (run.screen() as CreateMyRequestFragment).formController!!.formDao.elements[0]
            // the row's form holds a PDF file element
            group.groupBuilder!!.elements.add(ElementDomainDao(elementId = 43, label = "Akta Kelahiran", type = 16, status = 1,
                attachmentDomainDao = AttachmentDomainDao().apply { typeFiles = "[6]" }))
            // The rows list is found by the same group object the element was added to.
            val rows = run.activity().window.decorView.findViewWithTag<RecyclerView>(FormWidgetUtils.viewKey(group))
            (rows.parent as ViewGroup).let { box -> (0 until box.childCount).map { box.getChildAt(it) }.first { it is Button && it.text == "Tambah" } }.performClick()
            // The new element's label on the group form shows that the added element was rendered.
            assertTrue(run.screenText(), run.waitFor({ run.nav().currentDestination?.id == R.id.groupFormFragment && run.screenText().contains("Akta Kelahiran") }, Duration.ofSeconds(10)))
            // its pick button opens the document picker with the element's limits, as on the request form
            run.activity().window.decorView.findViewWithTag<Button>(FormWidgetUtils.fileUploadKey + 43).performClick()
            run.idle()
            // The picker is the next activity started for a result; a null here fails the
            // assertion below.
            val picker = shadowOf(run.activity()).nextStartedActivityForResult?.intent
            // single() throws unless the picker offers exactly one MIME type, and that type must
            // be application/pdf.
            assertEquals("application/pdf", picker?.getStringArrayExtra(android.content.Intent.EXTRA_MIME_TYPES)?.single())
        }
    }
}
