/*
 * Shows a list of comments as rows, each with author fields, the formatted creation time, the
 * comment text and a nested horizontal list of attachments drawn by AttachmentAdapter2. A comment
 * with status 1 is drawn in normal black text with its attachments shown, and it can show a delete
 * action. Any other status gives grey italic text and hides the attachments. Taps on the action go
 * to CommentDeleteClickListener, which reaches the hosting fragment through this adapter's
 * listener. The context field is set in onCreateViewHolder, and onBindViewHolder then uses it for
 * each row's attachment layout manager.
 */
package app.garrodor.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.config2.PrefsUtil;
import app.files.DateUtils;
import androidx.core.content.ContextCompat;
import app.state.ColorIds;
import ui.binding.ItemCommentBinding;

import co.id.valdevel.domain_garrodor.data.CommentDomainDao;

import com.valdevel.core.ValdevelApp;

import java.util.List;

public final class CommentAdapter extends RecyclerView.Adapter<NestedListViewHolder> {
    /**
     * Passed unchanged to every nested attachment adapter this class creates.
     */
    public final AttachmentCallback host;
    /**
     * The delete click listener casts this to DetailMyRequestFragment, so at runtime it must be
     * that fragment.
     */
    public final CommentActionListener listener;
    public final List<CommentDomainDao> comments;
    /**
     * Set from the parent each time a holder is created. It is read when binding to build the
     * horizontal layout manager.
     */
    public Context context;

    public CommentAdapter(AttachmentCallback attachmentCallback, List<CommentDomainDao> comments, CommentActionListener listener) {
        this.host = attachmentCallback;
        this.comments = comments;
        this.listener = listener;
    }

    @Override
    public final NestedListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemCommentBinding binding = ItemCommentBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        this.context = parent.getContext();
        return new NestedListViewHolder(binding);
    }

    @Override
    public final void onBindViewHolder(NestedListViewHolder holder, int position) {
        CommentDomainDao feedback = comments.get(position);

        // Views are filled from fields with different names: title from getDinas, date from
        // getJabatan, description from getName, status from the formatted creation time and count
        // from the comment text.
        holder.titleView.setText(feedback.getDinas());
        holder.dateView.setText(feedback.getJabatan());
        holder.descriptionView.setText(feedback.getName());
        holder.statusView.setText(DateUtils.formatTimestamp(feedback.getCreatedAt(), "dd MMM yyyy HH:mm"));
        holder.countView.setText(feedback.getComment());

        // Both visibilities are reset on every bind because holders are recycled. Without this, a
        // row that once showed the action or hid the attachments would keep that state for another
        // comment.
        holder.actionView.setVisibility(View.GONE);
        holder.itemsView.setVisibility(View.VISIBLE);
        if (feedback.getStatus() == 1) {
            holder.countView.setTextColor(ContextCompat.getColor(ValdevelApp.Companion.getApplication(), ColorIds.black_2));
            holder.countView.setTypeface(null, Typeface.NORMAL);
            // The action appears only when the comment allows deletion and the preference string
            // is non-empty. The click listener checks the same two conditions again.
            if (feedback.getShowDeleteAction()) {
                String deleteCommentFunction = PrefsUtil.getDefaultPreference("DELETE_COMMENT_FUCTION");
                if (!TextUtils.isEmpty(deleteCommentFunction)) {
                    holder.actionView.setVisibility(View.VISIBLE);
                }
            }
        } else {
            holder.countView.setTextColor(ContextCompat.getColor(ValdevelApp.Companion.getApplication(), ColorIds.grey_2));
            holder.countView.setTypeface(null, Typeface.ITALIC);
            holder.itemsView.setVisibility(View.GONE);
        }

        // Each bind builds a fresh attachment adapter and layout manager for this comment's files.
        AttachmentAdapter2 attachmentAdapter = new AttachmentAdapter2(host, feedback.getFiles());
        holder.itemsView.setLayoutManager(new LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false));
        holder.itemsView.setAdapter(attachmentAdapter);

        // The listener keeps the position from bind time, which is later passed into the update
        // request.
        holder.actionView.setOnClickListener(new CommentDeleteClickListener(holder.actionView, feedback, this, position));
    }

    @Override
    public final int getItemCount() {
        return comments.size();
    }
}
