package app.network.di

import app.repository.NetworkRepository
import app.tracking.ClickTracker
import com.valdevel.component_base_network.utils.CheckAuthViewModel
import lk.f_2
import tk.b1_2
import tk.r_2

// Registers the converter factory and Retrofit as singletons.
fun defineModule(module: nk.a_2) {
  // Both definitions below share this kind and the root qualifier, so each type resolves to one
  // cached instance.
  val kind = kk.d_2.Singleton
  val rootQualifier = qk.d_2.f
  val converterDefinition = kk.b_2(rootQualifier, r_2::class, null, NetworkProviders.GSON_FACTORY, kind, emptyList())
  // The key combines the bound class with the root qualifier; registering another definition under
  // the same key would collide with this one.
  val converterKey = com.google.gson.internal.d_2.n(converterDefinition.b, null, rootQualifier)
  val converterFactory = f_2(converterDefinition)
  nk.a_2.a(module, converterKey, converterFactory)
  val eagerInstances = module.b
  val createdAtStart = module.a
  // Only when the module is flagged to create at start is the factory queued for eager creation.
  if (createdAtStart) {
    eagerInstances.add(converterFactory)
  }
  // The pair is built and discarded; registration already happened through the calls above.
  Pair(module, converterFactory)
  // Retrofit resolves the converter factory from the scope when built, so that definition must be
  // reachable from this module.
  val retrofitDefinition = kk.b_2(rootQualifier, b1_2::class, null, NetworkProviders.RETROFIT_FACTORY, kind, emptyList())
  val retrofitKey = com.google.gson.internal.d_2.n(retrofitDefinition.b, null, rootQualifier)
  val retrofitFactory = f_2(retrofitDefinition)
  nk.a_2.a(module, retrofitKey, retrofitFactory)
  if (createdAtStart) {
    eagerInstances.add(retrofitFactory)
  }
  Pair(module, retrofitFactory)
}

// Registers the repository as a factory and the auth view model as a singleton.
val VIEW_MODEL_MODULE: (nk.a_2) -> Unit = { module ->
  val singletonKind = kk.d_2.Singleton
  val rootQualifier = qk.d_2.f
  val factoryKind = kk.d_2.Factory
  val repositoryDefinition = kk.b_2(rootQualifier, NetworkRepository::class, null, NetworkProviders.REPOSITORY_FACTORY, factoryKind, emptyList())
  val repositoryFactory = ClickTracker.registerFactory(
    repositoryDefinition,
    module,
    com.google.gson.internal.d_2.n(repositoryDefinition.b, null, rootQualifier)
  )
  Pair(module, repositoryFactory)
  val viewModelDefinition = kk.b_2(rootQualifier, CheckAuthViewModel::class, null, NetworkProviders.VIEW_MODEL_FACTORY, singletonKind, emptyList())
  val viewModelKey = com.google.gson.internal.d_2.n(viewModelDefinition.b, null, rootQualifier)
  val viewModelFactory = f_2(viewModelDefinition)
  nk.a_2.a(module, viewModelKey, viewModelFactory)
  if (module.a) {
    module.b.add(viewModelFactory)
  }
  Pair(module, viewModelFactory)
}
