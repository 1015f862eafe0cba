package id.fendador.miterio.requests

import androidx.lifecycle.SavedStateHandle
import app.config2.PrefsUtil
import app.externaldata.DraftLoader
import app.externaldata.FormBuilderLoader
import app.externaldata.LoadSelectedAreaLambda
import co.id.valdevel.domain_garrodor.data.DraftGarrodorDomainDao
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

    /** The form's view model with the program's own bindings, and service 201's form (Izin Usaha Mikro) loaded into it. */
    private fun formOf201(run: AppRun): CreateMyRequestViewModel {
        val koin = GlobalContext.get()
        val vm = CreateMyRequestViewModel(SavedStateHandle(), koin.get(), koin.get(), koin.get(), koin.get(), koin.get())
        vm.launchSafe(FormBuilderLoader(vm, 201, false))
        assertTrue(run.waitFor({ vm.sessionResult.value is ValueHolder<*> }, Duration.ofSeconds(10)))
        return vm
    }

    @Test
    fun theServicesFormLoadsAndIsSubmittedAsATicket() {
        AppRun.start().use { run ->
            val base = run.backend.baseUrl()
            val token = signIn(run)
            val vm = formOf201(run)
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
            detail.setRequestProperty("Authorization", "Bearer " + token)
            val ticket = detail.inputStream.reader().readText()
            assertTrue(ticket, ticket.contains("Siti Aminah") && ticket.contains("Izin Usaha Mikro"))
        }
    }

    @Test
    fun aFormSavedAsADraftIsListedInTheDraftsAndReopensWithItsAnswers() {
        AppRun.start().use { run ->
            signIn(run)
            PrefsUtil.putPreference("SELECTED_AREA", "{\"id\":3201,\"name\":\"Bogor\",\"kabupatenKotaId\":3201}")
            val vm = formOf201(run)
            val form = vm.getSavedFormBuilder()!!
            form.elements.first { it.elementId == 11 }.elementResult = ElementResultDomainDao(elementId = 11, question = "Nama Lengkap", value = "Budi Santoso", rawValue = "Budi Santoso", presence = 1, type = 1)

            // "save as a draft": kept on the device as a draft of type 3 for the area
            vm.launchSafe(LoadSelectedAreaLambda(vm, "Izin Usaha Mikro", 201, 0L, 3, 0, null, form, null, null, 0))
            run.waitFor({ vm.loadingState.value is ValueHolder<*> }, Duration.ofSeconds(10))
            assertTrue(describe(vm.loadingState.value), vm.loadingState.value is ValueHolder<*>)
            val draftId = (vm.loadingState.value as ValueHolder<*>).value as Long

            run.open("miterio://feature_draft")
            assertTrue(run.screenText(), run.waitFor({ run.screenText().contains("Izin Usaha Mikro") }, Duration.ofSeconds(10)))

            // reopening the draft gives the service and the answer back
            vm.launchSafe(DraftLoader(draftId, vm))
            assertTrue(run.waitFor({ vm.draftBuilder.value is ValueHolder<*> }, Duration.ofSeconds(10)))
            val draft = (vm.draftBuilder.value as ValueHolder<*>).value as DraftGarrodorDomainDao
            assertEquals(201, draft.draftDomainDao!!.serviceId)
            assertEquals("Budi Santoso", draft.formResult!!.elements.first { it.elementId == 11 }.elementResult!!.value)
        }
    }
}
