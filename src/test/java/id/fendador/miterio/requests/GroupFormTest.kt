package id.fendador.miterio.requests

import android.content.DialogInterface
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.valdevel.component_base_feature.BaseActivity
import org.robolectric.shadows.ShadowDialog
import app.formbuilder.ui.FormWidgetUtils
import app.formbuilder.mapper.toFormDomain
import app.groupform.GroupDetailLauncher
import com.valdevel.data_form_builder.data.FormBuilderDao
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.JsonParser
import com.valdevel.core.ValdevelApp
import com.valdevel.domain_form_builder.data.FormBuilderDomainDao
import com.valdevel.domain_form_builder.data.GroupResultDomainDao
import com.valdevel.feature_garrodor.ui.detail.ListInformationFragment
import id.fendador.miterio.AppRun
import id.fendador.miterio.AppTest
import id.fendador.miterio.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.net.URL
import java.time.Duration

/**
 * C16: a service information entry opens in the group detail; a row of a form's repeating group (the stand-in's "Data Keluarga", form 3, group "Anggota Keluarga")
 * is filled in the group form the launcher opens; saving hands the row back to the form it came from.
 */
class GroupFormTest : AppTest() {

    @Test
    fun aRowFilledInTheGroupFormIsHandedBackToTheForm() {
        AppRun.start().use { run ->
            assertTrue(run.waitFor({ run.screenText().contains("Layanan Satu Pintu") }, Duration.ofSeconds(10)))
            // the form as the app maps it (the group's inner form built from its groupElements)
            val body = JsonParser.parseString(URL(run.backend.baseUrl() + "formbuilder/forms/3").readText()).asJsonObject
            val form = ValdevelApp.gson.fromJson(body.get("data"), FormBuilderDao::class.java).toFormDomain()
            val group = form.elements[0]
            val host = run.screen()
            val hostDestination = run.nav().currentDestination?.id
            // the group's "add" (a new row: position -1) on the form's screen
            GroupDetailLauncher.openGroupForm(host, form, group, group.groupBuilder!!, -1, 0)
            assertTrue(run.screenText(), run.waitFor({ run.screenText().contains("Nama Anggota") }, Duration.ofSeconds(10)))
            assertEquals(R.id.groupFormFragment, run.nav().currentDestination?.id)
            val rowForm = group.groupBuilder!!
            fun input(at: Int) = run.activity().window.decorView.findViewWithTag<EditText>(FormWidgetUtils.viewKey(rowForm.elements[at]))

            // the required name left empty: the row is not handed back, the form stays
            run.activity().findViewById<android.view.View>(R.id.create_submit).performClick()
            assertTrue(run.screenText(), run.waitFor({ run.screenText().contains(run.activity().getString(R.string.mandatory_field_must_be_filled)) }, Duration.ofSeconds(5)))
            assertEquals(R.id.groupFormFragment, run.nav().currentDestination?.id)
            run.activity().bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED

            input(0).setText("Siti Aminah")
            input(1).setText("Istri")
            run.activity().findViewById<android.view.View>(R.id.create_submit).performClick()
            assertTrue(run.waitFor({ run.nav().currentDestination?.id == hostDestination }, Duration.ofSeconds(10)))
            val json = run.nav().currentBackStackEntry!!.savedStateHandle.get<String>("GROUP_DETAIL_RESULT")
            val row = ValdevelApp.gson.fromJson(json, GroupResultDomainDao::class.java)
            assertEquals(-1, row.selectedPosition)
            assertFalse(row.isDeleted)
            assertEquals(31, row.formBuilderDomainDao.formId)
            assertEquals(listOf("Siti Aminah", "Istri"), row.formBuilderDomainDao.elements.map { it.elementResult?.value })

            // the row reopened (position 0) offers the delete; confirmed, the row goes back marked deleted
            GroupDetailLauncher.openGroupForm(run.screen(), form, group, row.formBuilderDomainDao, 0, 0)
            assertTrue(run.screenText(), run.waitFor({ run.screenText().contains("Siti Aminah") }, Duration.ofSeconds(10)))
            run.idle()
            val delete = (run.activity() as BaseActivity).toolbar!!.menu.let { menu -> (0 until menu.size()).map { menu.getItem(it) }.first { it.title == "Hapus" } }
            run.activity().onMenuItemSelected(android.view.Window.FEATURE_OPTIONS_PANEL, delete)
            run.idle()
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            assertTrue(run.waitFor({ run.nav().currentDestination?.id == hostDestination }, Duration.ofSeconds(10)))
            val deleted = ValdevelApp.gson.fromJson(run.nav().currentBackStackEntry!!.savedStateHandle.get<String>("GROUP_DETAIL_RESULT"), GroupResultDomainDao::class.java)
            assertEquals(0, deleted.selectedPosition)
            assertTrue(deleted.isDeleted)
        }
    }

    @Test
    fun anInformationEntryOpensInTheGroupDetail() {
        AppRun.start().use { run ->
            run.waitFor({ run.nav().currentDestination?.id != R.id.splashFragment }, Duration.ofSeconds(10))
            // the stand-in's "Informasi Puskesmas" (category 103, form 2) and its first entry
            run.open("miterio://feature_garrodor_list_information/103/Informasi_Puskesmas")
            assertTrue(run.waitFor({ run.screenText().contains("Nama Puskesmas") }, Duration.ofSeconds(10)))
            val body = JsonParser.parseString(URL(run.backend.baseUrl() + "formbuilder/forms/query?formId=2").readText()).asJsonObject
            val entry = body.getAsJsonObject("data").getAsJsonArray("formResults")[0].asJsonObject
            val form = ValdevelApp.gson.fromJson(entry.get("form"), FormBuilderDomainDao::class.java)
            form.formResultId = entry.get("formResultId").asInt
            (run.screen() as ListInformationFragment).openForm(form)
            assertTrue(run.screenText(), run.waitFor({ run.screenText().contains("Puskesmas Cibinong") }, Duration.ofSeconds(10)))
            assertEquals(R.id.groupDetailFragment, run.nav().currentDestination?.id)
            assertTrue(run.screenText(), run.screenText().contains("Jl. Mayor Oking No. 1"))
        }
    }
}
