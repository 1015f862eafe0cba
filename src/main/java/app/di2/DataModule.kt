/*
 * Registers a Koin factory so each request for UserDataSource gets a new UserRemoteDataSource from
 * RepositoryDefinition.
 */
package app.di2

import n7.UserDataSource
import org.koin.core.module.Module

/**
 * Data module.
 */
object DataModule : Function1<Module, Unit> {
    override fun invoke(registry: Module) {
        with(registry) {
            factory<UserDataSource>(definition = RepositoryDefinition)
        }
    }
}
