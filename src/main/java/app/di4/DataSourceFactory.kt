package app.di4

import area.AreaApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import wrappers.WithoutMeteranCreator

/**
 * Builds a new WithoutMeteranCreator around the AreaApi resolved from the scope; the parameters are not
 * used.
 */
object DataSourceFactory : Function2<Scope, ParametersHolder, WithoutMeteranCreator> {
    override fun invoke(single: Scope, parameters: ParametersHolder): WithoutMeteranCreator = WithoutMeteranCreator(single.get<AreaApi>())
}
