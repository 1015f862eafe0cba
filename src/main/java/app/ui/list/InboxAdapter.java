/*
 * RecyclerView adapter for inbox messages shown by InboxFragment. onCreateViewHolder inflates the
 * inbox item layout, checks each required child and wraps them through InboxItemBinding in an
 * InboxViewHolder. onBindViewHolder fills the title, description and time and attaches a new
 * InboxClickListener to the row. The list supplies only the row count and the string handed to the
 * listener, and the text is fixed apart from the position in the title.
 */
package app.ui.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valdevel.core.ValdevelApp;

import java.util.List;

import app.resources4.LayoutIds;
import app.ids.ViewIds;
import l9.InboxItemBinding;
import com.valdevel.feature_user.ui.inbox.InboxFragment;
import androidx.viewbinding.ViewBindings;

public final class InboxAdapter extends RecyclerView.Adapter {
    public final InboxFragment host;
    public final List items;

    public InboxAdapter(InboxFragment host, List<String> items) {
        this.host = host;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        InboxViewHolder viewHolder = (InboxViewHolder) holder;
        String item = (String) items.get(position);

        ValdevelApp.Companion.getClass();

        // The unread icon is hidden first and shown again only on even positions, so a recycled
        // row never keeps a stale icon; rows 0, 2 and 4 appear unread.
        viewHolder.unreadIcon.setVisibility(View.GONE);
        // The title carries the row index, e.g. row 3 shows "test 3".
        viewHolder.title.setText("test " + position);
        viewHolder.description.setText("lorem ipsum dolor sit amet consectetur adipisicing elit lorem ipsum dolor sit amet consectetur adipisicing elit");
        viewHolder.dateTime.setText("Feb 14 2020 . 08:59");

        //dummy data
        if (position % 2 == 0) {
            viewHolder.unreadIcon.setVisibility(View.VISIBLE); //flag unread msg
        }

        viewHolder.root.setOnClickListener(new InboxClickListener(viewHolder.root, this, item));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.item_inbox, parent, false);
        // The unread icon is checked before the root is cast. The root must be a LinearLayout,
        // which is passed to the binding twice.
        int i = ViewIds.iv_inbox_unread;
        ImageView unreadIcon = (ImageView) ViewBindings.findChildViewById(view, i);
        if (unreadIcon != null) {
            LinearLayout layout = (LinearLayout) view;
            i = ViewIds.tv_inbox_date_time;
            TextView dateTime = (TextView) ViewBindings.findChildViewById(view, i);
            if (dateTime != null) {
                i = ViewIds.tv_inbox_desc;
                TextView description = (TextView) ViewBindings.findChildViewById(view, i);
                if (description != null) {
                    i = ViewIds.tv_inbox_title;
                    TextView title = (TextView) ViewBindings.findChildViewById(view, i);
                    if (title != null) {
                        return new InboxViewHolder(new InboxItemBinding(layout, unreadIcon, layout, dateTime, description, title));
                    }
                }
            }
        }
        // i still holds the ID of the lookup that failed, so the message names the missing view.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
