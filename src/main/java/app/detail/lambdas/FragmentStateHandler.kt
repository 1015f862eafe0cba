/*
 * Sends each view-state update to one of several detail screens, picked by index, after casting
 * receiver to that screen's fragment type. Updates come in either as a direct function call or as
 * an observed value, and both paths end in handle. On every screen, a loading state shows the
 * banner and any other state hides it. A value builds or refreshes the screen's form, while an
 * error or empty state sets the fragment's flag to true and opens an error or no-connection sheet
 * bound to the fragment. The index 15 branch stores the renderer it builds on the fragment, and
 * the index 16 branch later reads it from there.
 */
package app.detail.lambdas

import android.os.Handler
import android.os.Looper
import android.view.View
import com.valdevel.component_base_domain.BooleanDomainDao
import com.valdevel.component_base_feature.BaseAppActivity
import com.valdevel.domain_form_builder.data.AttachmentDomainDao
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
import androidx.lifecycle.Observer
import app.resources3.StringResources
import app.state.BaseActionHolder
import app.state.EmptyState
import app.state.ErrorEvent
import app.state.LoadingState
import app.state.ValueHolder
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.valdevel.domain_form_builder.data.FormBuilderDomainDao

/**
 * Forwards view-state updates to the garrodor detail fragment handler selected by [index].
 */
class FragmentStateHandler(val receiver: Any, val index: Int) : (BaseActionHolder) -> Unit, Observer<Any?> {

