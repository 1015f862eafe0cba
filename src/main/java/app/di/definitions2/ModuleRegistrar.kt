@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.di.definitions2

import network.ApiService
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.indexKey
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import org.koin.core.registry.ScopeRegistry
import ticket.TicketRepository
import tracking.ClickTracker

// Registers ApiService as a singleton in the root scope; when the module is created at start,
// the factory is also queued for eager creation.
val apiServiceModule: (Module) -> Unit = { module ->
    val rootQualifier = ScopeRegistry.rootScopeQualifier
    val definition = BeanDefinition(rootQualifier, ApiService::class, null, apiServiceDefinition, Kind.Singleton, emptyList())
    val key = indexKey(definition.primaryType, null, rootQualifier)
    val factory = SingleInstanceFactory(definition)
    module.saveMapping(key, factory)
    if (module._createdAtStart) {
        // Only modules created at start queue the singleton for eager creation; otherwise it is
        // built on first lookup.
        module.eagerInstances.add(factory)
    }
    Pair(module, factory)
}

// Registers TicketRepository as a factory in the root scope, built by ticketRepositoryDefinition.
val ticketRepositoryModule: (Module) -> Unit = { module ->
    val rootQualifier = ScopeRegistry.rootScopeQualifier
    val definition = BeanDefinition(rootQualifier, TicketRepository::class, null, ticketRepositoryDefinition, Kind.Factory, emptyList())
    val factory = ClickTracker.registerFactory(definition, module, indexKey(definition.primaryType, null, rootQualifier))
    Pair(module, factory)
}
