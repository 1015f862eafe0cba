/*
 * Provides the three factory lambdas used by the service modules. Each one resolves one dependency
 * from the Koin scope and wraps it in the type that the module registers.
 */
package app.service.di

import app.fileviewer.factory.DelegatingProvider
import app.fileviewer.factory.DelegatingSource
import app.fileviewer.factory.GarrodorModule
import app.fileviewer.factory.TaxRepositoryRef
import app.fileviewer.factory.ViewModelFactory
import app.tax.service.ServiceContract
import app.tax.service.TaxObjectRepository
import app.tax.service.TaxObjectService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ServiceFactories {

  val FIRST_FACTORY: (Scope, ParametersHolder) -> ViewModelFactory = {
    scope, _ -> ViewModelFactory(scope.get<TaxObjectService>())
  }

  /**
   * Resolution fails with a Koin definition error if TaxObjectRepository is not registered in the
   * scope.
   */
  val SECOND_FACTORY: (Scope, ParametersHolder) -> TaxRepositoryRef = {
    scope, _ -> DelegatingProvider(scope.get<TaxObjectRepository>())
  }

  val THIRD_FACTORY: (Scope, ParametersHolder) -> GarrodorModule = {
    scope, _ -> DelegatingSource(scope.get<ServiceContract>())
  }
}
