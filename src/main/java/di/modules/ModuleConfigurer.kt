/*
 * Registers Koin modules: one shared FormBuilderApi instance, and an AreaApi built anew for every
 * request.
 */
package di.modules

import app.formbuilder.network.FormBuilderApi
import area.AreaApi
import org.koin.dsl.module

val singletonModule = module {

    single<FormBuilderApi>(definition = mainFactory)

}

val factoryModule = module {
    factory<AreaApi>(definition = wrapperFactory)
}
