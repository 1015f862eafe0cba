/*
 * Drives the app's own TicketRepository, taken from Koin as the app wires it, against the backend
 * that AppRun starts. The tokens are stored first, because saveDraft sends its calls as the
 * signed-in user. The first saveDraft call sends a form that lacks required answers and must
 * return a Failure that carries the server's message. The second sends all four answers and must
 * return a Success with a new ticket id, which is then read back from tickets/detail. Koin is
 * stopped after each test, so the next AppRun starts a new container.
 */
package id.fendador.miterio.requests

import co.id.valdevel.domain_garrodor.data.CreateTicketDomainDao
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.valdevel.domain_form_builder.data.AttachmentDomainDao
import com.valdevel.domain_form_builder.data.ElementResultDomainDao
import com.valdevel.domain_form_builder.data.FormBuilderResultDomainDao
import common.result.Failure
import common.result.Success
import id.fendador.miterio.AppRun
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import session.SessionStore
import ticket.TicketRepository
import java.io.File
import java.net.HttpURLConnection
import java.net.URL

/**
 * The submit (TicketRepository.saveDraft, the ticket repository of the request form): the filled form goes
 * to tickets/create as element_id[i]/value[i]/presence[i] with the attachment as files[0]; the stand-in checks
 * the form's required answers, so a form without them is refused with the server's message.
 */
@RunWith(RobolectricTestRunner::class)
class SubmitTicketTest {

    @After
    fun stopKoin() = org.koin.core.context.stopKoin()

    /**
     * Each answer gets the same string as value and rawValue and presence 1; the type is passed on
     * as given.
     */
    private fun answer(id: Int, question: String, value: String, type: Int) =
        ElementResultDomainDao(elementId = id, question = question, value = value, rawValue = value, presence = 1, type = type)

    @Test
    fun aFilledFormIsSubmittedAsATicketWithItsAttachment() {
        AppRun.start().use { run ->
            val base = run.backend.baseUrl()
            CatalogueSteps.storeTokens(run) // signed in as the citizen of the seed

            val tickets = KoinJavaComponent.get<TicketRepository>(TicketRepository::class.java) // as the app wires it
            // The file only has to exist with some bytes, because saveDraft gets just its path as
            // the attachment. The same file is sent with both calls.
            val scan = File.createTempFile("surat-pengantar", ".pdf").apply { writeText("%PDF-1.4 surat pengantar RT") }

            // Only element 11 is answered here, so elements 12 to 14 are missing and the server
            // refuses the form.
            val incomplete = FormBuilderResultDomainDao(1, 0, arrayListOf(answer(11, "Nama Lengkap", "Siti Aminah", 1)))
            val refused = runBlocking {
                tickets.saveDraft(0, 3201, 201, arrayListOf(), null, incomplete, arrayListOf(AttachmentDomainDao().apply { filePath = scan.path }), null, null, null, null)
            }
            assertTrue(refused is Failure)
            // The server's refusal reaches the test as the message of httpError.throwable. It is
            // matched by a fragment, and the whole message is the failure text, so a mismatch
            // shows what came back.
            assertTrue((refused as Failure).httpError.throwable?.message.orEmpty(), refused.httpError.throwable?.message.orEmpty().contains("wajib diisi"))

            val form = FormBuilderResultDomainDao(1, 0, arrayListOf(
                answer(11, "Nama Lengkap", "Siti Aminah", 1), answer(12, "NIK", "3201010101010001", 3),
                answer(13, "Alamat", "Jl. Merdeka 1, Cibinong", 2), answer(14, "Keperluan", "baru", 6)))
            val created = runBlocking {
                tickets.saveDraft(0, 3201, 201, arrayListOf(), null, form, arrayListOf(AttachmentDomainDao().apply { filePath = scan.path }), null, null, null, null)
            }
            assertTrue(created.toString(), created is Success)
            // Success.data is cast to CreateTicketDomainDao. A zero or negative id fails the check
            // that follows.
            val ticketId = ((created as Success).data as CreateTicketDomainDao).ticketId
            assertTrue(ticketId > 0)

            // The detail is read over a plain connection, outside the repository, with its own
            // Authorization header.
            val detail = URL(base + "tickets/detail/$ticketId").openConnection() as HttpURLConnection
            detail.setRequestProperty("Authorization", "CTL-BEARER " + SessionStore.getUserId())
            val ticket: JsonObject = JsonParser.parseString(detail.inputStream.reader().readText()).asJsonObject.getAsJsonObject("data")
            assertEquals(201, ticket.get("TicketCategoryId").asInt)
            // Exactly one stored file is expected: the one attachment that was sent with the
            // accepted form.
            assertEquals(1, ticket.getAsJsonArray("files").size())
        }
    }
}
