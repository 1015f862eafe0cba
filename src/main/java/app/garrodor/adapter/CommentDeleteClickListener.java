/*
 * Handles a tap on a comment's delete action. It records the click and checks again that the
 * comment allows deletion and that the preference is non-empty. It then casts the adapter's
 * listener to the detail fragment and attaches an observer to its comment LiveData. Last, it
 * launches an update request on the fragment's view model for this comment and its position. The
 * observer is attached before the launch, so the fragment is already listening when the result is
 * posted.
 */
package app.garrodor.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import co.id.valdevel.domain_garrodor.data.CommentDomainDao;

import com.valdevel.core.ValdevelApp;
import com.valdevel.feature_garrodor.ui.detail.DetailMyRequestFragment;
import com.valdevel.feature_garrodor.ui.detail.DetailMyRequestViewModel;

import app.config2.PrefsUtil;
import detail.DetailObserver;
import app.detail.lambdas.UpdateCommentLambda;
import tracking.ClickTracker;

public final class CommentDeleteClickListener implements View.OnClickListener {
    public final CommentDomainDao comment;
    public final CommentAdapter adapter;
    public final int position;

    public CommentDeleteClickListener(View view, CommentDomainDao comment, CommentAdapter adapter, int position) {
        this.comment = comment;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        Context context = view.getContext();
        // Tracking is skipped when the view has no context, but the rest of the handler still
        // runs.
        if (context != null) {
            ClickTracker.track(view, ValdevelApp.Companion, view);
        }
        // Either check failing ends the tap silently, with no request sent.
        if (!comment.getShowDeleteAction()) return;
        String deleteCommentFunction = PrefsUtil.getDefaultPreference("DELETE_COMMENT_FUCTION");
        if (TextUtils.isEmpty(deleteCommentFunction)) return;
        // Observe the result on the hosting fragment, then start the request for this comment
        DetailMyRequestFragment fragment = (DetailMyRequestFragment) adapter.listener;
        fragment.getDetailViewModel().getCommentLiveData().observe(fragment, new DetailObserver(fragment, 3));
        DetailMyRequestViewModel viewModel = fragment.getDetailViewModel();
        // launchSafe runs UpdateCommentLambda with the view model, the comment and the position
        // from bind time.
        viewModel.launchSafe(new UpdateCommentLambda(viewModel, comment, position));
    }
}
