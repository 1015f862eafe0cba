/*
 * Shows a ticket's history as rows of division, job and timestamp. onCreateViewHolder inflates
 * item_history and checks that the step icon, detail layout and line view exist, though only the
 * root and three text views go into the TextRowBinding. onBindViewHolder fills those text views
 * from each record. It hides the job line when that value is empty or the text "null", and formats
 * the creation time with a fixed pattern.
 */
package app.garrodor.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ui.binding.TextRowBinding;

import co.id.valdevel.domain_garrodor.data.TicketHistoryDomainDao;

import app.files.DateUtils;

import java.util.List;

import app.resources3.LayoutIds;
import app.resources3.ResourceIds;

import app.text.StringUtils;

import androidx.viewbinding.ViewBindings;

public final class TicketHistoryAdapter extends RecyclerView.Adapter<TicketHistoryViewHolder> {
    /**
     * Kept by reference; the adapter only reads it.
     */
    public final List<TicketHistoryDomainDao> tickets;

    public TicketHistoryAdapter(List<TicketHistoryDomainDao> list) {
        this.tickets = list;
    }

    @Override
    public int getItemCount() {
        return this.tickets.size();
    }

    @Override
    public void onBindViewHolder(TicketHistoryViewHolder holder, int i) {
        TicketHistoryDomainDao item = this.tickets.get(i);
        String dinas = item.getDinas();
        holder.division.setText(dinas);

        // Only visibility depends on this test; the text is set either way. So "NULL" or an empty
        // value is hidden while any other job text shows.
        if (TextUtils.isEmpty(item.getJabatan()) || StringUtils.isEqualIgnoreCase(item.getJabatan(), "null", true)) {
            holder.job.setVisibility(View.GONE);
        } else {
            holder.job.setVisibility(View.VISIBLE);
        }
        holder.job.setText(item.getJabatan());
        // The pattern gives a two-digit day, the full month name, a four-digit year, then a
        // 24-hour time with seconds, separated as written.
        String formatTimestamp = DateUtils.formatTimestamp(item.getCreatedAt(), "dd-MMMM-yyyy HH:mm:ss");
        holder.date.setText(formatTimestamp);
    }

    @Override
    public TicketHistoryViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(LayoutIds.item_history, viewGroup, false);
        // id tracks the view being checked so the exception names the first missing one; iv_step,
        // ll_detail and rv_line are only checked for presence, not kept.
        int id = ResourceIds.iv_step;
        if (ViewBindings.findChildViewById(view, id) != null) {
            id = ResourceIds.ll_detail;
            if (ViewBindings.findChildViewById(view, id) != null) {
                // The inflated root must be a RelativeLayout; it becomes the binding root.
                RelativeLayout rootLayout = (RelativeLayout) view;
                id = ResourceIds.rv_line;
                if (ViewBindings.findChildViewById(view, id) != null) {
                    id = ResourceIds.tv_date;
                    TextView dateView = (TextView) ViewBindings.findChildViewById(view, id);
                    if (dateView != null) {
                        id = ResourceIds.tv_officer_division;
                        TextView divisionView = (TextView) ViewBindings.findChildViewById(view, id);
                        if (divisionView != null) {
                            id = ResourceIds.tv_officer_job;
                            TextView jobView = (TextView) ViewBindings.findChildViewById(view, id);
                            if (jobView != null) {
                                TextRowBinding binding = new TextRowBinding(rootLayout, dateView, divisionView, jobView);
                                viewGroup.getContext();
                                return new TicketHistoryViewHolder(binding);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the message carries that view's resource name.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
