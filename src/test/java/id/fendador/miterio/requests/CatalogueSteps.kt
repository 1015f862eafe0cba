package id.fendador.miterio.requests

import com.google.gson.JsonParser
import id.fendador.miterio.AppRun
import org.junit.Assert.assertTrue
import session.SessionStore
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/** Shared steps of the catalogue tests. */
object CatalogueSteps {
    /** The citizen logs in on the backend and opens the profile, which stores the signed-in user as the app does. */
    fun signIn(run: AppRun) {
        val login = URL(run.backend.baseUrl() + "auth/login").openConnection() as HttpURLConnection
        login.requestMethod = "POST"
        login.doOutput = true
        login.setRequestProperty("Content-Type", "application/json")
        login.outputStream.use { it.write("{\"userIdentifier\":\"warga@example.id\",\"password\":\"Rahasia123\"}".toByteArray()) }
        val tokens = JsonParser.parseString(login.inputStream.reader().readText()).asJsonObject.getAsJsonObject("data")
        SessionStore.saveAccessToken(tokens.get("accessToken").asString)
        SessionStore.saveRefreshToken(tokens.get("refreshToken").asString)
        run.open("miterio://feature_user_account")
        assertTrue(run.waitFor({ !SessionStore.isNotLoggedIn() }, Duration.ofSeconds(10)))
    }
}
