package app.blog3

import app.network.ScopedService
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Resolves [ScopedService] from the root Koin scope with the captured [qualifier]
 * and [parametersProvider].
 */
class KoinResolveLambda(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parametersProvider: ParametersDefinition?,
) : () -> Any? {
    /**
     * Resolution runs on every call, not at construction, so each invocation asks the root scope
     * again with the same qualifier and parameters.
     */
    override fun invoke(): Any? {
        return component.getKoin().get<ScopedService>(qualifier, parametersProvider)
    }
}
