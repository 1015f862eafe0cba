/*
 * Builds a UserRemoteDataSource for DataModule's factory; its single constructor dependency is
 * resolved from the Koin scope.
 */
package app.di2

import n7.UserRemoteDataSource
import app.params.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Repository definition.
 */
internal object RepositoryDefinition : Function2<Scope, ParametersHolder, UserRemoteDataSource> {
    /**
     * The parameters holder is ignored, so any parameters passed at injection are dropped.
     */
    override fun invoke(scope: Scope, parameter: ParametersHolder) =
            UserRemoteDataSource(scope.get())
}
