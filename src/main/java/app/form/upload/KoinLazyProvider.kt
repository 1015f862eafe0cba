/*
 * Each call resolves DraftDao from the Koin root scope with the stored qualifier and parameters,
 * so an instance can act as a lazy initialiser; the parameters lambda is cast to one that returns
 * a ParametersHolder.
 */
package app.form.upload

import dao.DraftDao
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

// resolves DraftDao through the Koin component
class KoinLazyProvider(
    private val koinComponent: KoinComponent,
    private val qualifier: Qualifier,
    private val parameters: () -> Any?,
): () -> DraftDao {

    @OptIn(KoinInternalApi::class)
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): DraftDao {
        return koinComponent.getKoin().scopeRegistry.rootScope.get(DraftDao::class, qualifier, parameters as () -> ParametersHolder)
    }
}
