/*
 * Resolves an OperationalHourRepository from the component's root Koin scope, passing the stored
 * qualifier and parameter factory. The result is typed Any, so callers must cast it. The opt-in
 * covers Koin's internal API used to reach the root scope.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package app.service

import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier as KoinQualifier
import repository.OperationalHourRepository

class KoinLazyResolver(
    private val koinComponent: KoinComponent,
    private val qualifier: KoinQualifier?,
    private val parameterFactory: (() -> ParametersHolder)?
) : Function0<Any> {

    override fun invoke(): Any {
        val scope = koinComponent.getKoin().scopeRegistry.rootScope

        val clz = OperationalHourRepository::class

        return scope.get(clz, qualifier, parameterFactory)
    }
}
