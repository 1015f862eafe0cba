/*
 * Supplies a DraftDao on demand by resolving it from the root scope of the component's Koin
 * instance, using the stored qualifier and parameter supplier.
 */
package draft.data

import dao.DraftDao
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class KoinGetLambdaAlt (
    private val component: KoinComponent,
    private val qualifier: Qualifier,
    private val parameters: () -> ParametersHolder
) : () -> DraftDao {
    /**
     * Reaching the scope registry is internal Koin API, which requires this opt-in.
     */
    @OptIn(KoinInternalApi::class)
    override fun invoke(): DraftDao {
        return component.getKoin().scopeRegistry.rootScope.get(qualifier = qualifier, parameters = parameters)
    }
}
