package detail

import androidx.lifecycle.Observer
import app.detail.lambdas.ListInformationAction
import app.detail.lambdas.ListInformationCallback
import app.formbuilder.ui.ElementCallbacks
import app.formbuilder.ui.FormElementRenderer
import app.formbuilder.ui.NoOpAction
import app.state.BaseActionHolder
import app.state.EmptyState
import app.state.ErrorEvent
import app.state.LoadingState
import app.state.ValueHolder
import com.valdevel.feature_garrodor.ui.detail.ListInformationFragment
import com.valdevel.feature_garrodor.ui.detail.MapInformationFragment
import app.detail.lambdas.MapInformationActions
import app.detail.lambdas.MapInformationCallback
import android.os.Handler
import android.os.Looper

/**
 * Shows on the service information screens the state of their form load, the branch picked by
 * [index] (the information branches of app.detail.lambdas.FragmentStateHandler, moved here as
 * DetailObserver does for the request detail): 13 the information list, 14 the information map.
 */
class InformationObserver(val receiver: Any, val index: Int) : Observer<Any?> {

    override fun onChanged(value: Any?) = handle(value as BaseActionHolder)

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
                        fragment.shouldNavigateUp = false
                        // Any exception from the cast, form lookup or rendering is swallowed here;
                        // the banner is already hidden and back stays disabled.
                        try {
                            val viewModel = fragment.viewModel
                            val formData = viewModel.getSavedFormBuilder()
                            if (formData != null) {
                                val renderer = FormElementRenderer(
                                    context = fragment.requireContext(),
                                    fragment = fragment,
                                    groupRootLayout = fragment.fragmentBinding.formBuilder,
                                    formData = formData,
                                    pageIndex = 0,
                                    parentIndex = 0,
                                    isCheckApprovalUser = true,
                                    parentElement = null,
                                    onElementClicked = ElementCallbacks.listAction,
                                    onDateSelected = ElementCallbacks.listAction,
                                    onImageClicked = ElementCallbacks.listAction,
                                    onLocationRequested = ElementCallbacks.listAction,
                                    onPageChanged = ListInformationCallback(fragment, 0),
                                    onFormResult = ElementCallbacks.listAction,
                                    uploadFileRequestCallback = ListInformationCallback(fragment, 1),
                                    onSignatureRequested = ElementCallbacks.listAction,
                                    onFormCompleted = ListInformationCallback(fragment, 2),
                                    submitPlotFormCallback = ElementCallbacks.listAction,
                                    onValueChanged = ElementCallbacks.listAction,
                                )
                                renderer.renderElements(
                                    fragment.ticketCategoryId,
                                    7,
                                    ElementCallbacks.listAction,
                                    NoOpAction.noOpDefault,
                                    NoOpAction.noOpDefault,
                                    ElementCallbacks.listAction,
                                    ElementCallbacks.listAction,
                                )
                            }
                        } catch (e: Exception) {
                            // form rendering errors are ignored
                        }
                    }
                    is ErrorEvent -> {
                        fragment.hideBanner()
                        fragment.shouldNavigateUp = true
                        fragment.showThrowableError(state.throwable, ListInformationAction(fragment, 0))
                    }
                    is EmptyState -> {
                        fragment.hideBanner()
                        fragment.shouldNavigateUp = true
                        fragment.showNoInternetSheet(ListInformationAction(fragment, 1))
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
                            val formData = fragment.viewModel.getSavedFormBuilder()
                            if (formData != null) {
                                fragment.renderer = FormElementRenderer(
                                    context = fragment.requireContext(),
                                    fragment = fragment,
                                    groupRootLayout = fragment.fragmentBinding.formBuilder,
                                    formData = formData,
                                    pageIndex = 0,
                                    parentIndex = 0,
                                    isCheckApprovalUser = true,
                                    parentElement = null,
                                    onElementClicked = ElementCallbacks.mapAction,
                                    onDateSelected = ElementCallbacks.mapAction,
                                    onImageClicked = ElementCallbacks.mapAction,
                                    onLocationRequested = ElementCallbacks.mapAction,
                                    onPageChanged = MapInformationCallback(fragment, 3),
                                    onFormResult = MapInformationActions(fragment, 2),
                                    uploadFileRequestCallback = MapInformationCallback(fragment, 4),
                                    onSignatureRequested = ElementCallbacks.mapAction,
                                    onFormCompleted = MapInformationCallback(fragment, 5),
                                    submitPlotFormCallback = ElementCallbacks.mapAction,
                                    onValueChanged = ElementCallbacks.mapAction,
                                )
                                fragment.renderer!!.renderElements(
                                    fragment.ticketCategoryId,
                                    6,
                                    ElementCallbacks.mapAction,
                                    NoOpAction.noOpDefault,
                                    NoOpAction.noOpDefault,
                                    ElementCallbacks.mapAction,
                                    ElementCallbacks.mapAction,
                                )
                                // The change listener is attached only after renderElements, so
                                // events raised during the first render do not reach it.
                                fragment.renderer!!.changeListener = MapInformationActions(fragment, 0)
                            }
                        } catch (e: Exception) {
                            // form rendering errors are ignored
                        }
                        // This runs even when no form data came back or rendering threw, so the
                        // follow-up action posted on the main looper always fires three seconds
                        // after a value arrives: the list of the map's entries opens.
                        Handler(Looper.getMainLooper()).postDelayed(MapInformationActions(fragment, 2), 3000)
                    }
                    is ErrorEvent -> {
                        fragment.hideBanner()
                        fragment.locationPending = true
                        fragment.showThrowableError(state.throwable, MapInformationActions(fragment, 0))
                    }
                    is EmptyState -> {
                        fragment.hideBanner()
                        fragment.locationPending = true
                        fragment.showNoInternetSheet(MapInformationActions(fragment, 1))
                    }
                }
            }
        }
    }
}
