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
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/**
 * C5's jobs on the request form's view model (the form screen itself, CreateMyRequestFragment, is not
 * built yet): the service's form loads from the stand-in (FormBuilderLoader), and the filled form is
 * submitted as a ticket of the citizen's area (SelectAreaLambda → CreateQueueTicketLambda → tickets/create).
 */
class CreateRequestFormTest : AppTest() {

    private fun describe(state: Any?) = if (state is app.state.ErrorEvent) "" + state.throwable?.message else "" + state

    @Test
    fun theServicesFormLoadsAndIsSubmittedAsATicketWithItsAttachment() {
        AppRun.start().use { run ->
            val base = run.backend.baseUrl()
            val login = URL(base + "auth/login").openConnection() as HttpURLConnection
            login.requestMethod = "POST"
            login.doOutput = true
            login.setRequestProperty("Content-Type", "application/json")
            login.outputStream.use { it.write("{\"userIdentifier\":\"warga@example.id\",\"password\":\"Rahasia123\"}".toByteArray()) }
            val tokens = JsonParser.parseString(login.inputStream.reader().readText()).asJsonObject.getAsJsonObject("data")
            SessionStore.saveAccessToken(tokens.get("accessToken").asString)
            SessionStore.saveRefreshToken(tokens.get("refreshToken").asString)

            val koin = GlobalContext.get()
            val vm = CreateMyRequestViewModel(SavedStateHandle(), koin.get(), koin.get(), koin.get(), koin.get(), koin.get())

            // service 201 (Izin Usaha Mikro): its form, no attachment slots
            vm.launchSafe(FormBuilderLoader(vm, 201, false))
            assertTrue(run.waitFor({ vm.sessionResult.value is ValueHolder<*> }, Duration.ofSeconds(10)))
            val form = vm.getSavedFormBuilder()!!
            assertEquals(listOf("Nama Lengkap", "NIK", "Alamat", "Keperluan"), form.elements.map { it.label })
            assertEquals(0, vm.getAttachments().size)

            // the citizen fills the required answers
            val answers = mapOf(11 to "Siti Aminah", 12 to "3201010101010001", 14 to "baru")
            val result = FormBuilderResultDomainDao(form.formId, form.formResultId, ArrayList(form.elements.filter { it.elementId in answers }.map {
                ElementResultDomainDao(elementId = it.elementId, question = it.label, value = answers[it.elementId], rawValue = answers[it.elementId], presence = it.presence, type = it.type)
            }))

            vm.launchSafe(SelectAreaLambda(vm, false, "Izin Usaha Mikro", "", 201, 0L, 3201, 201, result, null, 0))
            run.waitFor({ (vm.dayResult.value as? ValueHolder<*>)?.value is CreateTicketDomainDao }, Duration.ofSeconds(10))
            assertTrue(describe(vm.dayResult.value), (vm.dayResult.value as? ValueHolder<*>)?.value is CreateTicketDomainDao)
            val ticketId = ((vm.dayResult.value as ValueHolder<*>).value as CreateTicketDomainDao).ticketId

            val detail = URL(base + "tickets/detail/$ticketId").openConnection() as HttpURLConnection
            detail.setRequestProperty("Authorization", "Bearer " + tokens.get("accessToken").asString)
            val ticket = detail.inputStream.reader().readText()
            assertTrue(ticket, ticket.contains("Siti Aminah") && ticket.contains("Izin Usaha Mikro"))
        }
    }
}
