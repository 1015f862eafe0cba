package app.service.di

import app.fileviewer.factory.DelegatingProvider
import app.fileviewer.factory.DelegatingSource
import app.fileviewer.factory.GarrodorModule
import app.fileviewer.factory.TaxRepositoryRef
import app.fileviewer.factory.ViewModelFactory
import app.service.source.ServiceContract
import app.service.source.TaxObjectRepository
import app.service.source.TaxObjectService

/**
 * Each factory resolves one dependency from the scope and wraps it; resolution fails if that
 * dependency is not registered in a loaded module.
 */
object ServiceFactories {

  val FIRST_FACTORY: (rk.c_2, ok.b_2) -> ViewModelFactory = {
    scope, _ -> ViewModelFactory(scope.a(null, TaxObjectService::class, null) as TaxObjectService)
  }

  /**
   * Exposes the repository through a delegating wrapper typed as the reference interface.
   */
  val SECOND_FACTORY: (rk.c_2, ok.b_2) -> TaxRepositoryRef = {
    scope, _ -> DelegatingProvider(scope.a(null, TaxObjectRepository::class, null) as TaxObjectRepository)
  }

  /**
   * Wraps the resolved contract in a delegating source typed as the module interface.
   */
  val THIRD_FACTORY: (rk.c_2, ok.b_2) -> GarrodorModule = {
    scope, _ -> DelegatingSource(scope.a(null, ServiceContract::class, null) as ServiceContract)
  }
}
