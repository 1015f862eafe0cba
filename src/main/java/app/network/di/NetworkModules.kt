/*
 * Fills a Koin module by hand with the network graph: defineModule registers a Gson converter
 * factory and a Retrofit instance as singletons, and VIEW_MODEL_MODULE registers the repository as
 * a factory-kind definition and the auth view model as a singleton. Each registration builds a
 * root-scope BeanDefinition, derives its index key, stores an instance factory under that key, and
 * adds singletons to the eager list when the module is marked created-at-start.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.network.di

import app.repository.NetworkRepository
import tracking.ClickTracker
import com.valdevel.component_base_network.utils.CheckAuthViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.indexKey
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import org.koin.core.registry.ScopeRegistry
import retrofit2.Converter
import retrofit2.Retrofit

// Registers the converter factory and Retrofit as singletons.
@OptIn(KoinInternalApi::class)
fun defineModule(module: Module) {
  val kind = Kind.Singleton
  val rootQualifier = ScopeRegistry.rootScopeQualifier
  // The converter is declared under Converter.Factory rather than the concrete Gson type, so only
  // a lookup for Converter.Factory, like the one in the Retrofit provider, finds it.
  val converterDefinition = BeanDefinition(rootQualifier, Converter.Factory::class, null, NetworkProviders.GSON_FACTORY, kind, emptyList())
  // The key is built from the primary type, no qualifier and the root scope qualifier, so a lookup
  // for Converter.Factory in the root scope lands on this mapping.
  val converterKey = indexKey(converterDefinition.primaryType, null, rootQualifier)
  val converterFactory = SingleInstanceFactory(converterDefinition)
  module.saveMapping(converterKey, converterFactory)
  val eagerInstances = module.eagerInstances
  // The flag is read once and reused for both definitions; when it is set, the factories join
  // eagerInstances so their singletons are built when the module loads instead of on the first
  // get.
  val createdAtStart = module._createdAtStart
  if (createdAtStart) {
    eagerInstances.add(converterFactory)
  }
  Pair(module, converterFactory)
  // Resolving this Retrofit definition calls back into the scope for Converter.Factory, so both
  // registrations in this function must be loaded together.
  val retrofitDefinition = BeanDefinition(rootQualifier, Retrofit::class, null, NetworkProviders.RETROFIT_FACTORY, kind, emptyList())
  val retrofitKey = indexKey(retrofitDefinition.primaryType, null, rootQualifier)
  val retrofitFactory = SingleInstanceFactory(retrofitDefinition)
  module.saveMapping(retrofitKey, retrofitFactory)
  if (createdAtStart) {
    eagerInstances.add(retrofitFactory)
  }
  Pair(module, retrofitFactory)
}

// Registers the repository as a factory and the auth view model as a singleton.
@OptIn(KoinInternalApi::class)
val VIEW_MODEL_MODULE: (Module) -> Unit = { module ->
  val singletonKind = Kind.Singleton
  val rootQualifier = ScopeRegistry.rootScopeQualifier
  val factoryKind = Kind.Factory
  val repositoryDefinition = BeanDefinition(rootQualifier, NetworkRepository::class, null, NetworkProviders.REPOSITORY_FACTORY, factoryKind, emptyList())
  val repositoryFactory = ClickTracker.registerFactory(
    repositoryDefinition,
    module,
    indexKey(repositoryDefinition.primaryType, null, rootQualifier)
  )
  Pair(module, repositoryFactory)
  val viewModelDefinition = BeanDefinition(rootQualifier, CheckAuthViewModel::class, null, NetworkProviders.VIEW_MODEL_FACTORY, singletonKind, emptyList())
  val viewModelKey = indexKey(viewModelDefinition.primaryType, null, rootQualifier)
  val viewModelFactory = SingleInstanceFactory(viewModelDefinition)
  module.saveMapping(viewModelKey, viewModelFactory)
  if (module._createdAtStart) {
    // The view model is singleton-kind, so once created, the same instance is returned for every
    // lookup.
    module.eagerInstances.add(viewModelFactory)
  }
  Pair(module, viewModelFactory)
}
