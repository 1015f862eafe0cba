@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.shared

import app.repository.DataSource
import app.repository.PlayerRepository
import auth.network.AuthService
import kotlin.reflect.KClass
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.indexKey
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import org.koin.core.registry.ScopeRegistry
import tracking.ClickTracker

/**
 * Module definitions for the AuthService singleton and the repository factories.
 */
object ModuleRegistrar {

    // Registers AuthService as a singleton
    val SINGLETON_MODULE: (Module) -> Unit = { module ->
        val kind = Kind.Singleton
        val rootQualifier = ScopeRegistry.rootScopeQualifier
        val secondaryTypes = emptyList<KClass<*>>()
        val definition = BeanDefinition(rootQualifier, AuthService::class, null, ServiceFactory.FIRST_FACTORY, kind, secondaryTypes)
        val key = indexKey(definition.primaryType, null, rootQualifier)
        val factory = SingleInstanceFactory(definition)
        module.saveMapping(key, factory)
        // eagerly created singletons are collected when the module starts at launch
        if (module._createdAtStart) {
            // The definition is registered under key above in every case. This list additionally
            // gets the factory only when _createdAtStart is true, so with that flag off the singleton is
            // kept under its key alone and is never in eagerInstances.
            module.eagerInstances.add(factory)
        }
        Pair(module, factory)
    }

    // Registers the DataSource and PlayerRepository factories
    val FACTORY_MODULE: (Module) -> Unit = { module ->
        val rootQualifier = ScopeRegistry.rootScopeQualifier
        val kind = Kind.Factory
        val secondaryTypes = emptyList<KClass<*>>()
        val dataSourceDefinition = BeanDefinition(rootQualifier, DataSource::class, null, ServiceFactory.SECOND_FACTORY, kind, secondaryTypes)
        val dataSourceFactory = ClickTracker.registerFactory(
            dataSourceDefinition,
            module,
            indexKey(dataSourceDefinition.primaryType, null, rootQualifier)
        )
        Pair(module, dataSourceFactory)
        val repositoryDefinition = BeanDefinition(rootQualifier, PlayerRepository::class, null, ServiceFactory.THIRD_FACTORY, kind, secondaryTypes)
        val repositoryFactory = ClickTracker.registerFactory(
            repositoryDefinition,
            module,
            indexKey(repositoryDefinition.primaryType, null, rootQualifier)
        )
        Pair(module, repositoryFactory)
    }
}