    /**
     * Dispatches first on index and then on the runtime class of state. For indexes 13 to 17, a
     * state matching none of the four kinds does nothing. Index 18 and any unlisted index pass the
     * state unchanged to openFormOrTicket.
     */
    fun handle(state: BaseActionHolder) {
        when (index) {
            13 -> {
                // This cast throws ClassCastException before the state is examined if receiver is
                // not a ListInformationFragment, so the index must match the receiver's type.
                val fragment = receiver as ListInformationFragment
                when (state) {
                    is LoadingState -> {
                        fragment.showBanner()
                    }
                    is ValueHolder<*> -> {
                        fragment.hideBanner()
                        // The flag is false after a value and true after an error or empty state,
                        // so it always reflects how the last load ended.
                        fragment.shouldNavigateUp = false
                        // Any exception from reading the saved form or rendering it is caught. A
                        // value state therefore still leaves the banner hidden and the flag false
                        // even when nothing is drawn.
                        try {
                            val viewModel = fragment.viewModel
                            val formData = viewModel.getSavedFormBuilder()
                            // When no saved form exists, nothing is rendered and the form area is
                            // left as it was.
                            if (formData != null) {
                                // This uses mode 7 and the category id. The list action handles
                                // the element and form-result slots, and ListInformationCallback
                                // 0, 1 and 2 fill the page, upload and completion slots in that
                                // order.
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
                        // The error sheet gets ListInformationAction 0 and the empty sheet gets 1,
                        // so each sheet carries its own follow-up.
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
                // This cast throws ClassCastException if the receiver does not match index 14.
                val fragment = receiver as MapInformationFragment
                when (state) {
                    is LoadingState -> {
                        fragment.showBanner()
                    }
                    is ValueHolder<*> -> {
                        // locationPending is cleared on a value and set on an error or empty
                        // state.
                        fragment.locationPending = false
                        fragment.hideBanner()
                        try {
                            val formData = fragment.viewModel.getSavedFormBuilder()
                            if (formData != null) {
                                // This uses mode 6, with MapInformationActions 2 as the
                                // form-result callback. The trailing lambda stores the renderer on
                                // the fragment before renderElements runs, which is what allows
                                // the next line to dereference fragment.renderer.
                                showInformationForm(
                                    fragment, fragment.fragmentBinding.formBuilder, formData, fragment.ticketCategoryId, 6,
                                    ElementCallbacks.mapAction, MapInformationCallback(fragment, 3), MapInformationActions(fragment, 2),
                                    MapInformationCallback(fragment, 4), MapInformationCallback(fragment, 5),
                                ) { fragment.renderer = it }
                                // The !! relies on onBuilt having just set the renderer. If
                                // renderElements throws, this line is skipped and the catch below
                                // swallows the exception.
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
                        // The error sheet gets MapInformationActions 0 and the empty sheet gets 1.
                        fragment.showThrowableError(state.throwable, MapInformationActions(fragment, 0))
                    }
                    is EmptyState -> {
                        fragment.hideBanner()
                        fragment.locationPending = true
                        fragment.showNoInternetSheet(MapInformationActions(fragment, 1))
                    }
                }
            }
            15 -> {
                // The renderer is built inline here rather than through showInformationForm. This
                // branch also passes isPreviewForm = false and uses a different callback set and
                // renderElements argument list.
                val fragment = receiver as PrivaRaListInformationFragment
                when (state) {
                    is LoadingState -> {
                        fragment.showBanner()
                    }
                    is ValueHolder<*> -> {
                        fragment.hideBanner()
                        fragment.isBackEnabled = false
                        try {
                            // formDao lives on the fragment, so each value overwrites it, with
                            // null too when no form is saved.
                            fragment.formDao = fragment.viewModel.getSavedFormBuilder()
                            if (fragment.formDao != null) {
                                // Every element-level callback is the list action.
                                // PrivaRaListCallback 4, 5 and 6 fill the page, upload and
                                // completion slots.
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
                                // The renderer is stored before rendering, so the index 16 refresh
                                // can reach it. It stays stored even if renderElements then
                                // throws.
                                fragment.formRenderer = renderer
                                // Unlike the other screens, rendering takes fragment.ticketId
                                // rather than a category id, and it uses mode 9.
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
                                // The is check keeps the cast on the next line from throwing when
                                // the fragment has no host activity or one of another type. A null
                                // activity fails the check.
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
                        // isBackEnabled is false after a value and true after an error or empty
                        // state, the same pattern as the other screens' flags.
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
                // Index 16 serves the same fragment type as 15 but updates the existing renderer
                // instead of building a new one.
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
                            // state.value must be a list. The cast throws otherwise, and nothing
                            // in this branch catches the exception.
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
                        // Error and empty states clear the refreshing flag straight away, even
                        // when there is no renderer, unlike the value case.
                        fragment.isRefreshing = false
                    }
                    is EmptyState -> {
                        fragment.hideBanner()
                        fragment.isRefreshing = false
                    }
                }
            }
            17 -> {
                // Index 17 renders nothing itself: a value only calls reloadList. Its sheets use
                // MapInformationAction 0 and 1, not the MapInformationActions used by index 14.
                val fragment = receiver as PrivaRaMapInformationFragment
                when (state) {
                    is LoadingState -> {
                        fragment.showBanner()
                    }
                    is ValueHolder<*> -> {
                        fragment.hideBanner()
                        fragment.isBackEnabled = false
                        fragment.reloadList()
                    }
                    is ErrorEvent -> {
                        fragment.hideBanner()
                        fragment.isBackEnabled = true
                        fragment.showThrowableError(state.throwable, MapInformationAction(fragment, 0))
                    }
                    is EmptyState -> {
                        fragment.hideBanner()
                        fragment.isBackEnabled = true
                        fragment.showNoInternetSheet(MapInformationAction(fragment, 1))
                    }
                }
            }
            // Index 18 and every unlisted index take this same path, so an unexpected index still
            // casts receiver to PrivaRaMapInformationFragment. The fragment is passed both as
            // receiver and as the first argument.
            18 -> (receiver as PrivaRaMapInformationFragment).let { it.openFormOrTicket(it, state) }
            else -> (receiver as PrivaRaMapInformationFragment).let { it.openFormOrTicket(it, state) }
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
        // isPreviewForm is not passed here, so FormElementRenderer's declared default applies. The
        // inline renderer for index 15 sets it to false explicitly.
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
        // onBuilt runs before rendering, so a caller can keep the renderer even if renderElements
        // throws. By default it does nothing.
        onBuilt(renderer)
        // The second and third callback slots get the no-op default, and the first and the last
        // two get action.
        renderer.renderElements(categoryId, mode, action, NoOpAction.noOpDefault, NoOpAction.noOpDefault, action, action)
    }

    /**
     * Both entry points end in handle, so direct calls and observed updates are treated alike.
     * Observed values must be BaseActionHolder instances, or onChanged's cast throws.
     */
    override fun invoke(state: BaseActionHolder) {
        handle(state)
    }

    /** The same, as the observer of a state source (the information and data-source screens' loads). */
    override fun onChanged(value: Any?) = handle(value as BaseActionHolder)
}
