/*
 * Registers each garrodor view model with a Koin module. It builds a BeanDefinition from the view
 * model's class and the matching GarrodorViewModelFactory constant, then passes the definition,
 * the module and its index key to ClickTracker.registerFactory. All nine follow the same three
 * steps in a fixed order, and they share one scope qualifier and one definition kind. The
 * file-level suppression lets this code use Koin members that are not public.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package garrodor.viewmodel.di

import org.koin.core.module.Module
import com.valdevel.feature_garrodor.ui.create.CreateMyRequestViewModel
import com.valdevel.feature_garrodor.ui.create.ExternalDataViewModel
import com.valdevel.feature_garrodor.ui.create.filter.FilterServicesViewModel
import com.valdevel.feature_garrodor.ui.detail.DetailMyRequestViewModel
import com.valdevel.feature_garrodor.ui.favorite.FavoriteViewModel
import com.valdevel.feature_garrodor.ui.valredex.CompanyViewModel
import com.valdevel.feature_garrodor.ui.myrequest.MyRequestViewModel
import com.valdevel.feature_garrodor.ui.publicAccess.PublicSearchTicketViewModel
import com.valdevel.feature_garrodor.ui.privaRa.PrivaRaViewModel
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.indexKey
import org.koin.core.registry.ScopeRegistry
import tracking.ClickTracker

/**
 * Registers the nine garrodor view models, each under its class as the key with no name, in the root
 * scope.
 */
class GarrodorViewModelModule : Function1<Module, Unit> {

    /**
     * Takes the module to fill; each call adds the nine entries again, so invoking it twice on one
     * module hands ClickTracker.registerFactory the same keys twice.
     */
    override operator fun invoke(reg: Module): Unit {
        // The root scope qualifier goes both into each definition and into its index key, so key
        // and definition agree on scope.
        val qualifier = ScopeRegistry.rootScopeQualifier
        // Kind.Factory means Koin builds a new instance on each request rather than keeping one.
        val kind = Kind.Factory
        // Every view model is registered as a factory definition in the root scope.
        val createDefinition = BeanDefinition(qualifier, CreateMyRequestViewModel::class, null, GarrodorViewModelFactory.CREATE_MY_REQUEST_FACTORY, kind, emptyList())
        // The key is built from the definition's own primary type with no name, matching the
        // unnamed by-class lookups that scope.get does in GarrodorViewModelFactory.
        val createFactory = ClickTracker.registerFactory(createDefinition, reg, indexKey(createDefinition.primaryType, null, qualifier))
        Pair(reg, createFactory)
        // Each following block repeats the same definition, key and register steps for the next
        // view model.
        val detailDefinition = BeanDefinition(qualifier, DetailMyRequestViewModel::class, null, GarrodorViewModelFactory.DETAIL_MY_REQUEST_FACTORY, kind, emptyList())
        val detailFactory = ClickTracker.registerFactory(detailDefinition, reg, indexKey(detailDefinition.primaryType, null, qualifier))
        Pair(reg, detailFactory)
        val myRequestDefinition = BeanDefinition(qualifier, MyRequestViewModel::class, null, GarrodorViewModelFactory.MY_REQUEST_FACTORY, kind, emptyList())
        val myRequestFactory = ClickTracker.registerFactory(myRequestDefinition, reg, indexKey(myRequestDefinition.primaryType, null, qualifier))
        Pair(reg, myRequestFactory)
        val filterDefinition = BeanDefinition(qualifier, FilterServicesViewModel::class, null, GarrodorViewModelFactory.FILTER_SERVICES_FACTORY, kind, emptyList())
        val filterFactory = ClickTracker.registerFactory(filterDefinition, reg, indexKey(filterDefinition.primaryType, null, qualifier))
        Pair(reg, filterFactory)
        val externalDefinition = BeanDefinition(qualifier, ExternalDataViewModel::class, null, GarrodorViewModelFactory.EXTERNAL_DATA_FACTORY, kind, emptyList())
        val externalFactory = ClickTracker.registerFactory(externalDefinition, reg, indexKey(externalDefinition.primaryType, null, qualifier))
        Pair(reg, externalFactory)
        val favoriteDefinition = BeanDefinition(qualifier, FavoriteViewModel::class, null, GarrodorViewModelFactory.FAVORITE_FACTORY, kind, emptyList())
        val favoriteFactory = ClickTracker.registerFactory(favoriteDefinition, reg, indexKey(favoriteDefinition.primaryType, null, qualifier))
        Pair(reg, favoriteFactory)
        val publicSearchDefinition = BeanDefinition(qualifier, PublicSearchTicketViewModel::class, null, GarrodorViewModelFactory.PUBLIC_SEARCH_TICKET_FACTORY, kind, emptyList())
        val publicSearchFactory = ClickTracker.registerFactory(publicSearchDefinition, reg, indexKey(publicSearchDefinition.primaryType, null, qualifier))
        Pair(reg, publicSearchFactory)
        // PrivaRaViewModel takes SUMBER_DATA_FACTORY, the constant bound to variant 7.
        val privaRaDefinition = BeanDefinition(qualifier, PrivaRaViewModel::class, null, GarrodorViewModelFactory.SUMBER_DATA_FACTORY, kind, emptyList())
        val privaRaFactory = ClickTracker.registerFactory(privaRaDefinition, reg, indexKey(privaRaDefinition.primaryType, null, qualifier))
        Pair(reg, privaRaFactory)
        // CompanyViewModel is registered last, with the factory constant for variant 8.
        val companyDefinition = BeanDefinition(qualifier, CompanyViewModel::class, null, GarrodorViewModelFactory.COMPANY_FACTORY, kind, emptyList())
        val companyFactory = ClickTracker.registerFactory(companyDefinition, reg, indexKey(companyDefinition.primaryType, null, qualifier))
        Pair(reg, companyFactory)
    }

    companion object {
        /**
         * One shared module function instance, so callers need not construct the class to apply
         * it.
         */
        val VIEW_MODEL_MODULE_INSTANCE: GarrodorViewModelModule = GarrodorViewModelModule()
    }
}
