/*
 * Turns view states from the create-request fragments into screen updates. Loading shows a banner;
 * values fill spinners, navigate or open sheets; errors or a lost connection show messages with
 * retry actions. Each instance is bound to one fragment, its receiver, and a variant that picks
 * both the fragment type the receiver is cast to and the handling branch, so the two must agree.
 * Observed LiveData reaches handle through onChanged, and direct calls come through invoke. A
 * state that is none of LoadingState, ValueHolder, ErrorEvent or EmptyState is ignored, except in
 * variants 5 and 6, which pass it on unchanged.
 */
package app.garrodor.navigation

import android.net.Uri
import android.widget.ArrayAdapter
import android.widget.Toast
import app.state.EmptyState
import app.state.ErrorEvent
import app.resources4.StringResources as FeatureRouteStringIds
import app.state.LoadingState
import app.state.ValueHolder
import app.state.BaseActionHolder as ViewState
import co.id.valdevel.domain_garrodor.data.CategoryDomainDao
import co.id.valdevel.domain_garrodor.data.TicketDomainDao
import com.valdevel.component_base_feature.BaseAppFragment
import com.valdevel.core.ValdevelApp
import com.valdevel.feature_garrodor.ui.create.services.BogorCreateRequestServicesFragment
import com.valdevel.feature_garrodor.ui.create.services.ChainServicesFragment
import com.valdevel.feature_garrodor.ui.create.services.CreateRequestServicesFragment
import app.text.StringUtils
import java.util.Locale
import kotlin.jvm.internal.FunctionReferenceImpl
import app.resources3.DrawableRes
import app.ids.StringResources
import app.errors.ErrorMessages as ViewUtils
import app.toast.ToastHelper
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
     * Derives the reference's owner class and method name from the variant. For example, variant 2
     * gives ChainServicesFragment and handleDetailState, while variant 0 or any unlisted value
     * gives BogorCreateRequestServicesFragment and handleAreaState.
     */
    constructor(receiver: Any?, variant: Int) : this(receiver, ownerOf(variant), nameOf(variant), variant)

    fun handle(state: ViewState) {
        when (variant) {
            // For the area state, the selected level decides which spinner is filled. Level 1
            // fills spKecamatan from kelurahanList, level 2 fills spKelurahan from rtList, and any
            // other level leaves both spinners as they are.
            0 -> {
                val fragment = receiver as BogorCreateRequestServicesFragment
                if (state is LoadingState) {
                    fragment.showBanner()
                } else if (state is ValueHolder<*>) {
                    fragment.hideBanner()
                    val level = fragment.filterViewModel.selectedLevel
                    fragment.filterViewModel.selectedLevel = level
                    if (level != 1) {
                        if (level == 2) {
                            fragment.populateSpinner(
                                level, fragment.binding.spKelurahan, fragment.filterViewModel.rtList
                            )
                        }
                    } else {
                        fragment.populateSpinner(
                            level, fragment.binding.spKecamatan, fragment.filterViewModel.kelurahanList
                        )
                    }
                } else if (state is ErrorEvent) {
                    fragment.hideBanner()
                    val error = state.throwable
                    // The comparison is case-sensitive. A message equal to the text of
                    // StringResources.empty is not shown, while a null throwable is still passed
                    // to showThrowableMessage.
                    if (error == null || !error.message.equals(fragment.getString(StringResources.empty), false)) {
                        fragment.showThrowableMessage(error)
                    }
                } else if (state is EmptyState) {
                    fragment.hideBanner()
                    // With no connection, the sheet gets NoOpAction.FIRST as its callback, which
                    // does nothing when run.
                    fragment.showNoInternetSheet(NoOpAction.FIRST)
                }
            }
            1 -> {
                val fragment = receiver as BogorCreateRequestServicesFragment
                if (state is LoadingState) {
                    fragment.showBanner()
                } else if (state is ValueHolder<*>) {
                    // The old adapter is dropped first, so with an empty category list the spinner
                    // is left with no adapter and its listener is not changed.
                    fragment.binding.spService.adapter = null
                    val categories = fragment.requestViewModel.categories
                    if (!categories.isEmpty()) {
                        // The first entry is the "choose a service" prompt.
                        val items = arrayOfNulls<String>(categories.size + 1)
                        val context = ValdevelApp.application
                        // The prompt takes the service label, lowercased in the device locale, as
                        // its format argument.
                        items[0] = context.getString(
                            StringResources.default_spinner,
                            context.getString(StringResources.service).lowercase(Locale.getDefault()),
                        )
                        for (i in 0 until categories.size) {
                            items[i + 1] = StringUtils.formatLabel((categories[i] as CategoryDomainDao).name)
                        }
                        val adapter = ArrayAdapter(
                            fragment.requireContext(),
                            android.R.layout.simple_spinner_item,
                            items,
                        )
                        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                        fragment.binding.spService.adapter = adapter
                        // The listener is set only after the adapter, and only when there were
                        // categories.
                        fragment.binding.spService.onItemSelectedListener = BogorServiceSelectListener(fragment, 2)
                    }
                    // The banner is hidden whether or not categories were found.
                    fragment.hideBanner()
                } else if (state is ErrorEvent) {
                    fragment.hideBanner()
                    val error = state.throwable
                    // An exact, case-sensitive match on the session-expired message shows a toast
                    // and opens the login route. Any other error, including a null throwable,
                    // shows a generic message with ServicesLoadAction 0 as its action.
                    if (error != null && error.message.equals(ViewUtils.sessionExpiredMessage(), false)) {
                        val context = ValdevelApp.application
                        Toast.makeText(
                            context,
                            context.getString(StringResources.error_message_session_expired),
                            Toast.LENGTH_SHORT,
                        ).show()
                        fragment.tryOpenUri(fragment.getString(FeatureRouteStringIds.feature_user_login))
                    } else {
                        fragment.showThrowableError(
                            Throwable(fragment.getString(StringResources.error_message_something_went_wrong)),
                            ServicesLoadAction(fragment, 0),
                        )
                    }
                } else if (state is EmptyState) {
                    fragment.hideBanner()
                    fragment.showNoInternetSheet(ServicesLoadAction(fragment, 1))
                }
            }
            2 -> {
                val fragment = receiver as ChainServicesFragment
                if (state is LoadingState) {
                    // Loading stops the pull-to-refresh indicator and shows the banner in its
                    // place.
                    fragment.binding.swipeRefresh.isRefreshing = false
                    fragment.showBanner()
                } else if (state is ValueHolder<*>) {
                    fragment.hideBanner()
                    // A value clears the failed flag and stores the ticket. It then refills
                    // categoryIds in place from the ticket's category chain, in chain order,
                    // before the categories are rendered.
                    fragment.isFailed = false
                    fragment.ticket = state.value as TicketDomainDao
                    val categoryIds = fragment.categoryIds
                    categoryIds.clear()
                    categoryIds.addAll(fragment.ticket!!.categoryChain.map { it.ticketCategoryId })
                    fragment.renderCategories()
                } else if (state is ErrorEvent) {
                    fragment.hideBanner()
                    // Error and empty states both set isFailed and show a sheet with a
                    // ChainServicesAction: 0 for errors and 1 for no connection.
                    fragment.isFailed = true
                    fragment.showThrowableError(state.throwable, ChainServicesAction(fragment, 0))
                } else if (state is EmptyState) {
                    fragment.hideBanner()
                    fragment.isFailed = true
                    fragment.showNoInternetSheet(ChainServicesAction(fragment, 1))
                }
            }
            3 -> {
                val fragment = receiver as CreateRequestServicesFragment
                if (state is LoadingState) {
                    fragment.showBanner()
                } else if (state is ValueHolder<*>) {
                    fragment.hideBanner()
                    // The value is read as a Boolean availability flag. Navigation happens only
                    // when it is true, a category is selected and the fragment still has a view; a
                    // true flag with no view does nothing.
                    val available = state.value as Boolean
                    val category = fragment.requestViewModel.selectedCategoryDao.value as CategoryDomainDao?
                    if (available && category != null) {
                        if (fragment.view != null) {
                            // The route string is formatted with the category id and true, parsed
                            // as a Uri and opened.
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
                        // An unavailable flag, or no selected category, shows the not-found sheet
                        // with CreateRequestServicesAction 0.
                        fragment.showErrorSheetWithAction(
                            DrawableRes.img_action_not_found,
                            fragment.getString(StringResources.tax_object_is_not_available),
                            fragment.getString(StringResources.add_op_before_report_sptd),
                            fragment.getString(StringResources.tax_object_management),
                            CreateRequestServicesAction(fragment, 0),
                        )
                    }
                } else if (state is ErrorEvent) {
                    fragment.hideBanner()
                    // Errors call showThrowableError with no throwable and action 2; no connection
                    // uses action 3.
                    fragment.showThrowableError(null, CreateRequestServicesAction(fragment, 2))
                } else if (state is EmptyState) {
                    fragment.hideBanner()
                    fragment.showNoInternetSheet(CreateRequestServicesAction(fragment, 3))
                }
            }
            4 -> {
                // Same flow as variant 3, but routed to the tax report feature, with actions 1, 4
                // and 5 in place of 0, 2 and 3.
                val fragment = receiver as CreateRequestServicesFragment
                if (state is LoadingState) {
                    fragment.showBanner()
                } else if (state is ValueHolder<*>) {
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
                } else if (state is ErrorEvent) {
                    fragment.hideBanner()
                    fragment.showThrowableError(null, CreateRequestServicesAction(fragment, 4))
                } else if (state is EmptyState) {
                    fragment.hideBanner()
                    fragment.showNoInternetSheet(CreateRequestServicesAction(fragment, 5))
                }
            }
            // Variants 5 and 6 hand every state, of any type, to the fragment's handleUiState.
            5 -> (receiver as CreateRequestServicesFragment).handleUiState(state)
            6 -> (receiver as CreateRequestServicesFragment).handleUiState(state)
            // After adjusting the banner, each of the four state kinds calls
            // openPendingTaxService, so it runs on loading, success, error and no connection
            // alike. The banner is shown on loading and hidden for the rest.
            7 -> {
                val fragment = receiver as CreateRequestServicesFragment
                if (state is LoadingState) {
                    fragment.showBanner()
                    fragment.openPendingTaxService()
                } else if (state is ValueHolder<*>) {
                    fragment.hideBanner()
                    fragment.openPendingTaxService()
                } else if (state is ErrorEvent) {
                    fragment.hideBanner()
                    fragment.openPendingTaxService()
                } else if (state is EmptyState) {
                    fragment.hideBanner()
                    fragment.openPendingTaxService()
                }
            }
            else -> {
                // Variant 8 and any other unmatched value show a loaded list of operation hours in
                // a custom sheet.
                val fragment = receiver as CreateRequestServicesFragment
                if (state is LoadingState) {
                    fragment.showBanner()
                } else if (state is ValueHolder<*>) {
                    fragment.hideBanner()
                    val category = fragment.categoryDao
                    // A missing category yields an empty name and registration type 0. A category
                    // with a null name keeps the empty name but still supplies its registration
                    // type.
                    var name = ""
                    var registrationType = 0
                    if (category != null) {
                        val categoryName = category.name
                        if (categoryName != null) {
                            name = categoryName
                        }
                        registrationType = category.jenisPendaftaranLayanan
                    }
                    // The value is cast to a list and then to a list of OperationHourDomainDao
                    // without checking its elements.
                    val hours = state.value as List<*>
                    BaseAppFragment.showCustomView(
                        fragment,
                        OperationalHourSheet.inflateDradaNex(fragment, name, registrationType, hours as List<OperationHourDomainDao>),
                    )
                } else if (state is ErrorEvent) {
                    fragment.hideBanner()
                    // Errors and lost connection each show only a toast, with different messages,
                    // and pass no retry action.
                    ToastHelper.make(
                        fragment.requireContext(),
                        0,
                        fragment.getString(StringResources.error_message_data_not_found),
                    ).show()
                } else if (state is EmptyState) {
                    fragment.hideBanner()
                    ToastHelper.make(
                        fragment.requireContext(),
                        0,
                        fragment.getString(StringResources.error_message_connection_error),
                    ).show()
                }
            }
        }
    }

    /**
     * Returns Unit as the Function1 result after handling.
     */
    override fun invoke(state: ViewState): Any? {
        handle(state)
        return Unit
    }

    /**
     * Entry point for the observer. A null or non-ViewState value makes the cast throw before any
     * handling.
     */
    override fun onChanged(value: Any?) {
        handle(value as ViewState)
    }

    companion object {
        /**
         * Variants 3 to 8 all belong to CreateRequestServicesFragment; 0 and every unlisted value
         * fall to the Bogor fragment.
         */
        private fun ownerOf(variant: Int): Class<*> = when (variant) {
            1 -> BogorCreateRequestServicesFragment::class.java
            2 -> ChainServicesFragment::class.java
            3 -> CreateRequestServicesFragment::class.java
            4 -> CreateRequestServicesFragment::class.java
            5 -> CreateRequestServicesFragment::class.java
            6 -> CreateRequestServicesFragment::class.java
            7 -> CreateRequestServicesFragment::class.java
            8 -> CreateRequestServicesFragment::class.java
            else -> BogorCreateRequestServicesFragment::class.java
        }

        /**
         * Variant 0 and unlisted values are named handleAreaState; variants 1, 5 and 6 share
         * handleCategoryState.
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
