package detail

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Observer
import app.detail.lambdas.PrivaRaListActions
import app.detail.lambdas.PrivaRaListCallback
import app.formbuilder.ui.ElementCallbacks
import app.formbuilder.ui.FormElementRenderer
import app.formbuilder.ui.NoOpAction
import app.state.BaseActionHolder
import app.state.EmptyState
import app.state.ErrorEvent
import app.state.LoadingState
import app.state.ValueHolder
import com.valdevel.component_base_feature.BaseAppActivity
import com.valdevel.feature_garrodor.ui.detail.PrivaRaListInformationFragment

/**
 * Shows on the data-source ("sumber data") screens the state of their loads, the branch picked by
 * [index] (the data-source branches of app.detail.lambdas.FragmentStateHandler, moved here as
 * InformationObserver does for the information screens): 15 the list's form, 16 the list's rows.
 */
class PrivaRaObserver(val receiver: Any, val index: Int) : Observer<Any?> {

    override fun onChanged(value: Any?) = handle(value as BaseActionHolder)

    fun handle(state: BaseActionHolder) {
        when (index) {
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
                            fragment.formDao = fragment.viewModel.getSavedFormBuilder()
                            if (fragment.formDao != null) {
                                val renderer = FormElementRenderer(
                                    context = fragment.requireContext(),
                                    fragment = fragment,
                                    groupRootLayout = fragment.fragmentBinding.formBuilder,
                                    formData = fragment.formDao!!,
                                    pageIndex = 0,
                                    parentIndex = 0,
                                    isCheckApprovalUser = true,
                                    isPreviewForm = false,
                                    parentElement = null,
                                    onElementClicked = ElementCallbacks.listAction,
                                    onDateSelected = ElementCallbacks.listAction,
                                    onImageClicked = ElementCallbacks.listAction,
                                    onLocationRequested = ElementCallbacks.listAction,
                                    onPageChanged = PrivaRaListCallback(fragment, 4),
                                    onFormResult = ElementCallbacks.listAction,
                                    uploadFileRequestCallback = PrivaRaListCallback(fragment, 5),
                                    onSignatureRequested = ElementCallbacks.listAction,
                                    onFormCompleted = PrivaRaListCallback(fragment, 6),
                                    submitPlotFormCallback = ElementCallbacks.listAction,
                                    onValueChanged = ElementCallbacks.listAction,
                                )
                                // Stored before renderElements so that callbacks fired during
                                // rendering can already reach the renderer through the fragment.
                                fragment.formRenderer = renderer
                                renderer.renderElements(
                                    fragment.ticketId,
                                    9,
                                    PrivaRaListCallback(fragment, 2),
                                    PrivaRaListActions(fragment, 2),
                                    NoOpAction.noOpDefault,
                                    ElementCallbacks.listAction,
                                    PrivaRaListCallback(fragment, 3),
                                )
                                // This only runs once a renderer has been built and stored, so the
                                // half-second delayed action (the first page of rows) and the menu
                                // refresh can rely on fragment.formRenderer being set.
                                Handler(Looper.getMainLooper()).postDelayed(Runnable(PrivaRaListActions(fragment, 2)), 500)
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
                        fragment.showThrowableError(state.throwable, PrivaRaListActions(fragment, 0))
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
                        fragment.formRenderer?.let {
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
        }
    }
}
