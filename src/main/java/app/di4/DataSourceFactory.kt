package app.di4

import area.AreaApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import wrappers.SourceWrapper

/**
 * Builds a new SourceWrapper around the AreaApi resolved from the scope; the parameters are not
 * used.
 */
object DataSourceFactory : Function2<Scope, ParametersHolder, SourceWrapper> {
    override fun invoke(single: Scope, parameters: ParametersHolder): SourceWrapper = SourceWrapper(single.get<AreaApi>())
}
