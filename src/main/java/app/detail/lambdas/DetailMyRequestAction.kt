/*
 * Wraps one fragment operation as a no-argument function, so it can be passed wherever a () ->
 * Unit callback is expected. The integer given at construction picks the operation each time
 * invoke runs. Most kinds forward to a single fragment method, and several kinds share one: 2 and
 * 3 load the ticket detail, and 5 to 7 send a comment. Kind 12 sets up the detail screen: it
 * registers the view-model observer, starts the ticket load, builds both list adapters and
 * installs a scroll listener that holds a new kind-11 instance of this class.
 */
package app.detail.lambdas

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.toast.ToastHelper
import com.valdevel.component_base_feature.BaseAppActivity
import com.valdevel.feature_garrodor.ui.detail.DetailMyRequestFragment
import com.valdevel.feature_garrodor.ui.detail.DetailMyRequestViewModel
import app.state.RefreshListener
import app.resources3.StringResources
import app.garrodor.adapter.AttachmentAdapter2
import app.garrodor.adapter.CommentAdapter

/**
 * Runs one of the actions of DetailMyRequestFragment, selected by [kind].
 */
class DetailMyRequestAction : () -> Unit {

    /** Selects which action this instance runs. */
    @JvmField val kind: Int
    /**
     * Fragment whose members each action calls; an instance stays tied to this one fragment.
     */
    @JvmField val fragment: DetailMyRequestFragment

    /**
     * Takes the fragment first and the kind second; the key is not checked, and any value that
     * performAction does not match falls to its else branch.
     */
    constructor(outer: DetailMyRequestFragment, key: Int) {
        kind = key
        fragment = outer
    }

    /**
     * Invoking the function does the same as calling performAction directly.
     */
    override fun invoke() = performAction()

    fun performAction() {
        // Kinds 4 and 11 both call loadCommentThread, while any value outside 0 to 13, such as 14
        // or -1, runs the else branch.
        when (kind) {
            0 -> fragment.checkStoragePermission()

            1 -> {
                // When the action form is showing, it is hidden and the comment input is cleared.
                // Only when the form is already hidden is the input cleared and the ticket saved
                // before finishing.
                if (fragment.binding.actionForm.visibility == View.VISIBLE) {
                    fragment.binding.actionForm.visibility = View.GONE
                    fragment.resetCommentInput()
                } else {
                    fragment.resetCommentInput()
                    fragment.saveTicketAndFinish()
                }
            }

            2 -> fragment.loadTicketDetail()

            3 -> fragment.loadTicketDetail()

            4 -> fragment.loadCommentThread()

            5 -> fragment.sendComment()

            6 -> fragment.sendComment()

            7 -> fragment.sendComment()

            8 -> fragment.loadTicketComments()

            9 -> fragment.loadTicketComments()

            10 -> fragment.resubmitFiles()

            11 -> fragment.loadCommentThread()

            12 -> {
                // A ticketId of -1 means there is no ticket to show: the screen navigates up,
                // shows the not-found message, and returns before any observer or adapter is set
                // up.
                if (fragment.ticketId == -1) {
                    fragment.navigateUpDirectly()
                    ToastHelper.make(
                        fragment.requireContext(), 0,
                        fragment.getString(StringResources.error_message_data_not_found)
                    ).show()
                    return
                }
                // The options menu is rebuilt only when the host activity is a BaseAppActivity;
                // other hosts skip this step.
                if (fragment.activity is BaseAppActivity) {
                    (fragment.activity as BaseAppActivity).invalidateOptionsMenu()
                }
                // Observes with the fragment as lifecycle owner, so ticket updates are delivered
                // only while the fragment is active.
                fragment.detailViewModel.activizeTicketLiveData
                    .observe(fragment, DetailMyRequestObserver(fragment))
                val model: DetailMyRequestViewModel = fragment.detailViewModel
                // The lambda captures the view model and the ticket id, and launchSafe runs it;
                // comments are loaded separately just after.
                val lambda = DetailMyRequestBooleanLambda(
                    model,
                    fragment.ticketId
                )
                model.launchSafe(lambda)
                fragment.loadTicketComments()
                // The update-attachment button is hidden each time this setup runs.
                fragment.binding.btnUpdateAttachment.visibility = View.GONE
                // The attachment adapter is built over the fragment's attachmentFiles and laid out
                // horizontally, while the comment adapter below uses the view model's itemList1
                // and is laid out vertically.
                fragment.attachmentAdapter =
                    AttachmentAdapter2(fragment, fragment.attachmentFiles)
                val docLayout = LinearLayoutManager(
                    fragment.getContext(), LinearLayoutManager.HORIZONTAL, false
                )
                fragment.binding.documentList.layoutManager = docLayout
                fragment.binding.documentList.setAdapter(fragment.attachmentAdapter)
                fragment.commentAdapter = CommentAdapter(
                    fragment, fragment.detailViewModel.itemList1, fragment
                )
                val commentLayout = LinearLayoutManager(
                    fragment.getContext(), RecyclerView.VERTICAL, false
                )
                fragment.binding.commentList.layoutManager = commentLayout
                fragment.binding.commentList.setAdapter(
                    fragment.commentAdapter
                )
                // Scroll changes go to a RefreshListener holding a kind-11 action, which calls
                // loadCommentThread; the 3 is passed through unchanged.
                fragment.binding.detailScroll.setOnScrollChangeListener(
                    RefreshListener(DetailMyRequestAction(fragment, 11), 3)
                )
            }

            13 -> fragment.checkStoragePermission()

            else -> {
                // Clears the view model's attachment with an empty string, then redraws the whole
                // file list.
                fragment.detailViewModel.updateAttachment("")
                fragment.fileAdapter.notifyDataSetChanged()
            }
        }
    }
}
