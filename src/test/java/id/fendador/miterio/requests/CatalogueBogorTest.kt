/*
 * Drives the Bogor request screen's chain of spinners (office, then unit, then service) against
 * the backend for area 3201. Each test stores the area, waits for the home text and opens the
 * screen by deep link. pick waits for an exact label and selects it. Fixed one-second pauses let
 * repeated answers to an office or unit pick arrive before the next list is read. The second test
 * replays an empty office answer late and checks that the units already shown still lead to the
 * form.
 */
package id.fendador.miterio.requests

import android.widget.Spinner
import android.widget.TextView
import app.config2.PrefsUtil
import app.garrodor.ui.FilterServicesLoadCoroutine
import app.state.ErrorEvent
import com.valdevel.feature_garrodor.ui.create.form.CreateMyRequestFragment
import com.valdevel.feature_garrodor.ui.create.services.BogorCreateRequestServicesFragment
import id.fendador.miterio.AppRun
import id.fendador.miterio.AppTest
import id.fendador.miterio.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.time.Duration

/** Bogor's catalogue picks the office, then its unit, then one of the unit's services; a request with a field left open marks it mandatory. */
class CatalogueBogorTest : AppTest() {

    /**
     * Waits up to 10 s for an adapter with an entry whose label equals text, then selects the
     * first such index. Index 0 is never matched, and a missing label fails the assertion before
     * first could throw.
     */
    private fun pick(run: AppRun, spinner: Spinner, text: String) {
        assertTrue(run.waitFor({ spinner.adapter != null && (1 until spinner.adapter.count).any { spinner.adapter.getItem(it).toString() == text } }, Duration.ofSeconds(10)))
        spinner.setSelection((1 until spinner.adapter.count).first { spinner.adapter.getItem(it).toString() == text })
        run.idle()
    }

    @Test
    fun officeUnitAndServiceAreChosenFromTheBackend() {
        AppRun.start().use { run ->
            PrefsUtil.putPreference("SELECTED_AREA", "{\"id\":1,\"kabupatenKotaId\":3201,\"name\":\"Kabupaten Bogor\"}")
            assertTrue(run.waitFor({ run.screenText().contains("Layanan Satu Pintu") }, Duration.ofSeconds(10)))
            run.open("miterio://feature_garrodor_bogor_create_request_services/Layanan")
            assertEquals(R.id.createBogorRequestServicesFragment, run.nav().currentDestination?.id)
            val request = run.activity().findViewById<android.view.View>(R.id.btn_request)

            pick(run, run.activity().findViewById(R.id.sp_kecamatan), "Dinas Kependudukan dan Pencatatan Sipil")
            request.performClick()
            // With no unit chosen, the request button marks the unit label with "Wajib diisi"
            // instead of moving on.
            assertEquals("Wajib diisi", run.activity().findViewById<TextView>(R.id.tv_kelurahan).error?.toString())

            // the office's unit is listed once, however often the office is picked
            val units = run.activity().findViewById<Spinner>(R.id.sp_kelurahan)
            assertTrue(run.waitFor({ units.adapter != null }, Duration.ofSeconds(10)))
            // waitFor with a condition that never holds acts as a fixed one-second pause.
            run.waitFor({ false }, Duration.ofSeconds(1))
            // Exactly one entry after index 0 shows that the repeated office answers replaced the
            // list rather than appending to it.
            assertEquals(listOf("UPT Disdukcapil Cibinong"), (1 until units.adapter.count).map { units.adapter.getItem(it).toString() })
            pick(run, units, "UPT Disdukcapil Cibinong")
            // the unit's pick fires twice here too; the second answer refills the services, so it is awaited
            run.waitFor({ false }, Duration.ofSeconds(1))
            pick(run, run.activity().findViewById(R.id.sp_service), "Surat Pindah")
            request.performClick()
            // No user is signed in during this test, so the request ends at the login prompt.
            run.idle()
            // a guest is asked to log in before the service's form
            assertTrue(run.screenText(), run.waitFor({ run.screenText().contains("Anda belum masuk") }, Duration.ofSeconds(10)))
        }
    }

    @Test
    fun aLateEmptyAnswerLeavesTheShownUnitsAndTheirPickGoesOnToTheForm() {
        AppRun.start().use { run ->
            PrefsUtil.putPreference("SELECTED_AREA", "{\"id\":1,\"kabupatenKotaId\":3201,\"name\":\"Kabupaten Bogor\"}")
            assertTrue(run.waitFor({ run.screenText().contains("Layanan Satu Pintu") }, Duration.ofSeconds(10)))
            CatalogueSteps.signIn(run)
            run.open("miterio://feature_garrodor_bogor_create_request_services/Layanan")
            pick(run, run.activity().findViewById(R.id.sp_kecamatan), "Dinas Kependudukan dan Pencatatan Sipil")
            val units = run.activity().findViewById<Spinner>(R.id.sp_kelurahan)
            assertTrue(run.waitFor({ units.adapter != null }, Duration.ofSeconds(10)))
            run.waitFor({ false }, Duration.ofSeconds(1))

            // the health office (11) has no units; its answer comes in after the civil registry's units are shown
            val filter = (run.screen() as BogorCreateRequestServicesFragment).filterViewModel
            // The load for office 11 in area 3201 is launched by hand after the civil registry's
            // units are shown, so its empty answer arrives last.
            filter.launchSafe(FilterServicesLoadCoroutine(filter, 2, 3201, 11, null))
            // The ErrorEvent state shows that the empty answer has been handled before the unit is
            // picked.
            assertTrue(run.waitFor({ filter.state.value is ErrorEvent }, Duration.ofSeconds(10)))
            // This pick still finds its entry, so the late empty answer did not clear the unit
            // list.
            pick(run, units, "UPT Disdukcapil Cibinong")
            run.waitFor({ false }, Duration.ofSeconds(1))
            pick(run, run.activity().findViewById(R.id.sp_service), "Surat Pindah")
            run.activity().findViewById<android.view.View>(R.id.btn_request).performClick()
            // The citizen signed in earlier, so the request reaches CreateMyRequestFragment
            // instead of the login prompt.
            assertTrue(run.screenText(), run.waitFor({ run.screen() is CreateMyRequestFragment }, Duration.ofSeconds(10)))
        }
    }
}
