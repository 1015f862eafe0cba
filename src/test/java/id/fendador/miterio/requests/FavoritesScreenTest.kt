package id.fendador.miterio.requests

import androidx.recyclerview.widget.RecyclerView
import app.config2.PrefsUtil
import com.valdevel.feature_garrodor.ui.create.form.CreateMyRequestFragment
import draft.data.DraftFavoriteRepository
import id.fendador.miterio.AppRun
import id.fendador.miterio.AppTest
import id.fendador.miterio.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import java.time.Duration

/** C8: saved favourite services of the selected area are listed on the favourites screen (feature_favorite), most used first; a tapped one opens its service's form. */
class FavoritesScreenTest : AppTest() {

    @Test
    fun savedFavouritesOfTheAreaAreListed() {
        AppRun.start().use { run ->
            PrefsUtil.putPreference("SELECTED_AREA", "{\"id\":1,\"kabupatenKotaId\":3201,\"name\":\"Kabupaten Bogor\"}")
            val favorites = GlobalContext.get().get<DraftFavoriteRepository>(DraftFavoriteRepository::class)
            runBlocking {
                favorites.saveFavorite("miterio://service/7", "Kabupaten Bogor", 3201, "Surat Keterangan Domisili", 7)
                favorites.saveFavorite("miterio://service/9", "Kabupaten Bogor", 3201, "Izin Keramaian", 9)
                favorites.saveFavorite("miterio://service/8", "Kota Bekasi", 3275, "Layanan Kota Lain", 8)
            }

            assertTrue(run.waitFor({ run.screenText().contains("Layanan Satu Pintu") }, Duration.ofSeconds(10)))
            run.open("miterio://feature_favorite")
            assertEquals(R.id.favoriteFragment, run.nav().currentDestination?.id)
            assertTrue(run.screenText(), run.waitFor({ run.screenText().contains("Izin Keramaian") }, Duration.ofSeconds(10)))
            assertTrue(run.screenText(), run.screenText().contains("Surat Keterangan Domisili"))
            assertFalse(run.screenText().contains("Layanan Kota Lain"))
        }
    }

    @Test
    fun aTappedFavouriteOpensItsServicesForm() {
        AppRun.start().use { run ->
            PrefsUtil.putPreference("SELECTED_AREA", "{\"id\":2,\"kabupatenKotaId\":3273,\"name\":\"Kota Bandung\"}")
            val favorites = GlobalContext.get().get<DraftFavoriteRepository>(DraftFavoriteRepository::class)
            runBlocking { favorites.saveFavorite("miterio://feature_garrodor_create/Surat_Keterangan_Sehat/21/202/1/true/-1", "Kota Bandung", 3273, "Surat Keterangan Sehat", 202) }
            assertTrue(run.waitFor({ run.screenText().contains("Layanan Satu Pintu") }, Duration.ofSeconds(10)))
            CatalogueSteps.signIn(run)
            run.open("miterio://feature_favorite")
            assertTrue(run.screenText(), run.waitFor({ run.screenText().contains("Surat Keterangan Sehat") }, Duration.ofSeconds(10)))

            // the favourite's area is checked, then its link opens the service's form with its fields
            run.activity().findViewById<RecyclerView>(R.id.rv_favorite).getChildAt(0).performClick()
            assertTrue(run.screenText(), run.waitFor({ run.screen() is CreateMyRequestFragment && run.screenText().contains("Keperluan") }, Duration.ofSeconds(10)))
            assertTrue(run.screenText(), run.screenText().contains("Nama Lengkap") && run.screenText().contains("NIK"))
        }
    }
}
