package app.shared

import app.repository.DataSource
import app.repository.PlayerRepository
import auth.network.AuthService
import kotlin.reflect.KClass

/**
 * Module definitions for the AuthService singleton and the repository factories.
 */
object ModuleRegistrar {

    // Registers AuthService as a singleton
    val SINGLETON_MODULE: (nk.a_2) -> Unit = { module ->
        val kind = kk.d_2.Singleton
        val rootQualifier = qk.d_2.f
        val secondaryTypes = emptyList<KClass<*>>()
        val definition = kk.b_2(rootQualifier, AuthService::class, null, ServiceFactory.FIRST_FACTORY, kind, secondaryTypes)
        val key = com.google.gson.internal.d_2.n(definition.b, null, rootQualifier)
        val factory = lk.f_2(definition)
        nk.a_2.a(module, key, factory)
        // eagerly created singletons are collected when the module starts at launch
        if (module.a) {
            // The definition is registered under key above in every case. This list additionally
            // gets the factory only when module.a is true, so with that flag off the singleton is
            // kept under its key alone and is never in module.b.
            module.b.add(factory)
        }
        Pair(module, factory)
    }

    // Registers the DataSource and PlayerRepository factories
    val FACTORY_MODULE: (nk.a_2) -> Unit = { module ->
        val rootQualifier = qk.d_2.f
        val kind = kk.d_2.Factory
        val secondaryTypes = emptyList<KClass<*>>()
        val dataSourceDefinition = kk.b_2(rootQualifier, DataSource::class, null, ServiceFactory.SECOND_FACTORY, kind, secondaryTypes)
        val dataSourceFactory = cf.c_2.q(
            dataSourceDefinition,
            module,
            com.google.gson.internal.d_2.n(dataSourceDefinition.b, null, rootQualifier)
        )
        Pair(module, dataSourceFactory)
        val repositoryDefinition = kk.b_2(rootQualifier, PlayerRepository::class, null, ServiceFactory.THIRD_FACTORY, kind, secondaryTypes)
        val repositoryFactory = cf.c_2.q(
            repositoryDefinition,
            module,
            com.google.gson.internal.d_2.n(repositoryDefinition.b, null, rootQualifier)
        )
        Pair(module, repositoryFactory)
    }
}
