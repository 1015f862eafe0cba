/*
 * Builds the garrodor view models for Koin. One factory class switches on a fixed variant number
 * to choose which view model to construct and which dependencies to pull from the calling scope.
 * The companion holds one pre-typed instance per variant, and those instances are what the module
 * registers as definitions. Dependencies are resolved by class with no qualifier and no
 * parameters, so each needs a single unnamed definition in the scope.
 */
package garrodor.viewmodel.di

import androidx.lifecycle.SavedStateHandle
import app.fileviewer.factory.GarrodorModule
import app.fileviewer.factory.TaxRepositoryRef
import org.koin.core.parameter.ParametersHolder
import app.wiring.UserRepository
import com.valdevel.feature_garrodor.ui.create.CreateMyRequestViewModel
import com.valdevel.feature_garrodor.ui.create.ExternalDataViewModel
import com.valdevel.feature_garrodor.ui.create.filter.FilterServicesViewModel
import com.valdevel.feature_garrodor.ui.detail.DetailMyRequestViewModel
import com.valdevel.feature_garrodor.ui.favorite.FavoriteViewModel
import com.valdevel.feature_garrodor.ui.valredex.CompanyViewModel
import com.valdevel.feature_garrodor.ui.myrequest.MyRequestViewModel
import com.valdevel.feature_garrodor.ui.publicAccess.PublicSearchTicketViewModel
import com.valdevel.feature_garrodor.ui.privaRa.PrivaRaViewModel
import draft.data.DraftFavoriteRepository
import org.koin.core.scope.Scope
import usecase.ApiClient
import repository.OperationalHourRepository
import wrappers.ExternalDataRepository

/**
 * The variant is fixed at construction and chosen per companion constant, so one class serves all
 * nine definitions.
 */
class GarrodorViewModelFactory(
    val variant: Int,
) : Function2<Scope, ParametersHolder, Any> {

    /**
     * Variants 0 to 7 each map to one view model; 8 and any other value, including negatives,
     * build CompanyViewModel.
     */
    override operator fun invoke(scope: Scope, parameters: ParametersHolder): Any = when (variant) {
        0 -> CreateMyRequestViewModel(
            // Koin 3.2's viewModel() passes no saved state, so the view model gets a fresh handle.
            scope.getOrNull(SavedStateHandle::class, null, null) ?: SavedStateHandle(),
            scope.get(UserRepository::class, null, null),
            scope.get(ApiClient::class, null, null),
            scope.get(OperationalHourRepository::class, null, null),
            scope.get(TaxRepositoryRef::class, null, null),
            scope.get(DraftFavoriteRepository::class, null, null),
        )
        // As in variant 0, a SavedStateHandle missing from scope is replaced by a new empty one.
        1 -> DetailMyRequestViewModel(
            scope.getOrNull(SavedStateHandle::class, null, null) ?: SavedStateHandle(),
            scope.get(ApiClient::class, null, null),
            scope.get(GarrodorModule::class, null, null),
        )
        // Variants 2, 3, 6, 7 and 8 each need only the ApiClient.
        2 -> MyRequestViewModel(scope.get(ApiClient::class, null, null))
        3 -> FilterServicesViewModel(scope.get(ApiClient::class, null, null))
        4 -> ExternalDataViewModel(scope.get(ExternalDataRepository::class, null, null))
        // Looks up DraftFavoriteRepository and OperationalHourRepository the same way variant 0
        // does.
        5 -> FavoriteViewModel(
            scope.get(DraftFavoriteRepository::class, null, null),
            scope.get(OperationalHourRepository::class, null, null),
        )
        6 -> PublicSearchTicketViewModel(scope.get(ApiClient::class, null, null))
        7 -> PrivaRaViewModel(scope.get(ApiClient::class, null, null))
        else -> CompanyViewModel(scope.get(ApiClient::class, null, null))
    }

    /**
     * Each constant casts an untyped instance to the view model type its variant builds; generics
     * are erased, so a wrong variant number would only fail where the result is used as that type.
     */
    companion object {
        val CREATE_MY_REQUEST_FACTORY: Function2<Scope, ParametersHolder, CreateMyRequestViewModel> =
            GarrodorViewModelFactory(variant = 0) as Function2<Scope, ParametersHolder, CreateMyRequestViewModel>

        val DETAIL_MY_REQUEST_FACTORY: Function2<Scope, ParametersHolder, DetailMyRequestViewModel> =
            GarrodorViewModelFactory(variant = 1) as Function2<Scope, ParametersHolder, DetailMyRequestViewModel>

        val MY_REQUEST_FACTORY: Function2<Scope, ParametersHolder, MyRequestViewModel> =
            GarrodorViewModelFactory(variant = 2) as Function2<Scope, ParametersHolder, MyRequestViewModel>

        val FILTER_SERVICES_FACTORY: Function2<Scope, ParametersHolder, FilterServicesViewModel> =
            GarrodorViewModelFactory(variant = 3) as Function2<Scope, ParametersHolder, FilterServicesViewModel>

        val EXTERNAL_DATA_FACTORY: Function2<Scope, ParametersHolder, ExternalDataViewModel> =
            GarrodorViewModelFactory(variant = 4) as Function2<Scope, ParametersHolder, ExternalDataViewModel>

        val FAVORITE_FACTORY: Function2<Scope, ParametersHolder, FavoriteViewModel> =
            GarrodorViewModelFactory(variant = 5) as Function2<Scope, ParametersHolder, FavoriteViewModel>

        val PUBLIC_SEARCH_TICKET_FACTORY: Function2<Scope, ParametersHolder, PublicSearchTicketViewModel> =
            GarrodorViewModelFactory(variant = 6) as Function2<Scope, ParametersHolder, PublicSearchTicketViewModel>

        /**
         * Despite its name, this constant uses variant 7, which builds PrivaRaViewModel.
         */
        val SUMBER_DATA_FACTORY: Function2<Scope, ParametersHolder, PrivaRaViewModel> =
            GarrodorViewModelFactory(variant = 7) as Function2<Scope, ParametersHolder, PrivaRaViewModel>

        /**
         * Variant 8 reaches the else branch of invoke.
         */
        val COMPANY_FACTORY: Function2<Scope, ParametersHolder, CompanyViewModel> =
            GarrodorViewModelFactory(variant = 8) as Function2<Scope, ParametersHolder, CompanyViewModel>
    }
}
