package app.service.di

import app.fileviewer.factory.GarrodorModule
import app.fileviewer.factory.TaxRepositoryRef
import app.fileviewer.factory.ViewModelFactory
import app.tracking.ClickTracker

/**
 * Registered as a factory kind, so each resolution builds a new instance around the resolved
 * service.
 */
val FIRST_MODULE: (nk.a_2) -> Unit = { module ->
  val kind = kk.d_2.Factory
  val rootQualifier = qk.d_2.f
  val definition = kk.b_2(rootQualifier, ViewModelFactory::class, null, ServiceFactories.FIRST_FACTORY, kind, emptyList())
  val instanceFactory = ClickTracker.registerFactory(
    definition,
    module,
    com.google.gson.internal.d_2.n(definition.b, null, rootQualifier)
  )
  Pair(module, instanceFactory)
}

/**
 * Factory kind: every lookup creates a new delegating wrapper, while the wrapped repository keeps
 * its own registered lifetime.
 */
val SECOND_MODULE: (nk.a_2) -> Unit = { module ->
  val kind = kk.d_2.Factory
  val rootQualifier = qk.d_2.f
  val definition = kk.b_2(rootQualifier, TaxRepositoryRef::class, null, ServiceFactories.SECOND_FACTORY, kind, emptyList())
  val instanceFactory = ClickTracker.registerFactory(
    definition,
    module,
    com.google.gson.internal.d_2.n(definition.b, null, rootQualifier)
  )
  Pair(module, instanceFactory)
}

/**
 * Factory kind with the root qualifier; a second definition for the same type and qualifier would
 * share this key.
 */
val THIRD_MODULE: (nk.a_2) -> Unit = { module ->
  val kind = kk.d_2.Factory
  val rootQualifier = qk.d_2.f
  val definition = kk.b_2(rootQualifier, GarrodorModule::class, null, ServiceFactories.THIRD_FACTORY, kind, emptyList())
  val instanceFactory = ClickTracker.registerFactory(
    definition,
    module,
    com.google.gson.internal.d_2.n(definition.b, null, rootQualifier)
  )
  Pair(module, instanceFactory)
}
