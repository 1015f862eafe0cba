/*
 * Supplies the provider functions that the network modules register: a Gson converter factory, a
 * Retrofit client whose timeouts and base URL come from resources and preferences, and plain
 * constructors for the repository and the auth view model. Each provider ignores its parameters,
 * and only the Retrofit provider reads from the scope.
 */
package app.network.di

import android.content.Context
import android.text.TextUtils
import app.cache.CertificatePinnerFactory
import app.cache.IntegerIds
import app.cache.ResponseErrorHandler
import app.config2.PrefsUtil
import app.repository.NetworkRepository
import com.valdevel.component_base_network.utils.CheckAuthViewModel
import com.valdevel.core.ValdevelApp
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.text.DateFormat
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The Retrofit provider reads the timeout through ValdevelApp.application with !!, so it throws
 * NullPointerException if it is resolved before the application is set. The value is applied in
 * seconds to connect, read and write separately; for example, a resource of 30 gives three
 * 30-second limits.
 */
object NetworkProviders {

  // Builds the Gson converter factory.
  val GSON_FACTORY: (Scope, ParametersHolder) -> GsonConverterFactory = {
    _, _ ->
      val gsonBuilder = GsonBuilder()
      gsonBuilder.setDateFormat(DateFormat.DEFAULT)
      gsonBuilder.serializeNulls()
      val gson: Gson = gsonBuilder.create()
      GsonConverterFactory.create(gson)
  }

  // Builds the HTTP client and the Retrofit instance pointed at the configured base URL.
  val RETROFIT_FACTORY: (Scope, ParametersHolder) -> Retrofit = {
    scope, _ ->
      val clientBuilder: OkHttpClient.Builder = CertificatePinnerFactory.create()
      val context: Context? = ValdevelApp.application
      val timeout = context!!.resources.getInteger(IntegerIds.network_request_timeout).toLong()
      val unit = TimeUnit.SECONDS
      clientBuilder.connectTimeout(timeout, unit)
      clientBuilder.readTimeout(timeout, unit)
      clientBuilder.writeTimeout(timeout, unit)
      clientBuilder.addInterceptor(ResponseErrorHandler())
      val client = clientBuilder.build()
      var baseURL = PrefsUtil.getPreference("URL_TARGET_FENDADOR_API")
      if (TextUtils.isEmpty(baseURL)) {
        // This branch runs only when the stored preference is null or empty. The when matches the
        // constant "prod", so the else host is the one chosen.
        baseURL = when ("prod") {
          "dev" -> "https://testapi.publicportal.example/"
          "demo" -> "https://demo.api.publicportal.example/"
          else -> "https://api.publicportal.example/"
        }
      }
      // Retrofit rejects a base URL without the trailing slash.
      Retrofit.Builder()
        .baseUrl(baseURL!!)
        .client(client)
        .addConverterFactory(scope.get<Converter.Factory>())
        .build()
  }

  /**
   * Each call builds a new repository; whether one is shared depends on the kind it is registered
   * under.
   */
  val REPOSITORY_FACTORY: (Scope, ParametersHolder) -> NetworkRepository = {
    _, _ -> NetworkRepository()
  }

  val VIEW_MODEL_FACTORY: (Scope, ParametersHolder) -> CheckAuthViewModel = {
    _, _ -> CheckAuthViewModel()
  }
}
