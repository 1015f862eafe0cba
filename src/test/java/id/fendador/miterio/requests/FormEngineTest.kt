package id.fendador.miterio.requests

import androidx.lifecycle.SavedStateHandle
import app.externaldata.FormBuilderLoader
import app.externaldata.SelectAreaLambda
import app.state.ValueHolder
import co.id.valdevel.domain_garrodor.data.CreateTicketDomainDao
import com.google.gson.JsonParser
import com.valdevel.domain_form_builder.data.ElementResultDomainDao
import com.valdevel.domain_form_builder.data.FormBuilderResultDomainDao
import com.valdevel.feature_garrodor.ui.create.CreateMyRequestViewModel
import id.fendador.miterio.AppRun
import id.fendador.miterio.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import session.SessionStore
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/**
 * The form engine's jobs (issue #7) through the request form's view model and the form builder, the
 * way the form screen drives them: a service's required attachment goes with the ticket.
 */
class FormEngineTest : AppTest() {

    /** Signs the seed's citizen in (tokens stored as the login stores them); gives the access token. */
    private fun signIn(run: AppRun): String {
        val login = URL(run.backend.baseUrl() + "auth/login").openConnection() as HttpURLConnection
        login.requestMethod = "POST"
        login.doOutput = true
        login.setRequestProperty("Content-Type", "application/json")
        login.outputStream.use { it.write("{\"userIdentifier\":\"warga@example.id\",\"password\":\"Rahasia123\"}".toByteArray()) }
        val tokens = JsonParser.parseString(login.inputStream.reader().readText()).asJsonObject.getAsJsonObject("data")
        SessionStore.saveAccessToken(tokens.get("accessToken").asString)
        SessionStore.saveRefreshToken(tokens.get("refreshToken").asString)
        return tokens.get("accessToken").asString
    }

    private fun formOf(run: AppRun, service: Int): CreateMyRequestViewModel {
        val koin = GlobalContext.get()
        val vm = CreateMyRequestViewModel(SavedStateHandle(), koin.get(), koin.get(), koin.get(), koin.get(), koin.get())
        vm.launchSafe(FormBuilderLoader(vm, service, false))
        assertTrue(run.waitFor({ vm.sessionResult.value is ValueHolder<*> }, Duration.ofSeconds(10)))
        return vm
    }

    @Test
    fun aServicesRequiredAttachmentIsSentWithTheTicket() {
        AppRun.start().use { run ->
            val token = signIn(run)
            // service 101 (Kartu Keluarga) asks for the applicant's KTP: missing until a file is picked
            val vm = formOf(run, 101)
            assertEquals(listOf("KTP"), vm.missingFileNames)
            val scan = File.createTempFile("ktp", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
            vm.getAttachments()[0].filePath = scan.path
            assertEquals(0, vm.missingFileNames.size)

            val form = vm.getSavedFormBuilder()!!
            val answers = mapOf(11 to "Siti Aminah", 12 to "3201010101010001", 14 to "baru")
            val result = FormBuilderResultDomainDao(form.formId, form.formResultId, ArrayList(form.elements.filter { it.elementId in answers }.map {
                ElementResultDomainDao(elementId = it.elementId, question = it.label, value = answers[it.elementId], rawValue = answers[it.elementId], presence = it.presence, type = it.type)
            }))
            vm.launchSafe(SelectAreaLambda(vm, false, "miterio://feature_garrodor_create/Kartu Keluarga/-1/101/1/false/-1", "Kartu Keluarga", 101, 0L, 3201, -1, result, null, 0))
            run.waitFor({ (vm.submitResult.value as? ValueHolder<*>)?.value is CreateTicketDomainDao }, Duration.ofSeconds(10))
            val created = (vm.submitResult.value as? ValueHolder<*>)?.value
            assertTrue("" + vm.submitResult.value + " " + (vm.submitResult.value as? app.state.ErrorEvent)?.throwable?.message, created is CreateTicketDomainDao)

            val detail = URL(run.backend.baseUrl() + "tickets/detail/${(created as CreateTicketDomainDao).ticketId}").openConnection() as HttpURLConnection
            detail.setRequestProperty("Authorization", "Bearer $token")
            val ticket = detail.inputStream.reader().readText()
            assertTrue(ticket, ticket.contains(scan.name) && ticket.contains("\"KTP\""))
        }
    }
}
