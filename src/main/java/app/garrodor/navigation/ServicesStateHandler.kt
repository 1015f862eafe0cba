package app.garrodor.navigation

import android.net.Uri
import android.widget.ArrayAdapter
import android.widget.Toast
import app.state.EmptyState as ConnectionErrorState
import app.state.ErrorEvent as ErrorState
import app.resources4.StringResources as FeatureRouteStringIds
import app.state.LoadingState
import app.state.ValueHolder as SuccessState
import app.state.BaseActionHolder as ViewState
import co.id.valdevel.domain_garrodor.data.CategoryDomainDao
import co.id.valdevel.domain_garrodor.data.TicketDomainDao
import com.valdevel.component_base_feature.BaseAppFragment
import com.valdevel.core.ValdevelApp
import com.valdevel.feature_garrodor.ui.create.services.CreateRequestServicesFragment
import java.util.Locale
import kotlin.jvm.internal.FunctionReferenceImpl
import app.resources3.DrawableRes
import app.ids.StringResources
import app.toast.ToastHelper as ToastFactory
import dradanex.ui.DradaNexViewFactory as OperationalHourSheet
import com.valdevel.domain_utils.data.OperationHourDomainDao

/**
 * Bound view-state handlers of the create-request fragments, one per [variant].
 */
class ServicesStateHandler private constructor(
    receiver: Any?,
    owner: Class<*>,
    name: String,
    @JvmField val variant: Int,
) : FunctionReferenceImpl(1, receiver, owner, name, "$name(Lcom/valdevel/component_base_feature/ViewState;)V", 0),
    Function1<ViewState, Any?>, androidx.lifecycle.Observer<Any?> {

    /**
     * The owner class and method name derive from the variant, so ownerOf and nameOf must stay in
     * step with handle.
     */
    constructor(receiver: Any?, variant: Int) : this(receiver, ownerOf(variant), nameOf(variant), variant)

    /**
     * Dispatches the view state to the bound fragment's handler; states of any other type are
     * ignored by every branch.
     */
    fun handle(state: ViewState) {
        when (variant) {
            // Variants 0 and 1 (the Bogor screen) are in BogorServicesStateHandler, variant 2 (the chained
            // services) in ChainServicesStateHandler; neither screen is built yet.
            3 -> {
                val fragment = receiver as CreateRequestServicesFragment
                if (state is LoadingState) {
                    fragment.showBanner()
                } else if (state is SuccessState<*>) {
                    fragment.hideBanner()
                    val available = state.value as Boolean
                    val category = fragment.requestViewModel.selectedCategoryDao.value as CategoryDomainDao?
                    if (available && category != null) {
                        // Navigation is skipped when the fragment has no view, so a result
                        // arriving after the view is gone is dropped.
                        if (fragment.view != null) {
                            fragment.navigateToUri(
                                Uri.parse(
                                    fragment.getString(
                                        FeatureRouteStringIds.feature_tax_services_air_tanah_report,
                                        category.id,
                                        true,
                                    )
                                ),
                                true,
                            )
                        }
                    } else {
                        // Shown both when no tax object is available and when no category is
                        // selected.
                        fragment.showErrorSheetWithAction(
                            DrawableRes.img_action_not_found,
                            fragment.getString(StringResources.tax_object_is_not_available),
                            fragment.getString(StringResources.add_op_before_report_sptd),
                            fragment.getString(StringResources.tax_object_management),
                            CreateRequestServicesAction(fragment, 0),
                        )
                    }
                } else if (state is ErrorState) {
                    fragment.hideBanner()
                    fragment.showThrowableError(null, CreateRequestServicesAction(fragment, 2))
                } else if (state is ConnectionErrorState) {
                    fragment.hideBanner()
                    fragment.showNoInternetSheet(CreateRequestServicesAction(fragment, 3))
                }
            }
            // Same flow as variant 3 but opens the tax report route and uses action variants 1, 4
            // and 5.
            4 -> {
                val fragment = receiver as CreateRequestServicesFragment
                if (state is LoadingState) {
                    fragment.showBanner()
                } else if (state is SuccessState<*>) {
                    fragment.hideBanner()
                    val available = state.value as Boolean
                    val category = fragment.requestViewModel.selectedCategoryDao.value as CategoryDomainDao?
                    if (available && category != null) {
                        if (fragment.view != null) {
                            fragment.navigateToUri(
                                Uri.parse(
                                    fragment.getString(
                                        FeatureRouteStringIds.feature_tax_services_tax_report,
                                        category.id,
                                        true,
                                    )
                                ),
                                true,
                            )
                        }
                    } else {
                        fragment.showErrorSheetWithAction(
                            DrawableRes.img_action_not_found,
                            fragment.getString(StringResources.tax_object_is_not_available),
                            fragment.getString(StringResources.add_op_before_report_sptd),
                            fragment.getString(StringResources.tax_object_management),
                            CreateRequestServicesAction(fragment, 1),
                        )
                    }
                } else if (state is ErrorState) {
                    fragment.hideBanner()
                    fragment.showThrowableError(null, CreateRequestServicesAction(fragment, 4))
                } else if (state is ConnectionErrorState) {
                    fragment.hideBanner()
                    fragment.showNoInternetSheet(CreateRequestServicesAction(fragment, 5))
                }
            }
            // Variants 5 and 6 share one handler and differ only in their reference instance.
            5 -> (receiver as CreateRequestServicesFragment).handleUiState(state)
            6 -> (receiver as CreateRequestServicesFragment).handleUiState(state)
            // The current user is rendered on every state, including loading and failure.
            7 -> {
                val fragment = receiver as CreateRequestServicesFragment
                if (state is LoadingState) {
                    fragment.showBanner()
                    fragment.openPendingTaxService()
                } else if (state is SuccessState<*>) {
                    fragment.hideBanner()
                    fragment.openPendingTaxService()
                } else if (state is ErrorState) {
                    fragment.hideBanner()
                    fragment.openPendingTaxService()
                } else if (state is ConnectionErrorState) {
                    fragment.hideBanner()
                    fragment.openPendingTaxService()
                }
            }
            else -> {
                val fragment = receiver as CreateRequestServicesFragment
                if (state is LoadingState) {
                    fragment.showBanner()
                } else if (state is SuccessState<*>) {
                    fragment.hideBanner()
                    val category = fragment.categoryDao
                    // Without a category the sheet gets an empty name and registration type 0; a
                    // null name alone also yields an empty name.
                    var name = ""
                    var registrationType = 0
                    if (category != null) {
                        val categoryName = category.name
                        if (categoryName != null) {
                            name = categoryName
                        }
                        registrationType = category.jenisPendaftaranLayanan
                    }
                    val hours = state.value as List<*>
                    BaseAppFragment.showCustomView(
                        fragment,
                        OperationalHourSheet.inflateDradaNex(fragment, name, registrationType, hours as List<OperationHourDomainDao>),
                    )
                } else if (state is ErrorState) {
                    fragment.hideBanner()
                    ToastFactory.make(
                        fragment.requireContext(),
                        0,
                        fragment.getString(StringResources.error_message_data_not_found),
                    ).show()
                } else if (state is ConnectionErrorState) {
                    fragment.hideBanner()
                    ToastFactory.make(
                        fragment.requireContext(),
                        0,
                        fragment.getString(StringResources.error_message_connection_error),
                    ).show()
                }
            }
        }
    }

    override fun invoke(state: ViewState): Any? {
        handle(state)
        return Unit
    }

    override fun onChanged(value: Any?) {
        handle(value as ViewState)
    }

    companion object {
        /**
         * Variant 0 and any unlisted value fall back to the Bogor fragment, matching the area
         * handler.
         */
        private fun ownerOf(variant: Int): Class<*> = when (variant) {
            3 -> CreateRequestServicesFragment::class.java
            4 -> CreateRequestServicesFragment::class.java
            5 -> CreateRequestServicesFragment::class.java
            6 -> CreateRequestServicesFragment::class.java
            7 -> CreateRequestServicesFragment::class.java
            8 -> CreateRequestServicesFragment::class.java
            else -> CreateRequestServicesFragment::class.java
        }

        /**
         * Must name the same method handle runs for that variant, so reference equality and
         * reflection agree.
         */
        private fun nameOf(variant: Int): String = when (variant) {
            1 -> "handleCategoryState"
            2 -> "handleDetailState"
            3 -> "handleCheckOpLaporAirTanah"
            4 -> "handleCheckOpLaporSptpd"
            5 -> "handleCategoryState"
            6 -> "handleCategoryState"
            7 -> "handleCurrentUserState"
            8 -> "handleCallDradaNex"
            else -> "handleAreaState"
        }
    }
}
