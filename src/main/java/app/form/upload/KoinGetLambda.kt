/*
 * Resolves a ScopedService from the Koin root scope each time it is invoked, forwarding the stored
 * qualifier and parameter lambda.
 */
package app.form.upload

import org.koin.core.component.KoinComponent
import app.network.ScopedService
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier as KoinQualifier

/**
 * Resolves a [ScopedService] from the root scope of [koinComponent]'s Koin instance.
 */
class KoinGetLambda(
    private val koinComponent: KoinComponent,
    private val qualifier: KoinQualifier,
    private val parameters: () -> Any?,
) : Function0<Any?> {
    /**
     * The opt-in is needed because the scope registry is marked as internal Koin API.
     */
    @OptIn(KoinInternalApi::class)
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        val scope = koinComponent.getKoin().scopeRegistry.rootScope
        // The root scope is used whatever scope the component has, and the parameter lambda is
        // cast to Koin's parameter-definition type without a check.
        return scope.get<ScopedService>(qualifier = qualifier, parameters = parameters as () -> ParametersHolder)
    }
}
