package injection.modules

import app.api.ApiClient
import app.tracking.ClickTracker
import app.registry.a_2

object ModuleRegistrar : (a_2) -> Unit {
    override fun invoke(m: a_2) {
        // Registers ServiceProviderLambda as a factory, so each request for ApiClient gets a new
        // instance.
        Pair(m, ClickTracker.createFactory(kk.b_2(qk.d_2.f, ApiClient::class, null, ServiceProviderLambda, kk.d_2.Factory, emptyList()), m, com.google.gson.internal.d_2.n(ApiClient::class, null, qk.d_2.f)))
    }
}
