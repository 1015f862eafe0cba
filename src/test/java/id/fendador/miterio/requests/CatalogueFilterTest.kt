/*
 * Opens Bandung's catalogue (area 3273), waits for both a health service and a business-permit
 * service, and then opens the filter screen. The office spinner must fill from the backend.
 * Choosing the health office and searching returns to the catalogue, which must then drop the
 * permit service and keep the health one.
 */
package id.fendador.miterio.requests

import android.widget.Spinner
import app.config2.PrefsUtil
import id.fendador.miterio.AppRun
import id.fendador.miterio.AppTest
import id.fendador.miterio.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.time.Duration

/** The catalogue's filter lists the area's offices from the backend; applying one narrows the catalogue to its services. */
class CatalogueFilterTest : AppTest() {

    @Test
    fun filteringByAnOfficeNarrowsTheCatalogue() {
        AppRun.start().use { run ->
            PrefsUtil.putPreference("SELECTED_AREA", "{\"id\":2,\"kabupatenKotaId\":3273,\"name\":\"Kota Bandung\"}")
            assertTrue(run.waitFor({ run.screenText().contains("Layanan Satu Pintu") }, Duration.ofSeconds(10)))
            run.open("miterio://feature_garrodor_create_request_services/Layanan")
            assertTrue(run.screenText(), run.waitFor({ run.screenText().contains("Surat Keterangan Sehat") }, Duration.ofSeconds(10)))
            assertTrue(run.screenText(), run.screenText().contains("Izin Usaha Mikro"))

            run.activity().findViewById<android.view.View>(R.id.iv_filter_service).performClick()
            run.idle()
            assertEquals(R.id.filterServicesFragment, run.nav().currentDestination?.id)
            val offices = run.activity().findViewById<Spinner>(R.id.sp_opd)
            // A count of 5 means four offices plus position 0.
            assertTrue(run.waitFor({ offices.adapter != null && offices.adapter.count == 5 }, Duration.ofSeconds(10)))
            val names = (1 until offices.adapter.count).map { offices.adapter.getItem(it).toString() }
            // The names start at adapter index 1, so adding 1 maps the match back to its position;
            // if no name contains "Kesehatan" (any case), -1 + 1 selects position 0.
            offices.setSelection(names.indexOfFirst { it.contains("Kesehatan", true) } + 1)
            run.idle()
            run.activity().findViewById<android.view.View>(R.id.btn_search).performClick()
            run.idle()

            assertEquals(R.id.createRequestServicesFragment, run.nav().currentDestination?.id)
            // Waiting for the permit service to vanish comes first, because the narrowed list
            // arrives asynchronously.
            assertTrue(run.screenText(), run.waitFor({ !run.screenText().contains("Izin Usaha Mikro") }, Duration.ofSeconds(10)))
            assertTrue(run.screenText(), run.screenText().contains("Surat Keterangan Sehat"))
        }
    }
}
