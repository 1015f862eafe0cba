package di.modules

import app.formbuilder.network.FormBuilderApi
import retrofit2.Retrofit
import org.koin.core.definition.Definition
import app.regions.RegionRepository

/**
 * Builds the Retrofit-style FormBuilderApi through the Retrofit resolved from Koin.
 */
val mainFactory: Definition<FormBuilderApi> = {
    get<Retrofit>().create(FormBuilderApi::class.java)
}


/**
 * Koin resolves the repository's single constructor dependency by type.
 */
val wrapperFactory: Definition<RegionRepository> = {
    RegionRepository(get())
}
