/*
 * Shows a list of drafts in a RecyclerView. Each row is inflated and checked for its required
 * child views, then bound with the draft's service name and formatted last-update time. A click
 * listener is attached to each row to open that draft. The adapter keeps the host and the draft
 * list it was given, and the click listener reads the host back from it to navigate.
 */
package app.feature.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.files.DateUtils;
import app.resources3.ResourceIds;
import app.resources5.LayoutRes;

import com.valdevel.domain_common.data.DraftDomainDao;

import java.util.List;

import app.text.StringUtils;

import view.binding.SummaryViewBinding;

import androidx.viewbinding.ViewBindings;

public class DraftAdapter extends RecyclerView.Adapter<DraftViewHolder> {
    public final DraftHost host;
    public final List<DraftDomainDao> drafts;

    public DraftAdapter(DraftHost host, List<DraftDomainDao> drafts) {
        this.host = host;
        this.drafts = drafts;
    }

    @NonNull
    @Override
    public DraftViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating without attaching lets RecyclerView add the row itself, while passing the
        // parent still applies the layout's own parameters.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(LayoutRes.item_draft, parent, false);
        // The root must be a LinearLayout, or this cast throws. The same layout serves as the
        // binding root and as the clickable layout the holder keeps.
        LinearLayout layout = (LinearLayout) itemView;
        int viewId = ResourceIds.tv_service_type;
        TextView serviceTypeView = (TextView) ViewBindings.findChildViewById(itemView, viewId);
        if (serviceTypeView != null) {
            viewId = ResourceIds.tv_task_number;
            TextView taskNumberView = (TextView) ViewBindings.findChildViewById(itemView, viewId);
            if (taskNumberView != null) {
                SummaryViewBinding binding = new SummaryViewBinding(layout, layout, serviceTypeView, taskNumberView);
                return new DraftViewHolder(binding);
            }
        }
        // viewId names the first required child that was not found
        String resourceName = itemView.getResources().getResourceName(viewId);
        // Failing here, when the row is created, stops a broken layout from showing up later as
        // null views during binding.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onBindViewHolder(@NonNull DraftViewHolder holder, int position) {
        DraftDomainDao draft = drafts.get(position);

        String serviceName = draft.getServiceName();
        holder.serviceNameView.setText(serviceName);

        // The update time is shown as day, abbreviated month name, four-digit year, then hours and
        // minutes on a 24-hour clock.
        String updatedAt = DateUtils.formatTimestamp(draft.getUpdatedAt(), "dd MMM yyyy HH:mm");
        holder.updatedAtView.setText(updatedAt);

        // The tag joins a fixed prefix with the draft's service ID, so each row carries a label
        // tied to its draft.
        holder.rootLayout.setTag(StringUtils.concat("adapter draft ", draft.getServiceId()));
        // A new listener is made on every bind, so a recycled row always opens the draft it shows
        // now, not the one it showed before.
        holder.rootLayout.setOnClickListener(new DraftClickListener(holder.rootLayout, this, draft));
    }

    @Override
    public int getItemCount() {
        return drafts.size();
    }
}
