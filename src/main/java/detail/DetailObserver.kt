/*
 * Each instance is bound to one fragment and one fixed branch, and onChanged feeds every emitted
 * state into that branch, so each request needs its own observer. States arrive as LoadingState,
 * ValueHolder, ErrorEvent or EmptyState: most branches first show or hide the banner or loading
 * bar, then act on a value, an error or the no-network case by updating fragment lists, redrawing
 * adapters or opening result sheets. Most copy and save jobs run through
 * CoroutineLauncher.launchBlocking on the calling thread, so the fragment's next call already sees
 * their result.
 */
package detail

import android.view.View
import com.valdevel.component_base_domain.BooleanDomainDao
import com.valdevel.domain_form_builder.data.AttachmentDomainDao
import com.valdevel.domain_tax_smartgov.data.NonPbbReportDomainDao
import com.valdevel.domain_tax_smartgov.data.PbbRequestServiceDomainDao
import com.valdevel.feature_garrodor.ui.create.CreateMyRequestViewModel
import com.valdevel.feature_garrodor.ui.detail.DetailMyRequestFragment
import app.state.BaseActionHolder
import app.state.EmptyState
import app.state.ErrorEvent
import app.state.LoadingState
import app.state.ValueHolder
import androidx.lifecycle.Observer
import app.detail.lambdas.*
import app.resources3.StringResources
import coroutine.CoroutineLauncher
import app.formbuilder.ui.SaveSpinnerOptionsCoroutine

/**
 * Shows on the request detail screen the states of its requests, the branch picked by [index]
 * (the request-detail branches of app.detail.lambdas.FragmentStateHandler, moved here under the
 * name the screen uses): 0 external data, 1 spinner options, 2 cancel, 3 queue, 4 comments,
 * 5 ticket, 6 smartgov report, 7 PBB request, 8 sent comment, 9 attachment revision, 10 draft,
 * 11 history, 12 resubmitted files.
 */
class DetailObserver(val receiver: DetailMyRequestFragment, val index: Int) : Observer<Any?> {

    /**
     * Every emitted value must be a BaseActionHolder; anything else, including null, fails the
     * cast with an exception.
     */
    override fun onChanged(value: Any?) = handle(value as BaseActionHolder)

