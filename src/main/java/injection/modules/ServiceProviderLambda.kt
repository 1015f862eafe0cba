package injection.modules

import app.api.ApiClient2
import app.service.ApiService
import app.params.b_2
import rk.c_2

object ServiceProviderLambda : (c_2, b_2) -> ApiClient2 {
    /**
     * Builds a new client around the ApiService resolved from the same scope, with no qualifier.
     */
    override fun invoke(s: c_2, p: b_2): ApiClient2 =
        ApiClient2(s.a(null, ApiService::class, null) as ApiService)
}
