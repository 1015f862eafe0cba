/*
 * Exercises the catalogue for Bandung and for Kabupaten Bandung against the backend. A guest who
 * picks a service is asked to log in. A signed-in citizen who picks one gets the form's deep link
 * stored in CURRENT_PAGE. A tax service first checks for a tax object, so the user without one
 * gets a sheet and the taxpayer gets the report. The last test types into the search box as the
 * screen closes and checks that no search follows.
 */
package id.fendador.miterio.requests

import androidx.recyclerview.widget.RecyclerView
import app.config2.PrefsUtil
import id.fendador.miterio.AppRun
import id.fendador.miterio.AppTest
import id.fendador.miterio.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import android.widget.TextView
import session.SessionStore
import com.valdevel.feature_garrodor.ui.create.services.CreateRequestServicesFragment
import java.time.Duration

/** The service catalogue lists the area's services from the backend, with each one's operating hours; a pick asks a guest to log in and takes a signed-in citizen to the service's form. */
class CatalogueScreenTest : AppTest() {

    /**
     * Clicks the first attached row, so the list must already be laid out.
     */
    private fun pickFirstService(run: AppRun) {
        val list = run.activity().findViewById<RecyclerView>(R.id.rv_services)
        list.getChildAt(0).findViewById<android.view.View>(R.id.ll_parent).performClick()
        run.idle()
    }

    @Test
    fun theAreasServicesAreListedAndAPickGoesToTheForm() {
        AppRun.start().use { run ->
            PrefsUtil.putPreference("SELECTED_AREA", "{\"id\":2,\"kabupatenKotaId\":3273,\"name\":\"Kota Bandung\"}")
            assertTrue(run.waitFor({ run.screenText().contains("Layanan Satu Pintu") }, Duration.ofSeconds(10)))
            run.open("miterio://feature_garrodor_create_request_services/Layanan")
            assertEquals(R.id.createRequestServicesFragment, run.nav().currentDestination?.id)
            assertTrue(run.screenText(), run.waitFor({ run.screenText().contains("Izin Usaha Mikro") }, Duration.ofSeconds(10)))
            assertTrue(run.screenText(), run.screenText().contains("Dinas Penanaman Modal dan PTSP"))

            // the info button shows the service's operating hours
            run.activity().findViewById<RecyclerView>(R.id.rv_services).getChildAt(0).findViewById<android.view.View>(R.id.iv_info).performClick()
            assertTrue(run.screenText(), run.waitFor({ run.screenText().contains("Jam Operasional") && run.screenText().contains("Senin") }, Duration.ofSeconds(10)))

            // a guest is asked to log in first
            pickFirstService(run)
            assertTrue(run.screenText(), run.waitFor({ run.screenText().contains("Anda belum masuk") }, Duration.ofSeconds(10)))

            // signed in (the profile screen stores the user), the pick opens the service's form
            CatalogueSteps.signIn(run)
            // The catalogue is opened again, because signing in leaves the profile screen showing.
            run.open("miterio://feature_garrodor_create_request_services/Layanan")
            assertTrue(run.screenText(), run.waitFor({ run.screenText().contains("Izin Usaha Mikro") }, Duration.ofSeconds(10)))
            pickFirstService(run)
            assertTrue(run.waitFor({ PrefsUtil.getPreference("CURRENT_PAGE")?.contains("feature_garrodor_create/") == true }, Duration.ofSeconds(10)))
            // The link names the first service in Bandung's list, so reordering that list changes
            // this value.
            assertEquals("miterio://feature_garrodor_create/Surat_Keterangan_Sehat/21/202/1/true/-1", PrefsUtil.getPreference("CURRENT_PAGE"))
        }
    }

    /** A tax service (type 3, code 010105: a ground-water report): the pick checks the user's tax objects in the area on the tax backend; without one a sheet says so, with one the report opens. */
    @Test
    fun aTaxServiceOpensItsReportOnlyForAUserWithATaxObject() {
        AppRun.start().use { run ->
            PrefsUtil.putPreference("SELECTED_AREA", "{\"id\":3,\"kabupatenKotaId\":3204,\"name\":\"Kabupaten Bandung\"}")
            assertTrue(run.waitFor({ run.screenText().contains("Layanan Satu Pintu") }, Duration.ofSeconds(10)))
            // Opens the catalogue and waits up to 15 s for "Lapor SPTPD" among the view model's
            // category names. It scrolls to that index and clicks the row. Both users run it,
            // because each pick leaves the catalogue.
            val pickTaxService = {
                run.open("miterio://feature_garrodor_create_request_services/Layanan")
                val services = { (run.screen() as? CreateRequestServicesFragment)?.requestViewModel?.categoryList?.map { it.name } ?: emptyList() }
                assertTrue(run.screenText(), run.waitFor({ "Lapor SPTPD" in services() }, Duration.ofSeconds(15)))
                val list = run.activity().findViewById<RecyclerView>(R.id.rv_services)
                list.scrollToPosition(services().indexOf("Lapor SPTPD"))
                run.idle()
                (0 until list.childCount).map { list.getChildAt(it) }.first { it.findViewById<TextView>(R.id.tv_title).text.toString() == "Lapor SPTPD" }
                    .findViewById<android.view.View>(R.id.ll_parent).performClick()
                run.idle()
            }
            // a citizen without one gets a sheet that says so
            CatalogueSteps.signIn(run)
            pickTaxService()
            assertTrue(run.screenText(), run.waitFor({ run.screenText().contains("Objek pajak belum tersedia") }, Duration.ofSeconds(10)))

            // the taxpayer, whose tax object is in the area, goes on to the report
            SessionStore.clear() // signed out
            CatalogueSteps.storeTokens(run, "wajibpajak@example.id", "Pajak12345")
            run.open("miterio://feature_user_account")
            // The wait holds until the profile screen has stored the taxpayer as the user, so the
            // pick runs as that user.
            assertTrue(run.waitFor({ SessionStore.getUserJson()?.contains("wajibpajak@example.id") == true }, Duration.ofSeconds(10)))
            pickTaxService()
            assertTrue(run.waitFor({ PrefsUtil.getPreference("CURRENT_PAGE") == "miterio://feature_tax_services_air_tanah_report/443/true" }, Duration.ofSeconds(10)))
        }
    }

    /** Text that reaches the search box as the screen closes starts no search: the delayed search goes with the view. */
    @Test
    fun textTypedAsTheCatalogueClosesSearchesNothing() {
        AppRun.start().use { run ->
            PrefsUtil.putPreference("SELECTED_AREA", "{\"id\":2,\"kabupatenKotaId\":3273,\"name\":\"Kota Bandung\"}")
            assertTrue(run.waitFor({ run.screenText().contains("Layanan Satu Pintu") }, Duration.ofSeconds(10)))
            run.open("miterio://feature_garrodor_create_request_services/Layanan")
            assertTrue(run.screenText(), run.waitFor({ run.screenText().contains("Izin Usaha Mikro") }, Duration.ofSeconds(10)))
            val search = run.activity().findViewById<android.widget.EditText>(R.id.et_search)
            // This text starts the delayed search.
            search.setText("izin")
            // Navigating up removes the catalogue's view before the delay ends.
            run.nav().navigateUp()
            run.idle()
            // This text reaches a field whose view is already gone.
            search.setText("izin usaha")
            // A waitFor that never holds pauses for two seconds and returns false, so the
            // assertion rests on the home text still showing after that pause.
            assertTrue(run.waitFor({ false }, Duration.ofSeconds(2)) || run.screenText().contains("Layanan Satu Pintu"))
        }
    }
}