    fun handle(state: BaseActionHolder) {
        // An index outside 0 to 12 matches no branch, so the state is dropped without effect.
        when (index) {
            // Only a ValueHolder does work here; loading, error and empty states are ignored, as
            // they are in branch 1.
            0 -> {
                val fragment = receiver
                when (state) {
                    is LoadingState -> {}
                    is ValueHolder<*> -> {
                        val values = state.value as List<*>
                        // The elements are saved through the adapter before the external data load
                        // starts; the save call blocks, so the load sees the saved elements.
                        fragment.formAdapter?.let { CoroutineLauncher.launchBlocking(SaveElementsJob(values as List<com.valdevel.domain_form_builder.data.ElementDomainDao>, it)) }
                        // Runs even when there is no adapter, in which case nothing is saved
                        // first.
                        fragment.submitExternalData()
                    }
                    is ErrorEvent -> {}
                    is EmptyState -> {}
                }
            }
            1 -> {
                val fragment = receiver
                when (state) {
                    is LoadingState -> {}
                    is ValueHolder<*> -> {
                        val values = state.value as List<*>
                        fragment.formAdapter?.let {
                            // Blocks until the spinner options are stored in the adapter; with no
                            // adapter, nothing is stored.
                            SaveSpinnerOptionsCoroutine(values as List<com.valdevel.domain_form_builder.data.ElementDomainDao>, it).execute()
                        }
                    }
                    is ErrorEvent -> {}
                    is EmptyState -> {}
                }
            }
            // This branch shows no banner or loading bar, so a LoadingState changes nothing on
            // screen.
            2 -> {
                val fragment = receiver
                when (state) {
                    is LoadingState -> {}
                    is ValueHolder<*> -> {
                        val result = state.value as BooleanDomainDao
                        // A false result is not an error event, so the server message is shown
                        // instead of the error sheet.
                        if (result.boolean) {
                            fragment.showSuccessSheet(
                                fragment.getString(StringResources.canceling_success),
                                fragment.getString(StringResources.queue_do_cancel)
                            )
                            // Comments are reloaded only after a successful cancel.
                            fragment.loadTicketComments()
                        } else {
                            fragment.showMessage(result.message)
                        }
                    }
                    is ErrorEvent -> {
                        // The numbered SignatureConstants objects are the retry or dismiss actions
                        // handed to the sheets; each branch passes its own number.
                        fragment.showErrorMessage(null, DetailMyRequestAction(fragment, 2))
                    }
                    is EmptyState -> {
                        fragment.showNoInternetSheet(DetailMyRequestAction(fragment, 3))
                    }
                }
            }
            3 -> {
                val fragment = receiver
                // bannerFor runs before the when, so every state updates the banner, including
                // LoadingState, which has no branch below.
                fragment.bannerFor(state)
                when (state) {
                    is ValueHolder<*> -> {
                        // The list only gets a redraw here; the value itself is not read.
                        fragment.binding.commentList.adapter?.notifyDataSetChanged()
                    }
                    is ErrorEvent -> {
                        // Passed straight through, so the message comes from the error event's
                        // value.
                        fragment.showThrowableMessage(state.throwable)
                    }
                    is EmptyState -> {
                        // A null action means the no-network sheet offers no retry for this
                        // request.
                        fragment.showNoInternetSheet(null)
                    }
                }
            }
            4 -> {
                val fragment = receiver
                // This request uses the loading bar instead of the banner, but the banner is still
                // hidden on every result in case another request showed it.
                fragment.loadingBarFor(state)
                // LoadingState has no branch, so while loading only the bar shows.
                when (state) {
                    // An error refreshes the comment section the same way a value does, so it
                    // always leaves the loading state.
                    is ValueHolder<*>, is ErrorEvent -> {
                        fragment.hideBanner()
                        fragment.updateComments()
                    }
                    is EmptyState -> {
                        fragment.hideBanner()
                        fragment.showNoInternetSheet(DetailMyRequestAction(fragment, 4))
                    }
                }
            }
            // Detail state handling is kept on the fragment's companion.
            5 -> receiver.onTicketResult(state)
            // 6 the smartgov (non-PBB) report, 7 the PBB request: each with its own type and copy job.
            6, 7 -> {
                val fragment = receiver
                fragment.loadingBarFor(state)
                // Only a value is read; loading, error and empty states just move the loading bar,
                // so no sheet is shown when a report fails.
                if (state is ValueHolder<*>) {
                    // The cast assumes each request always yields its own report type.
                    val files = if (index == 6) (state.value as NonPbbReportDomainDao).fileLampirans
                    else (state.value as PbbRequestServiceDomainDao).fileLampirans
                    // When the report has no attachment list, the current attachments are left
                    // as they were, not cleared.
                    files?.let {
                        // Cleared before the copy, so the list ends up holding only the report's
                        // files.
                        fragment.attachmentFiles.clear()
                        // Blocks until the copy ends, so the label update below sees the new list.
                        CoroutineLauncher.launchBlocking(
                            if (index == 6) CopySmartgovAttachments(it, fragment) else CopySmartgovAttachmentsForDetail(it, fragment)
                        )
                        fragment.updateAttachmentTitle()
                    }
                }
            }
            8 -> {
                val fragment = receiver
                // As in branch 3, LoadingState only shows the banner and has no branch of its own.
                fragment.bannerFor(state)
                when (state) {
                    is ValueHolder<*> -> {
                        // Only a true boolean counts as success; false takes the error path, and
                        // its action number differs from the one the ErrorEvent path passes.
                        if ((state.value as BooleanDomainDao).boolean) {
                            // The headers are reset and the comments refreshed before the scroll
                            // is posted, so the scroll runs after the new layout.
                            fragment.resetCommentInput()
                            fragment.updateComments()
                            // Posted to the scroll view so it runs after the pending layout pass.
                            fragment.binding.detailScroll.post { fragment.binding.detailScroll.fullScroll(View.FOCUS_DOWN) }
                            // The sheet opens at once while the posted scroll waits for the next
                            // layout, so the scroll runs behind the sheet.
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
                            // Wrapping the text in a Throwable lets it go through the same error
                            // sheet as a failed request, with action 5 where the ErrorEvent path
                            // passes 6.
                            fragment.showThrowableError(
                                Throwable(msg),
                                DetailMyRequestAction(fragment, 5)
                            )
                        }
                    }
                    is ErrorEvent -> {
                        fragment.showThrowableError(
                            state.throwable,
                            DetailMyRequestAction(fragment, 6)
                        )
                    }
                    is EmptyState -> {
                        fragment.showNoInternetSheet(DetailMyRequestAction(fragment, 7))
                    }
                }
            }
            9 -> {
                val fragment = receiver
                fragment.bannerFor(state)
                when (state) {
                    is ValueHolder<*> -> {
                        // The value must be an AttachmentDomainDao, matched to the existing entry
                        // by attachmentId.
                        val updatedAttachment = state.value as AttachmentDomainDao
                        // This local index shadows the observer's index property within this
                        // branch.
                        val index =
                            fragment.attachmentFiles.indexOfFirst { it.attachmentId == updatedAttachment.attachmentId }
                        // The slot is looked up by attachment id, so the list keeps its order and
                        // only that one entry is swapped; the old entry is read first because its
                        // type name goes into the success text.
                        val previousAttachment = fragment.attachmentFiles[index]
                        fragment.attachmentFiles[index] = updatedAttachment
                        // The whole document list is redrawn, not only the changed position.
                        fragment.binding.documentList.adapter?.notifyDataSetChanged()

                        // The parts are joined with single spaces and the old type name is quoted,
                        // so for a type name Photo the text reads revision, file, 'Photo', then
                        // success.
                        fragment.showSuccessSheet(
                            fragment.getString(StringResources.congrats),
                            fragment.getString(StringResources.revision) +
                                    " " + fragment.getString(StringResources.file) +
                                    " '${previousAttachment.typeName}' " +
                                    fragment.getString(StringResources.success)
                        )
                    }
                    is ErrorEvent -> {
                        fragment.showThrowableMessage(state.throwable)
                    }
                    is EmptyState -> {
                        fragment.showNoInternetSheet(null)
                    }
                }
            }
            // Saving a draft to recreate the request is handled on the fragment's companion.
            10 -> receiver.onDraftResult(state)
            11 -> {
                val fragment = receiver
                // The banner shows while loading and is hidden on every other state before the
                // dialog opens.
                fragment.bannerFor(state)
                // The history is shown on every outcome, so a failed or offline load still opens
                // it with whatever data exists.
                if (state !is LoadingState) fragment.showHistoryDialog()
            }
            12 -> {
                val fragment = receiver
                fragment.bannerFor(state)
                when (state) {
                    is ValueHolder<*> -> {
                        // A successful send clears the load-error flag before the ticket is
                        // reloaded.
                        fragment.hasLoadError = false
                        fragment.showSuccessSheet(
                            fragment.getString(StringResources.congrats),
                            fragment.getString(StringResources.file) + " " + fragment.getString(
                                StringResources.send_success
                            )
                        )
                        // The reload starts after the success sheet is up, and the load-error flag
                        // is already cleared when it runs.
                        fragment.reloadTicket()
                    }
                    is ErrorEvent -> {
                        // The error sheet is shown first and then changed: its title becomes a
                        // resend action and its button closes the sheet.
                        fragment.showErrorMessage(null, null)
                        // getTitleView and getActionButton may return null; in that case that part
                        // of the sheet keeps what showErrorMessage set.
                        fragment.getTitleView()?.let { tv ->
                            tv.visibility = View.VISIBLE
                            tv.text = fragment.getString(StringResources.resend) + " " + fragment.getString(StringResources.file)
                            // The title's listener gets both the view and the fragment, so
                            // clicking it starts the resend.
                            tv.setOnClickListener(DetailSearchTicketsClickListener(tv, fragment))
                        }
                        fragment.getActionButton()?.let { btn ->
                            btn.text = fragment.getString(StringResources.close)
                            // The button's listener likewise gets the button and the fragment.
                            btn.setOnClickListener(MyRequestClickListener(btn, fragment))
                        }
                    }
                    is EmptyState -> {
                        // Unlike branches 3 and 9, the no-network sheet here gets an action,
                        // numbered 10.
                        fragment.showNoInternetSheet(DetailMyRequestAction(fragment, 10))
                    }
                }
            }
        }
    }

    /** The banner shows while a request loads and goes on each of its results. */
    private fun DetailMyRequestFragment.bannerFor(state: BaseActionHolder) = if (state is LoadingState) showBanner() else hideBanner()

    /** The loading bar likewise, for the requests that use it instead of the banner. */
    private fun DetailMyRequestFragment.loadingBarFor(state: BaseActionHolder) {
        // GONE rather than INVISIBLE, so the bar takes no room while hidden.
        binding.loadingBar.visibility = if (state is LoadingState) View.VISIBLE else View.GONE
    }
}
