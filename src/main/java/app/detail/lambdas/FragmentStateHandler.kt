package app.detail.lambdas

import android.os.Handler
import android.os.Looper
import android.view.View
import com.valdevel.component_base_domain.BooleanDomainDao
import com.valdevel.component_base_feature.BaseAppActivity
import com.valdevel.domain_form_builder.data.AttachmentDomainDao
import com.valdevel.domain_tax_smartgov.data.NonPbbReportDomainDao
import com.valdevel.domain_tax_smartgov.data.PbbRequestServiceDomainDao
import com.valdevel.feature_garrodor.ui.create.CreateMyRequestViewModel
import com.valdevel.feature_garrodor.ui.detail.DetailMyRequestFragment
import com.valdevel.feature_garrodor.ui.detail.ListInformationFragment
import com.valdevel.feature_garrodor.ui.detail.MapInformationFragment
import com.valdevel.feature_garrodor.ui.detail.PrivaRaListInformationFragment
import com.valdevel.feature_garrodor.ui.detail.PrivaRaMapInformationFragment
import coroutine.CoroutineLauncher
import app.formbuilder.ui.ElementCallbacks
import app.formbuilder.ui.FormElementRenderer
import app.formbuilder.ui.NoOpAction
import app.formbuilder.ui.SaveSpinnerOptionsCoroutine
import app.garrodor.navigation.BaseFragmentLambda
import app.resources3.StringResources
import app.state.BaseActionHolder
import app.state.EmptyState
import app.state.ErrorEvent
import app.state.LoadingState
import app.state.ValueHolder

/**
 * Forwards view-state updates to the garrodor detail fragment handler selected by [index].
 */
class FragmentStateHandler(val receiver: Any, val index: Int) : (BaseActionHolder) -> Unit {

