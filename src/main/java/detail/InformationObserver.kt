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
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.valdevel.domain_form_builder.data.FormBuilderDomainDao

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
                                showInformationForm(
                                    fragment, fragment.fragmentBinding.formBuilder, formData, fragment.ticketCategoryId, 7,
                                    ElementCallbacks.listAction, ListInformationCallback(fragment, 0), ElementCallbacks.listAction,
                                    ListInformationCallback(fragment, 1), ListInformationCallback(fragment, 2),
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
                                showInformationForm(
                                    fragment, fragment.fragmentBinding.formBuilder, formData, fragment.ticketCategoryId, 6,
                                    ElementCallbacks.mapAction, MapInformationCallback(fragment, 3), MapInformationActions(fragment, 2),
                                    MapInformationCallback(fragment, 4), MapInformationCallback(fragment, 5),
                                ) { fragment.renderer = it }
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

    /**
     * Draws an information screen's form as answers (page 0, approval view) into [root] and renders
     * it under [mode]: [action] answers every element callback but the screen's own page, result,
     * upload and completion ones. [onBuilt] gets the renderer before it renders.
     */
    private fun showInformationForm(
        fragment: Fragment,
        root: LinearLayout,
        formData: FormBuilderDomainDao,
        categoryId: Int,
        mode: Int,
        action: ElementCallbacks,
        onPageChanged: Any?,
        onFormResult: Any?,
        onUpload: Any?,
        onCompleted: Any?,
        onBuilt: (FormElementRenderer) -> Unit = {},
    ) {
        val renderer = FormElementRenderer(
            context = fragment.requireContext(),
            fragment = fragment,
            groupRootLayout = root,
            formData = formData,
            pageIndex = 0,
            parentIndex = 0,
            isCheckApprovalUser = true,
            parentElement = null,
            onElementClicked = action,
            onDateSelected = action,
            onImageClicked = action,
            onLocationRequested = action,
            onPageChanged = onPageChanged,
            onFormResult = onFormResult,
            uploadFileRequestCallback = onUpload,
            onSignatureRequested = action,
            onFormCompleted = onCompleted,
            submitPlotFormCallback = action,
            onValueChanged = action,
        )
        onBuilt(renderer)
        renderer.renderElements(categoryId, mode, action, NoOpAction.noOpDefault, NoOpAction.noOpDefault, action, action)
    }
}
