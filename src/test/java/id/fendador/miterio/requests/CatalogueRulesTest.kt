package id.fendador.miterio.requests

import android.view.KeyEvent
import android.widget.EditText
import app.config2.PrefsUtil
import id.fendador.miterio.AppRun
import id.fendador.miterio.AppTest
import id.fendador.miterio.R
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.time.Duration

/** The catalogue's search and empty-state rules. */
class CatalogueRulesTest : AppTest() {

    private fun openCatalogue(run: AppRun, area: String) {
        PrefsUtil.putPreference("SELECTED_AREA", area)
        assertTrue(run.waitFor({ run.screenText().contains("Layanan Satu Pintu") }, Duration.ofSeconds(10)))
        run.open("miterio://feature_garrodor_create_request_services/Layanan")
    }

    private fun search(run: AppRun, text: String) {
        val field = run.activity().findViewById<EditText>(R.id.et_search)
        field.setText(text)
        field.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
        run.idle()
    }

    /** A search matches a whole name, description or office, in any case; part of a name matches nothing. */
    @Test
    fun searchMatchesWholeValuesOnly() {
        AppRun.start().use { run ->
            openCatalogue(run, "{\"id\":2,\"kabupatenKotaId\":3273,\"name\":\"Kota Bandung\"}")
            assertTrue(run.screenText(), run.waitFor({ run.screenText().contains("Izin Usaha Mikro") }, Duration.ofSeconds(10)))

            search(run, "izin usaha mikro")
            assertTrue(run.screenText(), run.waitFor({ !run.screenText().contains("Surat Keterangan Sehat") }, Duration.ofSeconds(10)))
            assertTrue(run.screenText(), run.screenText().contains("Izin Usaha Mikro"))

            search(run, "Dinas Kesehatan Kota Bandung")
            assertTrue(run.screenText(), run.waitFor({ run.screenText().contains("Surat Keterangan Sehat") && !run.screenText().contains("Izin Usaha Mikro") }, Duration.ofSeconds(10)))

            search(run, "Izin")
            assertTrue(run.screenText(), run.waitFor({ run.screenText().contains("Data tidak ditemukan") }, Duration.ofSeconds(10)))
            assertFalse(run.screenText().contains("Izin Usaha Mikro"))
        }
    }

    /** An area the backend has no catalogue for shows the not-found state with a reload button. */
    @Test
    fun anAreaWithoutServicesShowsNotFound() {
        AppRun.start().use { run ->
            openCatalogue(run, "{\"id\":1,\"kabupatenKotaId\":1,\"name\":\"Kota Contoh\"}")
            assertTrue(run.screenText(), run.waitFor({ run.screenText().contains("Data tidak ditemukan") }, Duration.ofSeconds(10)))
            assertTrue(run.activity().findViewById<android.view.View>(R.id.btn_empty_reload).isShown)
        }
    }
}
