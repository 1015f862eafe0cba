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
            0 -> {
                val fragment = receiver as DetailMyRequestFragment
                when (state) {
                    is LoadingState -> {}
                    is ValueHolder<*> -> {
                        val values = state.value as List<*>
                        // The elements are saved through the adapter before the external data load
                        // starts; the save call blocks, so the load sees the saved elements.
                        fragment.formAdapter?.let { CoroutineLauncher.launchBlocking(SaveElementsJob(values, it, null)) }
                        // Runs even when there is no adapter, in which case nothing is saved
                        // first.
                        fragment.loadExternalDataIfReady()
                    }
                    is ErrorEvent -> {}
                    is EmptyState -> {}
                }
            }
            1 -> {
                val fragment = receiver as DetailMyRequestFragment
                when (state) {
                    is LoadingState -> {}
                    is ValueHolder<*> -> {
                        val values = state.value as List<*>
                        fragment.formAdapter?.let {
                            // Blocks until the spinner options are stored in the adapter; with no
                            // adapter, nothing is stored.
                            CoroutineLauncher.launchBlocking(SaveSpinnerOptionsCoroutine(values, it, null))
                        }
                    }
                    is ErrorEvent -> {}
                    is EmptyState -> {}
                }
            }
            2 -> {
                val fragment = receiver as DetailMyRequestFragment
                when (state) {
                    is LoadingState -> {}
                    is ValueHolder<*> -> {
                        val result = state.value as BooleanDomainDao
                        // A false result is not an error event, so the server message is shown
                        // instead of the error sheet.
                        if (result.getBoolean()) {
                            fragment.showSuccessSheet(
                                fragment.getString(StringResources.canceling_success),
                                fragment.getString(StringResources.queue_do_cancel)
                            )
                            // Comments are reloaded only after a successful cancel.
                            fragment.loadTicketComments()
                        } else {
                            fragment.showMessage(result.getMessage())
                        }
                    }
                    is ErrorEvent -> {
                        // The numbered SignatureConstants objects are the retry or dismiss actions
                        // handed to the sheets; each branch passes its own number.
                        fragment.showErrorMessage(null, SignatureConstants(fragment, 2))
                    }
                    is EmptyState -> {
                        fragment.showNoInternetSheet(SignatureConstants(fragment, 3))
                    }
                }
            }
            3 -> {
                val fragment = receiver as DetailMyRequestFragment
                when (state) {
                    is LoadingState -> {
                        fragment.showBanner()
                    }
                    is ValueHolder<*> -> {
                        fragment.hideBanner()
                        // The list only gets a redraw here; the value itself is not read.
                        fragment.binding.queue.adapter?.notifyDataSetChanged()
                    }
                    is ErrorEvent -> {
                        fragment.hideBanner()
                        // Passed straight through, so the message comes from the error event's
                        // value.
                        fragment.showThrowableMessage(state.value)
                    }
                    is EmptyState -> {
                        fragment.hideBanner()
                        // A null action means the no-network sheet offers no retry for this
                        // request.
                        fragment.showNoInternetSheet(null)
                    }
                }
            }
            4 -> {
                val fragment = receiver as DetailMyRequestFragment
                when (state) {
                    is LoadingState -> {
                        // This request uses the loading bar instead of the banner, but the banner
                        // is still hidden on every result in case another request showed it.
                        fragment.binding.loadingBar.visibility = View.VISIBLE
                    }
                    is ValueHolder<*> -> {
                        fragment.binding.loadingBar.visibility = View.GONE
                        fragment.hideBanner()
                        fragment.updateCommentSection()
                    }
                    is ErrorEvent -> {
                        fragment.binding.loadingBar.visibility = View.GONE
                        fragment.hideBanner()
                        // An error refreshes the comment section the same way a value does, so it
                        // always leaves the loading state.
                        fragment.updateCommentSection()
                    }
                    is EmptyState -> {
                        fragment.binding.loadingBar.visibility = View.GONE
                        fragment.hideBanner()
                        fragment.showNoInternetSheet(SignatureConstants(fragment, 4))
                    }
                }
            }
            // Detail state handling is kept on the fragment's companion.
            5 -> DetailMyRequestFragment.handleDetailState(receiver as DetailMyRequestFragment, state)
            6 -> {
                val fragment = receiver as DetailMyRequestFragment
                when (state) {
                    is LoadingState -> {
                        fragment.binding.loadingBar.visibility = View.VISIBLE
                    }
                    is ValueHolder<*> -> {
                        fragment.binding.loadingBar.visibility = View.GONE
                        // The cast assumes this request always yields a non-PBB report.
                        val detail = (state.value as NonPbbReportDomainDao)
                        // When the report has no attachment list, the current attachments are left
                        // as they were, not cleared.
                        detail.getFileLampirans()?.let { files ->
                            fragment.attachmentFiles.clear()
                            // Blocks until the copy ends, so the label update below sees the new
                            // list.
                            CoroutineLauncher.launchBlocking(CopySmartgovAttachments(files, fragment, null))
                            fragment.updateAttachmentLabel()
                        }
                    }
                    is ErrorEvent -> {
                        fragment.binding.loadingBar.visibility = View.GONE
                    }
                    is EmptyState -> {
                        fragment.binding.loadingBar.visibility = View.GONE
                    }
                }
            }
            7 -> {
                val fragment = receiver as DetailMyRequestFragment
                when (state) {
                    is LoadingState -> {
                        fragment.binding.loadingBar.visibility = View.VISIBLE
                    }
                    is ValueHolder<*> -> {
                        fragment.binding.loadingBar.visibility = View.GONE
                        // Same as the non-PBB report, but with the PBB request type and its own
                        // copy job.
                        val detail = (state.value as PbbRequestServiceDomainDao)
                        detail.getFileLampirans()?.let { files ->
                            // Populate the list for view
                            fragment.attachmentFiles.clear()
                            CoroutineLauncher.launchBlocking(CopySmartgovAttachmentsForDetail(files, fragment, null))
                            fragment.updateAttachmentLabel()
                        }
                    }
                    is ErrorEvent -> {
                        fragment.binding.loadingBar.visibility = View.GONE
                    }
                    is EmptyState -> {
                        fragment.binding.loadingBar.visibility = View.GONE
                    }
                }
            }
            8 -> {
                val fragment = receiver as DetailMyRequestFragment
                when (state) {
                    is LoadingState -> {
                        fragment.showBanner()
                    }
                    is ValueHolder<*> -> {
                        fragment.hideBanner()
                        if ((state.value as BooleanDomainDao).getBoolean()) {
                            // The headers are reset and the comments refreshed before the scroll
                            // is posted, so the scroll runs after the new layout.
                            fragment.resetHeaderViews()
                            fragment.updateCommentSection()
                            // Posted to the scroll view so it runs after the pending layout pass.
                            fragment.binding.detailScroll.post(DetailRequestClickListener(fragment, 14))
                            fragment.showSuccessSheet(
                                fragment.getString(StringResources.congrats),
                                fragment.getString(StringResources.add_comment) + " " + fragment.getString(
                                    StringResources.success
                                )
                            )
                        } else {
                            // A false result is shown as an error built from the add-comment text
                            // plus the failed text.
                            val msg =
                                fragment.getString(StringResources.add_comment) + " " + fragment.getString(
                                    StringResources.failed
                                )
                            fragment.showThrowableError(
                                Throwable(msg),
                                SignatureConstants(fragment, 5)
                            )
                        }
                    }
                    is ErrorEvent -> {
                        fragment.hideBanner()
                        fragment.showThrowableError(
                            state.value,
                            SignatureConstants(fragment, 6)
                        )
                    }
                    is EmptyState -> {
                        fragment.hideBanner()
                        fragment.showNoInternetSheet(SignatureConstants(fragment, 7))
                    }
                }
            }
            9 -> {
                val fragment = receiver as DetailMyRequestFragment
                when (state) {
                    is LoadingState -> {
                        fragment.showBanner()
                    }
                    is ValueHolder<*> -> {
                        fragment.hideBanner()
                        val updatedAttachment = state.value as AttachmentDomainDao
                        val index =
                            fragment.attachmentFiles.indexOfFirst { it.getAttachmentId() == updatedAttachment.getAttachmentId() }
                        // The slot is looked up by attachment id, so the list keeps its order and
                        // only that one entry is swapped; the old entry is read first because its
                        // type name goes into the success text.
                        val previousAttachment = fragment.attachmentFiles[index]
                        fragment.attachmentFiles[index] = updatedAttachment
                        fragment.binding.documentList.adapter?.notifyDataSetChanged()

                        fragment.showSuccessSheet(
                            fragment.getString(StringResources.congrats),
                            fragment.getString(StringResources.revision) +
                                    " " + fragment.getString(StringResources.file) +
                                    " '${previousAttachment.getTypeName()}' " +
                                    fragment.getString(StringResources.success)
                        )
                    }
                    is ErrorEvent -> {
                        fragment.hideBanner()
                        fragment.showThrowableMessage(state.value)
                    }
                    is EmptyState -> {
                        fragment.hideBanner()
                        fragment.showNoInternetSheet(null)
                    }
                }
            }
            // Saving a draft to recreate the request is handled on the fragment's companion.
            10 -> DetailMyRequestFragment.handleSaveDrafttoRecreate(receiver as DetailMyRequestFragment, state)
            11 -> {
                val fragment = receiver as DetailMyRequestFragment
                when (state) {
                    is LoadingState -> {
                        fragment.showBanner()
                    }
                    is ValueHolder<*> -> {
                        fragment.hideBanner()
                        // The history is shown on every outcome, so a failed or offline load still
                        // opens it with whatever data exists.
                        fragment.showDispositionHistory()
                    }
                    is ErrorEvent -> {
                        fragment.hideBanner()
                        fragment.showDispositionHistory()
                    }
                    is EmptyState -> {
                        fragment.hideBanner()
                        fragment.showDispositionHistory()
                    }
                }
            }
            12 -> {
                val fragment = receiver as DetailMyRequestFragment
                when (state) {
                    is LoadingState -> {
                        fragment.showBanner()
                    }
                    is ValueHolder<*> -> {
                        fragment.hideBanner()
                        // A successful send clears the load-error flag before the ticket is
                        // reloaded.
                        fragment.hasLoadError = false
                        fragment.showSuccessSheet(
                            fragment.getString(StringResources.congrats),
                            fragment.getString(StringResources.file) + " " + fragment.getString(
                                StringResources.send_success
                            )
                        )
                        fragment.reloadTicket()
                    }
                    is ErrorEvent -> {
                        fragment.hideBanner()
                        // The error sheet is shown first and then changed: its title becomes a
                        // resend action and its button closes the sheet.
                        fragment.showErrorMessage(null, CommentActionListener.errorDismissed)
                        fragment.titleView?.let { tv ->
                            tv.visibility = 0
                            tv.text = fragment.getString(StringResources.resend) + " " + fragment.getString(StringResources.file)
                            tv.setOnClickListener(DetailSearchTicketsClickListener(tv, fragment))
                        }
                        fragment.actionButton?.let { btn ->
                            btn.text = fragment.getString(StringResources.close)
                            btn.setOnClickListener(CloseSheetClickListener(btn, fragment))
                        }
                    }
                    is EmptyState -> {
                        fragment.hideBanner()
                        fragment.showNoInternetSheet(SignatureConstants(fragment, 10))
                    }
                }
            }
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
