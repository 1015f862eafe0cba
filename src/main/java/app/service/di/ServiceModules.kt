/*
 * Registers three factory-kind definitions in the root scope, one per service type. Each pairs a
 * ServiceFactories provider with an index key built from its primary type and passes the
 * definition, the module and the key to ClickTracker.registerFactory. The three lambdas differ
 * only in the registered type and provider, so a new service follows the same pattern.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.service.di

import app.fileviewer.factory.GarrodorModule
import app.fileviewer.factory.TaxRepositoryRef
import app.fileviewer.factory.ViewModelFactory
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.indexKey
import org.koin.core.module.Module
import org.koin.core.registry.ScopeRegistry
import tracking.ClickTracker

/**
 * The key has no qualifier, so a second root-scope definition for ViewModelFactory would produce
 * the same key.
 */
val FIRST_MODULE: (Module) -> Unit = { module ->
  val kind = Kind.Factory
  val rootQualifier = ScopeRegistry.rootScopeQualifier
  val definition = BeanDefinition(rootQualifier, ViewModelFactory::class, null, ServiceFactories.FIRST_FACTORY, kind, emptyList())
  val instanceFactory = ClickTracker.registerFactory(
    definition,
    module,
    indexKey(definition.primaryType, null, rootQualifier)
  )
  Pair(module, instanceFactory)
}

val SECOND_MODULE: (Module) -> Unit = { module ->
  val kind = Kind.Factory
  val rootQualifier = ScopeRegistry.rootScopeQualifier
  val definition = BeanDefinition(rootQualifier, TaxRepositoryRef::class, null, ServiceFactories.SECOND_FACTORY, kind, emptyList())
  val instanceFactory = ClickTracker.registerFactory(
    definition,
    module,
    indexKey(definition.primaryType, null, rootQualifier)
  )
  Pair(module, instanceFactory)
}

val THIRD_MODULE: (Module) -> Unit = { module ->
  val kind = Kind.Factory
  val rootQualifier = ScopeRegistry.rootScopeQualifier
  val definition = BeanDefinition(rootQualifier, GarrodorModule::class, null, ServiceFactories.THIRD_FACTORY, kind, emptyList())
  val instanceFactory = ClickTracker.registerFactory(
    definition,
    module,
    indexKey(definition.primaryType, null, rootQualifier)
  )
  Pair(module, instanceFactory)
}
