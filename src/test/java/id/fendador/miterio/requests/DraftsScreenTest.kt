/*
 * Drives the whole app under Robolectric through AppRun to check the drafts list. It sets the
 * selected area in preferences and writes three drafts through the DraftDao taken from Koin. It
 * then opens the drafts destination by deep link, searches with Enter, and deletes a draft from
 * its reopened form. Each step is checked both in the visible text and, for the delete, in the DAO
 * itself. Koin is stopped after every test so the next AppRun.start can load its modules again.
 */
package id.fendador.miterio.requests

import android.content.DialogInterface
import android.view.KeyEvent
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.valdevel.component_base_feature.BaseActivity
import com.valdevel.feature_garrodor.ui.create.form.CreateMyRequestFragment
import org.robolectric.shadows.ShadowDialog
import android.widget.EditText
import app.config2.PrefsUtil
import app.model.DraftEntity
import com.valdevel.core.ValdevelApp
import dao.DraftDao
import id.fendador.miterio.AppRun
import id.fendador.miterio.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import java.time.Duration

/** The drafts tab (feature_draft) lists the selected area's saved drafts, newest first, and Enter searches them by the typed text;
 * a draft deleted from its reopened form is gone from the list it returns to. */
@RunWith(RobolectricTestRunner::class)
class DraftsScreenTest {

    /**
     * Koin's global context otherwise survives into the next test, and starting Koin a second time
     * in the same JVM fails while it is still running.
     */
    @After
    fun stopKoin() = org.koin.core.context.stopKoin()

    @Test
    fun theAreasDraftsAreListedAndSearched() {
        AppRun.start().use { run ->
            PrefsUtil.putPreference("SELECTED_AREA", "{\"id\":1,\"kabupatenKotaId\":3201,\"name\":\"Kabupaten Bogor\"}")
            // Fetched from the app's Koin graph, so the rows inserted here go to the store the
            // drafts screen queries.
            val drafts = GlobalContext.get().get<DraftDao>(DraftDao::class)
            runBlocking {
                // Two drafts belong to county 3201, the area set above, and one to 3271. The last
                // argument rises from row to row, which orders 1002 above 1001. Draft 1003 is the
                // out-of-area row that must stay hidden.
                drafts.insert(DraftEntity(1001, 3201, 3, "Surat Keterangan Domisili", 7, "3201010101", "{\"ticketStatus\":0}", 1_765_000_000_000))
                drafts.insert(DraftEntity(1002, 3201, 3, "Izin Keramaian", 9, "3201010101", "{\"ticketStatus\":0}", 1_765_100_000_000))
                drafts.insert(DraftEntity(1003, 3271, 3, "Layanan Kota Lain", 8, null, "{\"ticketStatus\":0}", 1_765_200_000_000))
            }

            // the start settles on the intro first (the splash moves on by itself)
            assertTrue(run.waitFor({ run.screenText().contains("Layanan Satu Pintu") }, Duration.ofSeconds(10)))
            // The deep link goes through the nav graph; the next line checks that it landed on
            // draftFragment rather than on another screen.
            run.open("miterio://feature_draft")
            assertEquals(R.id.draftFragment, run.nav().currentDestination?.id)
            // The visible text is passed as the assertion message, so a timed-out wait shows what
            // the screen held.
            assertTrue(run.screenText(), run.waitFor({ run.screenText().contains("Izin Keramaian") }, Duration.ofSeconds(10)))
            assertTrue(run.screenText(), run.screenText().contains("Surat Keterangan Domisili"))
            // This check comes after the list has loaded; run before loading, it would pass
            // trivially.
            assertFalse(run.screenText().contains("Layanan Kota Lain"))

            // typing loads further pages; Enter searches afresh
            val search = run.activity().findViewById<EditText>(R.id.et_search_draft)
            search.setText("Domisili")
            // Only an ACTION_UP Enter event is sent; the search runs from that key, not from the
            // text change alone.
            search.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER))
            // The wait is for the non-matching draft to vanish, because the matching one was
            // already visible before the search.
            assertTrue(run.screenText(), run.waitFor({ !run.screenText().contains("Izin Keramaian") }, Duration.ofSeconds(10)))
            assertTrue(run.screenText(), run.screenText().contains("Surat Keterangan Domisili"))

            // the draft reopened and deleted from its form's menu (Hapus → Ya): the list it returns to no longer shows it
            run.activity().findViewById<RecyclerView>(R.id.rv_draft).getChildAt(0).performClick()
            assertTrue(run.waitFor({ run.screen() is CreateMyRequestFragment }, Duration.ofSeconds(10)))
            // Lets the form screen finish its pending work so its toolbar menu exists before it is
            // read.
            run.idle()
            // The delete item is found by its title; first throws if the menu has no item titled
            // "Hapus".
            val delete = (run.activity() as BaseActivity).toolbar!!.menu.let { menu -> (0 until menu.size()).map { menu.getItem(it) }.first { it.title == "Hapus" } }
            // Delivers the item the way a tap in the options menu would.
            run.activity().onMenuItemSelected(android.view.Window.FEATURE_OPTIONS_PANEL, delete)
            run.idle()
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            // The database is checked first: the row with id 1001 must be gone, not just hidden
            // from the list.
            assertTrue(run.waitFor({ runBlocking { drafts.getDraftById(1001) } == null }, Duration.ofSeconds(10)))
            // The screen must then be back on the list, now reloaded without the deleted draft.
            assertTrue(run.screenText(), run.waitFor({ run.nav().currentDestination?.id == R.id.draftFragment && !run.screenText().contains("Surat Keterangan Domisili") }, Duration.ofSeconds(10)))
        }
    }
}
