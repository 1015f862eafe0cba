/*
 * Provides the shared catalogue and form steps. signIn logs the seed citizen in through
 * storeTokens and then opens the profile, which stores the user as the app does. login posts
 * credentials to the backend's auth/login. field finds a form element's view through
 * FormWidgetUtils.viewKey. fillAndSend fills form 1 and submits it. formOf builds a form view
 * model from the Koin bindings outside any screen and waits until the service's form is loaded.
 */
package id.fendador.miterio.requests

import android.view.View
import android.widget.EditText
import android.widget.Spinner
import androidx.lifecycle.SavedStateHandle
import app.formbuilder.ui.FormWidgetUtils
import app.externaldata.FormBuilderLoader
import app.state.ValueHolder
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.valdevel.feature_garrodor.ui.create.CreateMyRequestViewModel
import com.valdevel.feature_garrodor.ui.create.form.CreateMyRequestFragment
import id.fendador.miterio.AppRun
import id.fendador.miterio.R
import org.junit.Assert.assertTrue
import org.koin.core.context.GlobalContext
import session.SessionStore
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/** Shared steps of the catalogue and request-form tests. */
object CatalogueSteps {
    /** The citizen logs in on the backend and opens the profile, which stores the signed-in user as the app does. */
    fun signIn(run: AppRun) {
        // Tokens alone do not mark the session as logged in; the wait holds until the profile
        // screen has stored the user.
        storeTokens(run)
        run.open("miterio://feature_user_account")
        assertTrue(run.waitFor({ !SessionStore.isNotLoggedIn() }, Duration.ofSeconds(10)))
    }

    /** Signs [email] (the seed's citizen unless given) in on the backend (tokens stored as the login stores them); gives the access token. */
    @JvmOverloads
    fun storeTokens(run: AppRun, email: String = "warga@example.id", password: String = "Rahasia123"): String {
        val tokens = login(run, email, password)
        // Both tokens are saved, as the login screen saves them.
        SessionStore.saveAccessToken(tokens.get("accessToken").asString)
        SessionStore.saveRefreshToken(tokens.get("refreshToken").asString)
        return tokens.get("accessToken").asString
    }

    /** [email]'s tokens from the backend's login; the app's session is left as it is. */
    fun login(run: AppRun, email: String, password: String): JsonObject {
        // Posts the JSON credentials and returns the reply's "data" object. HttpURLConnection
        // throws when inputStream is read after an error status, so a failed login raises an
        // exception instead of returning.
        val login = URL(run.backend.baseUrl() + "auth/login").openConnection() as HttpURLConnection
        login.requestMethod = "POST"
        login.doOutput = true
        login.setRequestProperty("Content-Type", "application/json")
        // Kotlin's toByteArray encodes the body as UTF-8.
        login.outputStream.use { it.write("{\"userIdentifier\":\"$email\",\"password\":\"$password\"}".toByteArray()) }
        return JsonParser.parseString(login.inputStream.reader().readText()).asJsonObject.getAsJsonObject("data")
    }

    /** The view of form element [id] on the request form showing. */
    @JvmStatic
    fun <T : View> field(run: AppRun, id: Int): T {
        val form = run.screen() as CreateMyRequestFragment
        // The element with that id is looked up in savedFormBuilder, and its key is the tag of its
        // view. The form must already be loaded, or !! throws, and an absent id makes first throw.
        return form.createBinding.formContainer.findViewWithTag(FormWidgetUtils.viewKey(form.createRequestViewModel.savedFormBuilder!!.elements.first { it.elementId == id }))
    }

    /** Form 1's answers (name, NIK, the purpose's first choice) filled on the form showing, then "Kirim" until the success sheet shows. */
    @JvmStatic
    fun fillAndSend(run: AppRun, name: String, nik: String) {
        // Elements 11 and 12 are form 1's name and NIK fields.
        field<EditText>(run, 11).setText(name)
        field<EditText>(run, 12).setText(nik)
        // Selection 1 is the purpose's first choice after position 0.
        field<Spinner>(run, 14).setSelection(1)
        (run.screen() as CreateMyRequestFragment).createBinding.btnSubmit.performClick()
        // Submitting is asynchronous, so the step waits up to 10 s for the success text.
        assertTrue(run.screenText(), run.waitFor({ run.screenText().contains(run.activity().getString(R.string.request_service_success)) }, Duration.ofSeconds(10)))
    }

    /** The form's view model with the program's own bindings, and [service]'s form loaded into it. */
    fun formOf(run: AppRun, service: Int): CreateMyRequestViewModel {
        // The five koin.get() calls are resolved from the global Koin context by the constructor's
        // parameter types.
        val koin = GlobalContext.get()
        val vm = CreateMyRequestViewModel(SavedStateHandle(), koin.get(), koin.get(), koin.get(), koin.get(), koin.get())
        // The false argument is passed to FormBuilderLoader as it stands.
        vm.launchSafe(FormBuilderLoader(vm, service, false))
        // The wait holds until sessionResult holds a ValueHolder, which marks the form as loaded.
        assertTrue(run.waitFor({ vm.sessionResult.value is ValueHolder<*> }, Duration.ofSeconds(10)))
        return vm
    }
}
