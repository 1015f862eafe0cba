/*
 * Registers a Koin factory for ApiClient whose instances come from ServiceProviderLambda, one per
 * request.
 */
package injection.modules

import org.koin.core.module.Module
import usecase.ApiClient

object ModuleRegistrar : (Module) -> Unit {
    override fun invoke(m: Module) {
        m.factory<ApiClient>(definition = ServiceProviderLambda)
    }
}
