package di.modules

import app.formbuilder.network.FormBuilderApi
import network.ScopeResolver
import org.koin.core.definition.Definition
import app.regions.RegionRepository

/**
 * Builds the Retrofit-style FormBuilderApi through the ScopeResolver resolved from Koin.
 */
val mainFactory: Definition<FormBuilderApi> = {
    get<ScopeResolver>().create(FormBuilderApi::class.java)
}


/**
 * Koin resolves the repository's single constructor dependency by type.
 */
val wrapperFactory: Definition<RegionRepository> = {
    RegionRepository(get())
}