    /**
     * Each index selects one fragment type and one request; the receiver is cast to that type, so
     * a receiver of another type throws ClassCastException before any state is handled.
     */
    fun handle(state: BaseActionHolder) {
        when (index) {
            13 -> {
                val fragment = receiver as ListInformationFragment
                when (state) {
                    is LoadingState -> {
                        fragment.showBanner()
                    }
                    is ValueHolder<*> -> {
                        fragment.hideBanner()
                        // Back stays disabled after a value arrives; only the error and empty
                        // branches turn it back on.
                        fragment.isBackEnabled = false
                        // Any exception from the cast, form lookup or rendering is swallowed here;
                        // the banner is already hidden and back stays disabled.
                        try {
                            val viewModel = fragment.viewModel.value as CreateMyRequestViewModel
                            val formData = viewModel.getFormData()
                            if (formData != null) {
                                val renderer = FormElementRenderer(
                                    context = fragment.requireContext(),
                                    fragment = fragment,
                                    groupRootLayout = fragment.bindingDelegate.getBinding(fragment).formBuilder,
                                    formData = formData,
                                    pageIndex = 0,
                                    parentIndex = 0,
                                    isCheckApprovalUser = true,
                                    parentElement = null,
                                    onElementClicked = ElementClickActions.listElementClicked,
                                    onDateSelected = DateSelectedActions.listDateSelected,
                                    onImageClicked = ElementClickActions.listImageClicked,
                                    onLocationRequested = FormRequestActions.listLocationRequested,
                                    onPageChanged = ListInformationCallback(fragment, 0),
                                    onFormResult = CommentActionListener.listFormResult,
                                    uploadFileRequestCallback = ListInformationCallback(fragment, 1),
                                    onSignatureRequested = FormRequestActions.listSignatureRequested,
                                    onFormCompleted = ListInformationCallback(fragment, 2),
                                    submitPlotFormCallback = BaseFragmentLambda(fragment, 2),
                                    onValueChanged = FormRequestActions.listValueChanged,
                                )
                                renderer.renderElements(
                                    fragment.ticketCategoryId,
                                    7,
                                    ElementCallbacks.defaultDataLoaded,
                                    NoOpAction.defaultOptionSelected,
                                    NoOpAction.defaultOptionCleared,
                                    ElementCallbacks.defaultFilesChanged,
                                    ElementCallbacks.defaultFinished,
                                )
                            }
                        } catch (e: Exception) {
                            // form rendering errors are ignored
                        }
                    }
                    is ErrorEvent -> {
                        fragment.hideBanner()
                        fragment.isBackEnabled = true
                        fragment.showThrowableError(state.value, SyntheticCtorHolder(fragment, 0))
                    }
                    is EmptyState -> {
                        fragment.hideBanner()
                        fragment.isBackEnabled = true
                        fragment.showNoInternetSheet(SyntheticCtorHolder(fragment, 1))
                    }
                }
            }
            14 -> {
                val fragment = receiver as MapInformationFragment
                when (state) {
                    is LoadingState -> {
                        fragment.showBanner()
                    }
                    is ValueHolder<*> -> {
                        // Cleared on success and set again on failure or no network, so the
                        // fragment can tell whether the location load still has to be retried.
                        fragment.locationPending = false
                        try {
                            val formData = fragment.getViewModel().getFormData()
                            if (formData != null) {
                                fragment.renderer = FormElementRenderer(
                                    context = fragment.requireContext(),
                                    fragment = fragment,
                                    groupRootLayout = fragment.bindingDelegate.getBinding(fragment).formBuilder,
                                    formData = formData,
                                    pageIndex = 0,
                                    parentIndex = 0,
                                    isCheckApprovalUser = true,
                                    parentElement = null,
                                    onElementClicked = ElementClickActions.mapElementClicked,
                                    onDateSelected = DateSelectedActions.mapDateSelected,
                                    onImageClicked = ElementClickActions.mapImageClicked,
                                    onLocationRequested = FormRequestActions.mapLocationRequested,
                                    onPageChanged = MapInformationCallback(fragment, 3),
                                    onFormResult = MapInformationActions(fragment, 2),
                                    uploadFileRequestCallback = MapInformationCallback(fragment, 4),
                                    onSignatureRequested = FormRequestActions.mapSignatureRequested,
                                    onFormCompleted = MapInformationCallback(fragment, 5),
                                    submitPlotFormCallback = BaseFragmentLambda(fragment, 3),
                                    onValueChanged = FormRequestActions.mapValueChanged,
                                )
                                fragment.renderer.renderElements(
                                    fragment.elementList,
                                    6,
                                    ElementCallbacks.defaultDataLoaded,
                                    NoOpAction.defaultOptionSelected,
                                    NoOpAction.defaultOptionCleared,
                                    ElementCallbacks.defaultFilesChanged,
                                    ElementCallbacks.defaultFinished,
                                )
                                // The change listener is attached only after renderElements, so
                                // events raised during the first render do not reach it.
                                fragment.renderer.changeListener = MapInformationAction(fragment, 0)
                            }
                        } catch (e: Exception) {
                            // form rendering errors are ignored
                        }
                        // This runs even when no form data came back or rendering threw, so the
                        // follow-up action posted on the main looper always fires three seconds
                        // after a value arrives.
                        Handler(Looper.getMainLooper()).postDelayed(DetailRequestClickListener(fragment, 15), 3000)
                    }
                    is ErrorEvent -> {
                        fragment.hideBanner()
                        fragment.locationPending = true
                        fragment.showThrowableError(state.value, MapInformationActions(fragment, 0))
                    }
                    is EmptyState -> {
                        fragment.hideBanner()
                        fragment.locationPending = true
                        fragment.showNoInternetSheet(MapInformationActions(fragment, 1))
                    }
                }
            }
            15 -> {
                val fragment = receiver as PrivaRaListInformationFragment
                when (state) {
                    is LoadingState -> {
                        fragment.showBanner()
                    }
                    is ValueHolder<*> -> {
                        fragment.hideBanner()
                        fragment.isBackEnabled = false
                        try {
                            // The form is kept on the fragment, not in a local, so other fragment
                            // code can reach it after rendering.
                            fragment.formDao = fragment.getViewModel().getFormData()
                            if (fragment.formDao != null) {
                                val renderer = FormElementRenderer(
                                    context = fragment.requireContext(),
                                    fragment = fragment,
                                    groupRootLayout = fragment.bindingDelegate.getBinding(fragment).formBuilder,
                                    formData = fragment.formDao!!,
                                    pageIndex = 0,
                                    parentIndex = 0,
                                    isCheckApprovalUser = true,
                                    isPreviewForm = false,
                                    parentElement = null,
                                    onElementClicked = ElementClickActions.privaRaElementClicked,
                                    onDateSelected = DateSelectedActions.privaRaDateSelected,
                                    onImageClicked = ElementClickActions.privaRaImageClicked,
                                    onLocationRequested = FormRequestActions.privaRaLocationRequested,
                                    onPageChanged = PrivaRaListCallback(fragment, 4),
                                    onFormResult = CommentActionListener.privaRaFormResult,
                                    uploadFileRequestCallback = PrivaRaListCallback(fragment, 5),
                                    onSignatureRequested = FormRequestActions.privaRaSignatureRequested,
                                    onFormCompleted = PrivaRaListCallback(fragment, 6),
                                    submitPlotFormCallback = BaseFragmentLambda(fragment, 5),
                                    onValueChanged = FormRequestActions.privaRaValueChanged,
                                )
                                // Stored before renderElements so that callbacks fired during
                                // rendering can already reach the renderer through the fragment.
                                fragment.renderer = renderer
                                renderer.renderElements(
                                    fragment.ticketId,
                                    9,
                                    PrivaRaListCallback(fragment, 2),
                                    PrivaRaListActions(fragment, 2),
                                    NoOpAction.privaRaOptionCleared,
                                    ElementCallbacks.privaRaFilesChanged,
                                    PrivaRaListCallback(fragment, 3),
                                )
                                // This only runs once a renderer has been built and stored, so the
                                // half-second delayed action and the menu refresh can rely on
                                // fragment.renderer being set.
                                Handler(Looper.getMainLooper()).postDelayed(DetailRequestClickListener(fragment, 16), 500)
                                if (fragment.activity is BaseAppActivity) {
                                    // explicitly update the menu when renderer is ready
                                    (fragment.activity as BaseAppActivity).invalidateOptionsMenu()
                                }
                            }
                        } catch (e: Exception) {
                            // form rendering errors are ignored
                        }
                    }
                    is ErrorEvent -> {
                        fragment.hideBanner()
                        fragment.isBackEnabled = true
                        fragment.showThrowableError(state.value, PrivaRaListActions(fragment, 0))
                    }
                    is EmptyState -> {
                        fragment.hideBanner()
                        fragment.isBackEnabled = true
                        fragment.showNoInternetSheet(PrivaRaListActions(fragment, 1))
                    }
                }
            }
            16 -> {
                val fragment = receiver as PrivaRaListInformationFragment
                when (state) {
                    is LoadingState -> {
                        fragment.showBanner()
                    }
                    is ValueHolder<*> -> {
                        fragment.hideBanner()
                        // Nothing is updated while the renderer is still null; the refreshing flag
                        // is then left as it was, and cleared only after updatePrivaRa has read
                        // it.
                        fragment.renderer?.let {
                            it.updatePrivaRa(
                                fragment.isRefreshing,
                                fragment.ticketId,
                                state.value as List<*>,
                                true
                            )
                            // The flag is cleared after the call because updatePrivaRa takes
                            // the current value as its first argument.
                            fragment.isRefreshing = false
                        }
                    }
                    is ErrorEvent -> {
                        fragment.hideBanner()
                        // Failure and no-network also clear the refreshing flag, so a later value
                        // is not applied as a refresh.
                        fragment.isRefreshing = false
                    }
                    is EmptyState -> {
                        fragment.hideBanner()
                        fragment.isRefreshing = false
                    }
                }
            }
            17 -> {
                val fragment = receiver as PrivaRaMapInformationFragment
                when (state) {
                    is LoadingState -> {
                        fragment.showBanner()
                    }
                    is ValueHolder<*> -> {
                        fragment.hideBanner()
                        fragment.isBackEnabled = false
                        // A value only triggers a list reload; the value itself is not read here.
                        fragment.reloadList()
                    }
                    is ErrorEvent -> {
                        fragment.hideBanner()
                        fragment.isBackEnabled = true
                        fragment.showThrowableError(state.value, PrivaRaMapActions(fragment, 0))
                    }
                    is EmptyState -> {
                        fragment.hideBanner()
                        fragment.isBackEnabled = true
                        fragment.showNoInternetSheet(PrivaRaMapActions(fragment, 1))
                    }
                }
            }
            // Index 18 and any unknown index both go to the sumber data map handler, so an
            // unexpected index also casts the receiver to that fragment.
            18 -> PrivaRaMapInformationFragment.handlePrivaRa(receiver as PrivaRaMapInformationFragment, state)
            else -> PrivaRaMapInformationFragment.handlePrivaRa(receiver as PrivaRaMapInformationFragment, state)
        }
    }

    /**
     * Lets the handler be passed wherever a function taking the state is expected.
     */
    override fun invoke(state: BaseActionHolder) {
        handle(state)
    }
}
