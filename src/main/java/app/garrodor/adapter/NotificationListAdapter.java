/*
 * Shows a list of notifications. onCreateViewHolder inflates the row and checks each needed child
 * before building ItemNotifBinding by hand, throwing with the missing view's resource name if one
 * is absent. onBindViewHolder fills the title, date and description. It picks a read or unread
 * icon by comparing isRead with TicketApi.dataTypeFour. It then attaches a
 * NotificationClickListener that reaches the screen through callback.
 */
package app.garrodor.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.files.DateUtils;
import app.resources3.DrawableRes;
import app.resources3.LayoutIds;
import app.resources3.ResourceIds;

import co.id.valdevel.domain_garrodor.data.NotificationDomainDao;

import java.util.List;

import androidx.viewbinding.ViewBindings;

import ticket.TicketApi;

import ui.binding.ItemNotifBinding;

public final class NotificationListAdapter extends RecyclerView.Adapter<NotificationViewHolder> {

    public final List<NotificationDomainDao> items;
    /**
     * Host used by NotificationClickListener, which casts it to NotificationFragment.
     */
    public final NotificationCallback callback;

    public NotificationListAdapter(List<NotificationDomainDao> items, NotificationCallback callback) {
        this.items = items;
        this.callback = callback;
    }

    @Override
    public final NotificationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.item_notif, parent, false);
        // id always holds the view being looked up, so the error names the missing one
        int id = ResourceIds.iv_isread;
        ImageView statusIcon = (ImageView) ViewBindings.findChildViewById(view, id);
        if (statusIcon != null) {
            // The inflated root must be a LinearLayout, and it fills two slots of the binding.
            LinearLayout layout = (LinearLayout) view;
            id = ResourceIds.tv_date;
            TextView dateView = (TextView) ViewBindings.findChildViewById(view, id);
            if (dateView != null) {
                id = ResourceIds.tv_description;
                TextView descriptionView = (TextView) ViewBindings.findChildViewById(view, id);
                if (descriptionView != null) {
                    id = ResourceIds.tv_title;
                    TextView titleView = (TextView) ViewBindings.findChildViewById(view, id);
                    if (titleView != null) {
                        id = ResourceIds.v_line;
                        // v_line is only checked for presence and is not kept.
                        if (ViewBindings.findChildViewById(view, id) != null) {
                            ItemNotifBinding binding = new ItemNotifBinding(layout, statusIcon, layout, dateView, descriptionView, titleView);
                            parent.getContext();
                            return new NotificationViewHolder(binding);
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup. The resource name of that id goes into the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onBindViewHolder(NotificationViewHolder holder, int position) {
        NotificationDomainDao data = items.get(position);

        holder.titleView.setText(data.getTitle());
        // Gives a two-digit day, a short month name and a four-digit year separated by spaces.
        holder.dateView.setText(DateUtils.formatTimestamp(data.getCreatedAt(), "dd MMM yyyy"));
        holder.descriptionView.setText(data.getDescription());

        holder.layout.setOnClickListener(new NotificationClickListener(holder.layout, data, this));

        // Only an isRead value equal to TicketApi.dataTypeFour shows the read icon; every other
        // value shows unread. Both branches set an image, so a recycled row never keeps a stale
        // icon.
        if (data.isRead() == TicketApi.dataTypeFour) {
            holder.statusIcon.setImageResource(DrawableRes.ic_message_read);

        } else {
            holder.statusIcon.setImageResource(DrawableRes.ic_message_unread);
        }
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }
}
