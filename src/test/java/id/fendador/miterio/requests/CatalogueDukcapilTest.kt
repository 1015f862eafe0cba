/*
 * Checks that the district civil-registry entry of area 24 leads to the Dukcapil screen, once from
 * the catalogue tile and once from the catalogue filter. On that screen, pick selects an office
 * and then a service by part of their labels. The test then checks the service's name, description
 * and operating hours, and the deep link that the request button stores in CURRENT_PAGE. The first
 * test signs in so that the request goes on to the form.
 */
package id.fendador.miterio.requests

import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.config2.PrefsUtil
import id.fendador.miterio.AppRun
import id.fendador.miterio.AppTest
import id.fendador.miterio.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.time.Duration

/**
 * In the catalogue the district civil-registry tile opens the Dukcapil screen, which lists the
 * registry office and its district offices from the backend, then a chosen office's services.
 */
class CatalogueDukcapilTest : AppTest() {

    /**
     * Matches by contains, unlike the exact match in the Bogor steps, so a short label such as
     * "KECAMATAN SUKAMAJU" finds an entry that carries more text; index 0 is skipped.
     */
    private fun pick(run: AppRun, spinner: Spinner, text: String) {
        assertTrue(run.waitFor({ spinner.adapter != null && (1 until spinner.adapter.count).any { spinner.adapter.getItem(it).toString().contains(text) } }, Duration.ofSeconds(10)))
        spinner.setSelection((1 until spinner.adapter.count).first { spinner.adapter.getItem(it).toString().contains(text) })
        run.idle()
    }

    @Test
    fun theDukcapilTileLeadsToTheDistrictOfficesServices() {
        AppRun.start().use { run ->
            PrefsUtil.putPreference("SELECTED_AREA", "{\"id\":24,\"kabupatenKotaId\":24,\"name\":\"Kabupaten Contoh\"}")
            assertTrue(run.waitFor({ run.screenText().contains("Layanan Satu Pintu") }, Duration.ofSeconds(10)))
            CatalogueSteps.signIn(run)
            run.open("miterio://feature_garrodor_create_request_services/Layanan")
            // The Dukcapil tile's label must be on screen before the first row is clicked.
            assertTrue(run.screenText(), run.waitFor({ run.screenText().contains("Layanan Dukcapil Kecamatan") }, Duration.ofSeconds(10)))

            val list = run.activity().findViewById<RecyclerView>(R.id.rv_services)
            // The tile is taken to be the first row; its ll_parent receives the click.
            list.getChildAt(0).findViewById<android.view.View>(R.id.ll_parent).performClick()
            run.idle()
            assertTrue(run.waitFor({ run.nav().currentDestination?.id == R.id.dukcapilCreateRequestServicesFragment }, Duration.ofSeconds(10)))

            val offices = run.activity().findViewById<Spinner>(R.id.sp_kecamatan)
            pick(run, offices, "KECAMATAN SUKAMAJU")
            // The adapter's count less position 0 gives the number of offices, here three.
            assertEquals(3, offices.adapter.count - 1)
            pick(run, run.activity().findViewById(R.id.sp_service), "Surat Keterangan Pindah")
            // The label must read the service's name followed by a line break, and no
            // "CategoryDomainDao(" text may reach the screen.
            assertTrue(run.screenText(), run.screenText().contains("Layanan\nSurat Keterangan Pindah\n") && !run.screenText().contains("CategoryDomainDao("))
            val description = run.activity().findViewById<TextView>(R.id.tv_service_desc)
            assertTrue(description.text.toString(), description.text.contains("Surat pindah antar kecamatan"))
            // and the service's operating hours
            assertTrue(run.screenText(), run.waitFor({ run.screenText().contains("Jam Operasional") && run.screenText().contains("Senin") }, Duration.ofSeconds(10)))

            run.activity().findViewById<android.view.View>(R.id.btn_request).performClick()
            assertTrue(run.waitFor({ PrefsUtil.getPreference("CURRENT_PAGE")?.contains("feature_garrodor_create/") == true }, Duration.ofSeconds(10)))
            // The service name appears in the link with underscores in place of spaces.
            assertEquals("miterio://feature_garrodor_create/Surat_Keterangan_Pindah/290/2902/2/true/-1", PrefsUtil.getPreference("CURRENT_PAGE"))
        }
    }

    /** In the local regency, filtering the catalogue by the civil-registry office opens the Dukcapil screen instead. */
    @Test
    fun filteringByTheRegistryOfficeOpensDukcapil() {
        AppRun.start().use { run ->
            PrefsUtil.putPreference("SELECTED_AREA", "{\"id\":24,\"kabupatenKotaId\":24,\"name\":\"Kabupaten Contoh\"}")
            assertTrue(run.waitFor({ run.screenText().contains("Layanan Satu Pintu") }, Duration.ofSeconds(10)))
            // No sign-in is needed here, because the filter's routing happens before any login
            // check.
            run.open("miterio://feature_garrodor_create_request_services/Layanan")
            assertTrue(run.screenText(), run.waitFor({ run.screenText().contains("Kartu Tanda Penduduk Elektronik") }, Duration.ofSeconds(10)))
            run.activity().findViewById<android.view.View>(R.id.iv_filter_service).performClick()
            run.idle()
            // The match is by contains, so the prefix "Dinas Kependudukan" selects the full office
            // name.
            pick(run, run.activity().findViewById(R.id.sp_opd), "Dinas Kependudukan")
            run.activity().findViewById<android.view.View>(R.id.btn_search).performClick()
            assertTrue(run.waitFor({ run.nav().currentDestination?.id == R.id.dukcapilCreateRequestServicesFragment }, Duration.ofSeconds(10)))
        }
    }
}
