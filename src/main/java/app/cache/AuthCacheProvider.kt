/*
 * A function object that, each time it is invoked, resolves a ScopedService from Koin with the
 * stored qualifier and parameters.
 */
package app.cache

import app.network.ScopedService
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class AuthCacheProvider(
    private val koin: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> Any? {
    override fun invoke(): Any? =
        koin.getKoin().get(ScopedService::class, qualifier, parameters)
}
