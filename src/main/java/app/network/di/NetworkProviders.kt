package app.network.di

import android.content.Context
import android.text.TextUtils
import app.cache.Holder
import app.cache.IntegerIds
import app.cache.ResponseErrorHandler
import app.config2.PrefsUtil
import app.repository.NetworkRepository
import com.valdevel.component_base_network.utils.CheckAuthViewModel
import com.valdevel.core.ValdevelApp
import com.google.gson.k_2
import com.google.gson.l_2
import ej.h1_2
import ej.j1_2
import ej.w0_2
import ej.y0_2
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.Objects
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import tk.a1_2
import tk.b1_2
import tk.g_2
import tk.h0_2
import tk.i_2
import tk.q_2
import tk.r_2
import tk.u0_2
import tk.v_2

/**
 * Holds the dependency-injection factory lambdas for the HTTP stack, repository and auth view
 * model; each lambda takes the resolving scope and its parameters.
 */
object NetworkProviders {

  // Builds the Gson converter factory.
  val GSON_FACTORY: (rk.c_2, ok.b_2) -> uk.a_2 = {
    _, _ ->
      val gsonBuilder = l_2()
      gsonBuilder.b = 2
      gsonBuilder.k = true
      val gson: k_2 = gsonBuilder.a()
      uk.a_2(gson)
  }

  // Builds the HTTP client and the Retrofit instance pointed at the configured base URL.
  val RETROFIT_FACTORY: (rk.c_2, ok.b_2) -> b1_2 = {
    scope, _ ->
      val clientBuilder: h1_2 = Holder.createClientBuilder()
      val context: Context? = ValdevelApp.application
      val timeout = context!!.resources.getInteger(IntegerIds.network_request_timeout).toLong()
      val unit = TimeUnit.SECONDS
      clientBuilder.A = fj.b_2.b(timeout, unit)
      clientBuilder.z = fj.b_2.b(timeout, unit)
      clientBuilder.y = fj.b_2.b(timeout, unit)
      clientBuilder.c.add(ResponseErrorHandler())
      val client = j1_2(clientBuilder)
      val retrofitBuilder = a1_2()
      var baseURL = PrefsUtil.getPreference("URL_TARGET_FENDADOR_API")
      if (TextUtils.isEmpty(baseURL)) {
        // The selector is the literal "prod", so this fallback always picks the last branch unless
        // the stored preference is non-empty.
        baseURL = when ("prod") {
          "dev" -> "https://testapi.publicportal.example/"
          "demo" -> "https://demo.api.publicportal.example/"
          else -> "https://api.publicportal.example/"
        }
      }
      Objects.requireNonNull(baseURL, "baseUrl == null")
      val urlBuilder = w0_2()
      urlBuilder.b(null, baseURL)
      val httpUrl: y0_2 = urlBuilder.a()
      val pathSegments = httpUrl.f
      if ("" != pathSegments[pathSegments.size - 1]) {
        // A base URL whose last path segment is not empty lacks the trailing slash; relative
        // endpoint paths would then replace its last segment, so it is rejected up front.
        throw IllegalArgumentException("baseUrl must end in /: $httpUrl")
      }
      retrofitBuilder.c = httpUrl
      retrofitBuilder.b = client
      val converterFactory = scope.a(null, r_2::class, null) as r_2
      val registeredConverters = retrofitBuilder.d
      Objects.requireNonNull(converterFactory, "factory == null")
      registeredConverters.add(converterFactory)
      if (retrofitBuilder.c == null) {
        // Cannot trigger after the assignment above, since the parsed URL is never null; kept as
        // the builder's own precondition.
        throw IllegalStateException("Base URL required.")
      }
      val configuredCallFactory = retrofitBuilder.b
      val callFactory: ej.o_2 = configuredCallFactory ?: j1_2()
      val platform: u0_2 = retrofitBuilder.a
      val executor: Executor = platform.a()
      val callAdapterFactories = ArrayList<i_2>(retrofitBuilder.e)
      val defaultCallAdapter = v_2(executor)
      // Platform-specific adapters and converters are only added when the platform supports them.
      val platformExtras = if (platform.a) 1 else 0
      callAdapterFactories.addAll(
        if (platformExtras != 0) Arrays.asList<i_2>(q_2.a, defaultCallAdapter)
        else Collections.singletonList<i_2>(defaultCallAdapter)
      )
      val converterFactories = ArrayList<r_2>(registeredConverters.size + 1 + platformExtras)
      converterFactories.add(g_2())
      converterFactories.addAll(registeredConverters)
      converterFactories.addAll(
        if (platformExtras != 0) Collections.singletonList<r_2>(h0_2.a) else Collections.emptyList()
      )
      b1_2(
        callFactory,
        retrofitBuilder.c,
        Collections.unmodifiableList(converterFactories),
        Collections.unmodifiableList(callAdapterFactories),
        executor
      )
  }

  /**
   * Builds a fresh repository on every resolution; it takes no dependencies from the scope.
   */
  val REPOSITORY_FACTORY: (rk.c_2, ok.b_2) -> NetworkRepository = {
    _, _ -> NetworkRepository()
  }

  /**
   * Builds the auth view model with no injected dependencies; its lifetime is decided by the
   * module that registers it.
   */
  val VIEW_MODEL_FACTORY: (rk.c_2, ok.b_2) -> CheckAuthViewModel = {
    _, _ -> CheckAuthViewModel()
  }
}
