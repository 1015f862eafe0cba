/*
 * Keeps the views of one inbox row, taken once from an InboxItemBinding. InboxAdapter can then
 * toggle the unread icon and set the title, description and time on each bind without new lookups.
 */
package app.ui.list;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import l9.InboxItemBinding;

public final class InboxViewHolder extends RecyclerView.ViewHolder {
    public final @NonNull LinearLayout root;
    public final @NonNull ImageView unreadIcon;
    public final @NonNull TextView title;
    public final @NonNull TextView description;
    public final @NonNull TextView dateTime;

    public InboxViewHolder(@NonNull InboxItemBinding b) {
        // The binding's root becomes itemView, which RecyclerView reuses across positions together
        // with these references.
        super(b.rootView);
        root = b.inboxLayout;
        unreadIcon = b.ivInboxUnread;
        title = b.tvInboxTitle;
        description = b.tvInboxDesc;
        dateTime = b.tvInboxDateTime;
    }
}
