/*
 * Covers the catalogue's rules for Bandung, Bogor and an area without services. openCatalogue
 * stores the area and opens the catalogue, search types a query and presses Enter, and pick
 * scrolls to a named row and clicks it. Picks must route by service type: a phone service opens
 * the dialer and a web service opens the web page. Search must match only whole values. Rows
 * reused after a search must show their own initial, and an empty area must show the not-found
 * state.
 */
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
import org.junit.Assert.assertEquals
import androidx.recyclerview.widget.RecyclerView
import app.garrodor.adapter.CategoryAdapter
import android.content.Intent
import android.widget.TextView
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The catalogue's rules: a pick routes by service type; search; the empty state. */
class CatalogueRulesTest : AppTest() {

    /**
     * The area is stored first and the home text awaited before the deep link, so the catalogue
     * loads that area; callers wait for its content themselves.
     */
    private fun openCatalogue(run: AppRun, area: String) {
        PrefsUtil.putPreference("SELECTED_AREA", area)
        assertTrue(run.waitFor({ run.screenText().contains("Layanan Satu Pintu") }, Duration.ofSeconds(10)))
        run.open("miterio://feature_garrodor_create_request_services/Layanan")
    }

    /**
     * Idling after Enter lets the search run before the caller checks the screen.
     */
    private fun search(run: AppRun, text: String) {
        val field = run.activity().findViewById<EditText>(R.id.et_search)
        field.setText(text)
        field.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
        run.idle()
    }

    /**
     * Scrolling to the name's index in the adapter's items makes its row bound, and the row is
     * then found among the attached children by title. An unknown name gives index -1, and first
     * throws NoSuchElementException.
     */
    private fun pick(run: AppRun, name: String) {
        val list = run.activity().findViewById<RecyclerView>(R.id.rv_services)
        list.scrollToPosition((list.adapter as CategoryAdapter).items.indexOfFirst { it.name == name })
        run.idle()
        val row = (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tv_title).text.toString() == name }
        row.findViewById<android.view.View>(R.id.ll_parent).performClick()
        run.idle()
    }

    /** Phone services open the dialer with their number, web services the in-app web page; neither asks a guest to log in. */
    @Test
    fun aPickRoutesByServiceType() {
        AppRun.start().use { run ->
            openCatalogue(run, "{\"id\":2,\"kabupatenKotaId\":3273,\"name\":\"Kota Bandung\"}")
            val list = run.activity().findViewById<RecyclerView>(R.id.rv_services)
            // Area 3273's catalogue is expected to hold five services.
            assertTrue(run.waitFor({ (list.adapter?.itemCount ?: 0) == 5 }, Duration.ofSeconds(10)))

            pick(run, "Layanan Darurat")
            var dial: Intent? = null
            // Each poll takes the next started activity from the queue and keeps it in dial, so
            // once the wait succeeds dial holds that intent.
            assertTrue(run.waitFor({ dial = shadowOf(run.activity()).nextStartedActivity; dial != null }, Duration.ofSeconds(10)))
            assertEquals(Intent.ACTION_DIAL, dial?.action)
            // The intent carries the phone service's number as a tel: URI.
            assertEquals("tel:112", dial?.data.toString())

            pick(run, "Portal Kota")
            // A web service opens webviewDetailFragment and no login prompt.
            assertTrue(run.waitFor({ run.nav().currentDestination?.id == R.id.webviewDetailFragment }, Duration.ofSeconds(10)))
        }
    }

    /** A search matches a whole name, description or office, in any case; part of a name matches nothing. */
    @Test
    fun searchMatchesWholeValuesOnly() {
        AppRun.start().use { run ->
            openCatalogue(run, "{\"id\":2,\"kabupatenKotaId\":3273,\"name\":\"Kota Bandung\"}")
            assertTrue(run.screenText(), run.waitFor({ run.screenText().contains("Izin Usaha Mikro") }, Duration.ofSeconds(10)))

            // The lowercase query still matches "Izin Usaha Mikro", so the match ignores case.
            search(run, "izin usaha mikro")
            assertTrue(run.screenText(), run.waitFor({ !run.screenText().contains("Surat Keterangan Sehat") }, Duration.ofSeconds(10)))
            assertTrue(run.screenText(), run.screenText().contains("Izin Usaha Mikro"))

            // A whole office name matches that office's services only.
            search(run, "Dinas Kesehatan Kota Bandung")
            assertTrue(run.screenText(), run.waitFor({ run.screenText().contains("Surat Keterangan Sehat") && !run.screenText().contains("Izin Usaha Mikro") }, Duration.ofSeconds(10)))

            // "Izin" is only part of a name, so nothing matches and the empty state shows.
            search(run, "Izin")
            assertTrue(run.screenText(), run.waitFor({ run.screenText().contains("Data tidak ditemukan") }, Duration.ofSeconds(10)))
            assertFalse(run.screenText().contains("Izin Usaha Mikro"))
        }
    }

    /** A row a search finds shows its own service's initial, also where it showed another service with the same icon before. */
    @Test
    fun aSearchedRowShowsItsOwnInitial() {
        AppRun.start().use { run ->
            openCatalogue(run, "{\"id\":1,\"kabupatenKotaId\":3201,\"name\":\"Kabupaten Bogor\"}")
            assertTrue(run.screenText(), run.waitFor({ run.screenText().contains("Akta Kelahiran") }, Duration.ofSeconds(10)))
            // The lambda looks the first row up on every call, because a search rebinds the rows.
            val initial = { run.activity().findViewById<RecyclerView>(R.id.rv_services).getChildAt(0).findViewById<TextView>(R.id.tv_initial) }

            search(run, "izin keramaian")
            // The first result of "izin keramaian" must show its initial, "IK".
            assertTrue(run.screenText(), run.waitFor({ initial().isShown && initial().text.toString() == "IK" }, Duration.ofSeconds(10)))
            search(run, "izin reklame")
            assertTrue(run.screenText(), run.waitFor({ run.screenText().contains("Izin Reklame") && initial().isShown }, Duration.ofSeconds(10)))
            // The same row, rebound after the second search, must now show "IR" rather than the
            // previous initial.
            assertEquals("IR", initial().text.toString())
        }
    }

    /** An area the backend has no catalogue for shows the not-found state with a reload button. */
    @Test
    fun anAreaWithoutServicesShowsNotFound() {
        AppRun.start().use { run ->
            openCatalogue(run, "{\"id\":9,\"kabupatenKotaId\":9,\"name\":\"Kota Lain\"}")
            assertTrue(run.screenText(), run.waitFor({ run.screenText().contains("Data tidak ditemukan") }, Duration.ofSeconds(10)))
            // The empty state must offer a visible reload button.
            assertTrue(run.activity().findViewById<android.view.View>(R.id.btn_empty_reload).isShown)
        }
    }
}
