/*
 * Koin invokes this with the scope doing the lookup and the call's parameters, which are ignored.
 * The repository branch resolves ApiService from that same scope, so it relies on an ApiService
 * definition being reachable there.
 */
package app.di.definitions

import app.blog.api.ApiService
import app.blog3.BlogRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

/**
 * Koin definitions: index 0 creates the API service from Retrofit, any other index the repository.
 */
class ComponentLookupLambda(private val index: Int) : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(p1: Scope, p2: ParametersHolder): Any {
        return when (index) {
            0 -> p1.get<Retrofit>(Retrofit::class, null, null)
                .create(ApiService::class.java)
            else -> BlogRepository(
                p1.get<ApiService>(ApiService::class, null, null),
            )
        }
    }

    companion object {
        /**
         * Index 0, used by ModuleConfigLambda as the ApiService singleton's creation code.
         */
        val equals: ComponentLookupLambda = ComponentLookupLambda(0)
        /**
         * Index 1, used by ModuleConfigLambda's factory definition.
         */
        val wrap: ComponentLookupLambda = ComponentLookupLambda(1)
    }
}
