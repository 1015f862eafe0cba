/*
 * Resolves CommonDatabase from the component's Koin container on every invocation, using the
 * stored qualifier and the optional parameters provider. Nothing is cached here, so whether an
 * instance is reused depends on how Koin declares it.
 */
package app.profile

import com.valdevel.data_common.database.CommonDatabase
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/** Lazy resolver for [CommonDatabase]. */
class CommonDatabaseLazy(
    private val scope: KoinComponent,
    private val qualifier: Qualifier?,
    private val parametersProvider: (() -> ParametersHolder)?,
) : (() -> CommonDatabase) {
    override fun invoke(): CommonDatabase =
        scope.getKoin().get(CommonDatabase::class, qualifier, parametersProvider)
}
