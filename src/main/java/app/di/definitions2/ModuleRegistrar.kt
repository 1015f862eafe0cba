package app.di.definitions2

import app.registry.ModuleRegistry
import com.google.gson.internal.SignatureConstants
import org.koin.core.Koin
import definition.BeanDefinition
import definition.Kind
import instance.SingleFactory
import network.ApiService
import repository.ViewModelEntry
import tracking.ClickTracker

// Registers ApiService as a singleton in the root scope; when the module is created at start,
// the factory is also queued for eager creation.
val apiServiceModule: (ModuleRegistry) -> Unit = { module ->
    val rootQualifier = Koin.rootQualifier
    val definition = BeanDefinition(rootQualifier, ApiService::class, null, apiServiceDefinition, Kind.Singleton, emptyList())
    val key = SignatureConstants.indexKey(definition.primaryType, null, rootQualifier)
    val factory = SingleFactory(definition)
    ModuleRegistry.register(module, key, factory)
    if (module.createdAtStart) {
        // Only modules created at start queue the singleton for eager creation; otherwise it is
        // built on first lookup.
        module.eagerInstances.add(factory)
    }
    Pair(module, factory)
}

// Registers ViewModelEntry as a factory in the root scope, built by ticketRepositoryDefinition.
val ticketRepositoryModule: (ModuleRegistry) -> Unit = { module ->
    val rootQualifier = Koin.rootQualifier
    val definition = BeanDefinition(rootQualifier, ViewModelEntry::class, null, ticketRepositoryDefinition, Kind.Factory, emptyList())
    val factory = ClickTracker.registerFactory(definition, module, SignatureConstants.indexKey(definition.primaryType, null, rootQualifier))
    Pair(module, factory)
}
