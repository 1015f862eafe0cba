/*
 * Checks the favourites destination end to end through AppRun. The first test writes three
 * favourites directly through DraftFavoriteRepository and expects only the selected county's two
 * to be listed. The second walks the real flow: it signs in, sends a request from the home
 * screen's catalogue so that the app saves the service as a favourite, then opens the favourites
 * list and taps the entry. Shared set-up comes from AppTest. The UI steps are shared with the
 * other screen tests through CatalogueSteps and HomeScreenTest.click.
 */
package id.fendador.miterio.requests

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.config2.PrefsUtil
import com.valdevel.feature_garrodor.ui.create.form.CreateMyRequestFragment
import draft.data.DraftFavoriteRepository
import id.fendador.miterio.AppRun
import id.fendador.miterio.AppTest
import id.fendador.miterio.R
import id.fendador.miterio.home.HomeScreenTest
import id.fendador.miterio.ui.home.CustomHomeFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import java.time.Duration

/** Saved favourite services of the selected area are listed on the favourites screen (feature_favorite), most used first; a service is saved there when a request for it is sent, and a tapped one opens its form. */
class FavoritesScreenTest : AppTest() {

    @Test
    fun savedFavouritesOfTheAreaAreListed() {
        AppRun.start().use { run ->
            PrefsUtil.putPreference("SELECTED_AREA", "{\"id\":1,\"kabupatenKotaId\":3201,\"name\":\"Kabupaten Bogor\"}")
            // Taken from the app's Koin graph, so the saves land where the favourites screen reads
            // them.
            val favorites = GlobalContext.get().get<DraftFavoriteRepository>(DraftFavoriteRepository::class)
            runBlocking { // a new favourite takes the clock's millisecond as its id, so the saves are a moment apart
                // Two favourites use county 3201, which matches the selected area, and the third
                // uses 3275, so it must be filtered out.
                favorites.saveFavorite("miterio://service/7", "Kabupaten Bogor", 3201, "Surat Keterangan Domisili", 7); Thread.sleep(5)
                favorites.saveFavorite("miterio://service/9", "Kabupaten Bogor", 3201, "Izin Keramaian", 9); Thread.sleep(5)
                favorites.saveFavorite("miterio://service/8", "Kota Bekasi", 3275, "Layanan Kota Lain", 8)
            }

            // The start-up flow must reach the intro before the deep link is opened.
            assertTrue(run.waitFor({ run.screenText().contains("Layanan Satu Pintu") }, Duration.ofSeconds(10)))
            run.open("miterio://feature_favorite")
            assertEquals(R.id.favoriteFragment, run.nav().currentDestination?.id)
            assertTrue(run.screenText(), run.waitFor({ run.screenText().contains("Izin Keramaian") }, Duration.ofSeconds(10)))
            assertTrue(run.screenText(), run.screenText().contains("Surat Keterangan Domisili"))
            // The 3275 favourite is absent because the selected area's kabupatenKotaId is 3201.
            assertFalse(run.screenText().contains("Layanan Kota Lain"))
        }
    }

    @Test
    fun aServiceRequestedIsListedAndATapOpensItsForm() {
        AppRun.start().use { run ->
            PrefsUtil.putPreference("BDS_INTRO", "BDS_INTRO") // past the intro: the area step takes the build's county by itself
            // Home is reached without the test setting an area.
            assertTrue(run.waitFor({ run.screen() is CustomHomeFragment }, Duration.ofSeconds(10)))
            // signIn leaves another screen in front; the back press and the wait that follows
            // bring home back before its create button is used.
            CatalogueSteps.signIn(run)
            run.activity().onBackPressedDispatcher.onBackPressed()
            assertTrue(run.waitFor({ run.screen() is CustomHomeFragment }, Duration.ofSeconds(10)))

            // a request sent from the county's catalogue saves its service as a favourite
            run.activity().findViewById<View>(R.id.create_request_button).performClick()
            // The catalogue offered depends on the county the area step picked.
            assertTrue(run.screenText(), run.waitFor({ run.screenText().contains("Surat Keterangan Sehat") }, Duration.ofSeconds(10)))
            HomeScreenTest.click(run, "Surat Keterangan Sehat")
            assertTrue(run.screenText(), run.waitFor({ run.screen() is CreateMyRequestFragment && run.screenText().contains("Keperluan") }, Duration.ofSeconds(10)))
            // Sends the request with a name and a 16-digit NIK; the favourite saved by this send
            // is the one the next section lists.
            CatalogueSteps.fillAndSend(run, "Budi Santoso", "1101010101010001")

            // listed on the favourites screen; a tap opens the service's form with its fields
            run.open("miterio://feature_favorite")
            // This test wrote no favourites itself, so the entry can only come from the send
            // above.
            assertTrue(run.screenText(), run.waitFor({ run.screenText().contains("Surat Keterangan Sehat") }, Duration.ofSeconds(10)))
            // Child 0 is that saved favourite.
            run.activity().findViewById<RecyclerView>(R.id.rv_favorite).getChildAt(0).performClick()
            assertTrue(run.screenText(), run.waitFor({ run.screen() is CreateMyRequestFragment && run.screenText().contains("Keperluan") }, Duration.ofSeconds(10)))
            // The named fields must be present, which shows that the tap loaded the service's own
            // form and not just the screen.
            assertTrue(run.screenText(), run.screenText().contains("Nama Lengkap") && run.screenText().contains("NIK"))
        }
    }
}
