/*
 * Registers DataSourceFactory as a Koin factory, so each request for ExternalDataRepository gets a
 * new WithoutMeteranCreator.
 */
package app.di4

import org.koin.core.module.Module
import wrappers.ExternalDataRepository

internal object ServiceModule : Function1<Module, Unit> {
    override fun invoke(registry: Module): Unit {
        registry.factory<ExternalDataRepository>(null, DataSourceFactory)
    }
}
