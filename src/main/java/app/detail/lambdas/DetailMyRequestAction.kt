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
    @JvmField val fragment: DetailMyRequestFragment

    constructor(outer: DetailMyRequestFragment, key: Int) {
        kind = key
        fragment = outer
    }

    override fun invoke() = performAction()

    fun performAction() {
        val t = fragment
        when (kind) {
            0 -> t.checkStoragePermission()

            1 -> {
                // A visible action form is only closed; the ticket is saved and the screen
                // finished only when the form is already hidden.
                if (t.binding.actionForm.visibility == View.VISIBLE) {
                    t.binding.actionForm.visibility = View.GONE
                    t.resetCommentInput()
                } else {
                    t.resetCommentInput()
                    t.saveTicketAndFinish()
                }
            }

            2 -> t.loadTicketDetail()

            3 -> t.loadTicketDetail()

            4 -> t.loadCommentThread()

            5 -> t.sendComment()

            6 -> t.sendComment()

            7 -> t.sendComment()

            8 -> t.loadTicketComments()

            9 -> t.loadTicketComments()

            10 -> t.resubmitFiles()

            11 -> t.loadCommentThread()

            12 -> {
                // A ticket id of -1 means no ticket, so the screen goes back and shows a not-found
                // toast before any setup.
                if (t.ticketId == -1) {
                    t.navigateUpDirectly()
                    ToastHelper.make(
                        t.requireContext(), 0,
                        t.getString(StringResources.error_message_data_not_found)
                    ).show()
                    return
                }
                if (t.activity is BaseAppActivity) {
                    (t.activity as BaseAppActivity).invalidateOptionsMenu()
                }
                // The observer is registered before the load starts so the first result is not
                // missed.
                t.detailViewModel.activizeTicketLiveData
                    .observe(t, DetailMyRequestObserver(t))
                val model: DetailMyRequestViewModel = t.detailViewModel
                val lambda = DetailMyRequestBooleanLambda(
                    model,
                    t.ticketId
                )
                model.launchSafe(lambda)
                t.loadTicketComments()
                t.binding.btnUpdateAttachment.visibility = View.GONE
                t.attachmentAdapter =
                    AttachmentAdapter2(t, t.attachmentFiles)
                val docLayout = LinearLayoutManager(
                    t.getContext(), LinearLayoutManager.HORIZONTAL, false
                )
                t.binding.documentList.layoutManager = docLayout
                t.binding.documentList.setAdapter(t.attachmentAdapter)
                t.commentAdapter = CommentAdapter(
                    t, t.detailViewModel.itemList1, t
                )
                val commentLayout = LinearLayoutManager(
                    t.getContext(), RecyclerView.VERTICAL, false
                )
                t.binding.commentList.layoutManager = commentLayout
                t.binding.commentList.setAdapter(
                    t.commentAdapter
                )
                // Scrolling triggers kind 11, which loads the ticket queue.
                t.binding.detailScroll.setOnScrollChangeListener(
                    RefreshListener(DetailMyRequestAction(t, 11), 3)
                )
            }

            13 -> t.checkStoragePermission()

            else -> {
                // Kinds 14 and above clear the attachment and redraw the file list.
                t.detailViewModel.updateAttachment("")
                t.fileAdapter.notifyDataSetChanged()
            }
        }
    }
}
