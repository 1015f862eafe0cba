/*
 * Shows a list of chain ticket history entries in a RecyclerView. onCreateViewHolder inflates the
 * row, checks that each needed child exists and builds the binding by hand, throwing with the
 * missing view's name otherwise. It also stores the parent context, which onBindViewHolder uses to
 * resolve the step icon's tint. Binding fills the number, category, date and status, and
 * highlights the entry whose ticket id equals selectedTicketId. Clicks go through
 * ChainTicketClickListener to onItemClick.
 */
package app.garrodor.adapter;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.files.DateUtils;
import app.resources3.ColorResources;
import app.resources3.LayoutIds;
import app.resources3.ResourceIds;

import co.id.valdevel.domain_garrodor.data.ChainTicketHistoryDomainDao;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import androidx.core.content.ContextCompat;

import androidx.viewbinding.ViewBindings;

import ui.binding.ItemChainHistoryBinding;

public final class ChainTicketHistoryAdapter extends RecyclerView.Adapter<ChainTicketViewHolder> {
    /**
     * Kept as given, so changes to this list show only after the usual RecyclerView notify calls.
     */
    public final List<ChainTicketHistoryDomainDao> items;
    /**
     * The ticket whose step icon gets the yellow tint. Every other entry is tinted green.
     */
    public final int selectedTicketId;
    public final Function1<? super ChainTicketHistoryDomainDao, Unit> onItemClick;
    public Context context;

    public ChainTicketHistoryAdapter(int selectedTicketId, List<ChainTicketHistoryDomainDao> items, Function1<? super ChainTicketHistoryDomainDao, Unit> onItemClick) {
        this.selectedTicketId = selectedTicketId;
        this.items = items;
        this.onItemClick = onItemClick;
    }

    @Override
    public final ChainTicketViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.item_chain_history, parent, false);
        // id always holds the view being looked up, so the error names the missing one
        int id = ResourceIds.iv_step;
        ImageView stepIcon = (ImageView) ViewBindings.findChildViewById(view, id);
        if (stepIcon != null) {
            id = ResourceIds.ll_detail;
            // ll_detail and rv_line are only checked for presence; neither is kept in the binding.
            if ((LinearLayout) ViewBindings.findChildViewById(view, id) != null) {
                // The inflated root must be a RelativeLayout, and it fills two slots of the
                // binding.
                RelativeLayout layout = (RelativeLayout) view;
                id = ResourceIds.rv_line;
                if ((RelativeLayout) ViewBindings.findChildViewById(view, id) != null) {
                    id = ResourceIds.tv_date;
                    TextView dateView = (TextView) ViewBindings.findChildViewById(view, id);
                    if (dateView != null) {
                        id = ResourceIds.tv_officer_division;
                        TextView officerDivisionView = (TextView) ViewBindings.findChildViewById(view, id);
                        if (officerDivisionView != null) {
                            id = ResourceIds.tv_officer_job;
                            TextView officerJobView = (TextView) ViewBindings.findChildViewById(view, id);
                            if (officerJobView != null) {
                                id = ResourceIds.tv_status;
                                TextView statusView = (TextView) ViewBindings.findChildViewById(view, id);
                                if (statusView != null) {
                                    ItemChainHistoryBinding binding = new ItemChainHistoryBinding(layout, stepIcon, layout, dateView, officerDivisionView, officerJobView, statusView);
                                    context = parent.getContext();
                                    return new ChainTicketViewHolder(binding);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the failing id into its
        // full resource name for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onBindViewHolder(ChainTicketViewHolder holder, int position) {
        ChainTicketHistoryDomainDao data = items.get(position);

        holder.ticketNumberView.setText(data.getTicketNumber());
        holder.categoryView.setText(data.getCategoryName());
        // The pattern gives a two-digit day, the full month name and a four-digit year joined by
        // dashes, then 24-hour time with seconds.
        holder.dateView.setText(DateUtils.formatTimestamp(data.getCreatedAt(), "dd-MMMM-yyyy HH:mm:ss"));

        // Status text and styling are delegated to the shared StatusLabelBinder, with null as the
        // third argument.
        StatusLabelBinder.INSTANCE.applyStatus(holder.statusView, data.getStatus(), null);

        // Starts green and switches to yellow only on an id match. Every bind sets the color, so a
        // recycled row never keeps an old highlight.
        int colorId = ColorResources.green_4;
        if (data.getTicketId() == selectedTicketId) {
            colorId = ColorResources.yellow_4;
        }
        int color = ContextCompat.getColor(context, colorId);
        // SRC_ATOP recolors the icon's visible pixels and keeps its transparent areas.
        holder.iconView.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);

        // Each bind creates a listener that holds this row's entry.
        holder.layout.setOnClickListener(new ChainTicketClickListener(holder.layout, this, data));
    }


    @Override
    public final int getItemCount() {
        return items.size();
    }
}
