/*
 * Runs the draft and favourite rules directly on TicketRepository and DraftFavoriteRepository,
 * over an in-memory CommonDatabase, with Robolectric and without starting the program. Each test
 * gets a fresh database and a fresh Koin context that holds only the coroutine contexts and the
 * database's DAOs, and both are torn down afterwards. The helpers run the repository's suspend
 * calls with runBlocking and cast the results to Success, so any failing call ends the test with a
 * ClassCastException.
 */
package id.fendador.miterio.requests

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.config2.CoroutineContexts
import app.formbuilder.network.FormBuilderApi
import auth.network.AuthService
import co.id.valdevel.domain_garrodor.data.DraftGarrodorDomainDao
import com.valdevel.data_common.database.CommonDatabase
import com.valdevel.domain_common.data.DraftDomainDao
import common.result.Success
import draft.data.DraftFavoriteRepository
import kotlinx.coroutines.runBlocking
import network.ApiService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import ticket.TicketRepository

/**
 * The draft and favourite rules on FENDADOR_COMMON_DB: a draft saved from a form is
 * reopened with its form data, listed newest first per area, found by a word of its service name,
 * left out once its ticket status is 4, and deleted; saving a favourite again counts it up.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class) // store rules: the program's start is not needed
class DraftStoreTest {
    /**
     * A new in-memory database is built before each test, so no test sees another test's rows.
     */
    private lateinit var db: CommonDatabase
    private lateinit var tickets: TicketRepository
    private lateinit var drafts: DraftFavoriteRepository

    @Before
    fun setUp() {
        db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), CommonDatabase::class.java).build()
        stopKoin() // a program started by an earlier test in this JVM leaves its Koin running
        // The module registers this database's DAOs and the coroutine contexts, so anything that
        // resolves them from Koin during a test works on the in-memory database.
        startKoin {
            modules(module {
                single { CoroutineContexts() }
                single { db.draftDao() }
                single { db.favoriteDao() }
            })
        }
        // Retrofit needs a base URL to build. The ApiService, FormBuilderApi and AuthService
        // created from it are the three arguments TicketRepository's constructor takes.
        val retrofit = Retrofit.Builder().baseUrl("http://127.0.0.1/").build()
        tickets = TicketRepository(retrofit.create(ApiService::class.java), retrofit.create(FormBuilderApi::class.java),
            retrofit.create(AuthService::class.java))
        drafts = DraftFavoriteRepository()
    }

    @After
    fun tearDown() {
        stopKoin()
        // Closed after stopKoin, so no Koin single is left holding a closed database.
        db.close()
    }

    /**
     * An id of 0 saves a new draft, while an existing id saves over that draft. The last argument
     * is the ticket status, and the new or reused id comes back as a Long.
     */
    private fun save(id: Long, service: String, status: Int): Long = runBlocking {
        (tickets.saveDraftGarrodor(id, 3201, 1, service, 7, "3201010101", 12, "Untuk melamar kerja", null,
            arrayListOf<Any>(), null, null, status) as Success).data as Long
    }

    @Suppress("UNCHECKED_CAST")
    private fun list(q: String?): List<DraftDomainDao> = runBlocking {
        (drafts.searchDrafts(3201, 0, 10, q) as Success).data as List<DraftDomainDao>
    }

    @Test
    fun draftIsSavedReopenedSearchedAndDeleted() = runBlocking {
        val first = save(0, "Surat Keterangan Domisili", 1)
        // Keeps the two saves a few milliseconds apart, so that their newest-first order is not a
        // tie.
        Thread.sleep(5)
        val second = save(0, "Izin Keramaian", 1)

        val reopened = (tickets.getDraftById(first) as Success).data as DraftGarrodorDomainDao
        assertEquals("Surat Keterangan Domisili", reopened.draftDomainDao?.serviceName)
        assertEquals("Untuk melamar kerja", reopened.description)
        assertEquals(12, reopened.dinasId)

        // Newest first: the second save comes before the first.
        assertEquals(listOf(second, first), list(null).map { it.id })
        assertEquals(listOf(first), list("Domisili").map { it.id })

        // Saved again under its id with ticket status 4: the same row, no longer listed.
        save(first, "Surat Keterangan Domisili", 4)
        assertEquals(listOf(second), list(null).map { it.id })

        drafts.deleteDraft(second)
        assertTrue(list(null).isEmpty())
        // Once deleted, the draft can no longer be loaded by its id.
        assertTrue(tickets.getDraftById(second) !is Success)
    }

    @Test
    fun favouriteCountsUpAndTopFiveAreByCount() = runBlocking {
        // A new favourite takes the clock's millisecond as its id, so the saves are a moment apart.
        for (i in 1..6) { drafts.saveFavorite("miterio://service/$i", "Kab. Bogor", 3201, "Layanan $i", i); Thread.sleep(5) }
        // Service 4 is saved two more times on top of its save in the loop, which brings its count
        // to 3, above the 1 of every other favourite.
        drafts.saveFavorite("miterio://service/4", "Kab. Bogor", 3201, "Layanan 4", 4)
        drafts.saveFavorite("miterio://service/4", "Kab. Bogor", 3201, "Layanan 4", 4)

        @Suppress("UNCHECKED_CAST")
        val top = (drafts.getTopFavorites(3201) as Success).data as List<app.model.FavoriteEntity>
        // Six favourites exist, but the top list holds at most five.
        assertEquals(5, top.size)
        // Ordered by count, so the favourite with count 3 comes first.
        assertEquals("Layanan 4", top[0].serviceName)
        assertEquals(3, top[0].count)
    }
}
