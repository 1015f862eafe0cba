/*
 * A RecyclerView adapter over an untyped, publicly exposed list of tickets, cast to
 * TicketDomainDao when bound. Each row shows the ticket number and category, StatusLabelBinder
 * styles the status label, and a tap builds a detail link from a string resource and the ticket id
 * and has the fragment navigate to it.
 */
package app.garrodor.adapter;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valdevel.component_base_feature.BaseAppFragment;

import java.util.List;

import app.resources4.StringResources;
import co.id.valdevel.domain_garrodor.data.TicketDomainDao;
import id.fendador.miterio.R;

/** Rows of the user's requests: number, service and status; a tap opens the request's detail. */
public final class TicketAdapter extends RecyclerView.Adapter<TicketAdapter.Holder> {
    /**
     * Public and final: the reference cannot change, but its contents can, and the item count
     * follows them.
     */
    public final List<Object> tickets;
    private final BaseAppFragment fragment;

    public TicketAdapter(List<Object> tickets, BaseAppFragment fragment) {
        this.tickets = tickets;
        this.fragment = fragment;
    }

    static final class Holder extends RecyclerView.ViewHolder {
        final TextView number;
        final TextView category;
        final TextView status;

        Holder(View view) {
            super(view);
            number = view.findViewById(R.id.tv_ticket_number);
            category = view.findViewById(R.id.tv_category);
            status = view.findViewById(R.id.tv_status);
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_request, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // An item that is not a TicketDomainDao throws ClassCastException here.
        TicketDomainDao ticket = (TicketDomainDao) tickets.get(position);
        holder.number.setText(ticket.getTicketNumber());
        holder.category.setText(ticket.getCategory());
        StatusLabelBinder.INSTANCE.applyStatus(holder.status, ticket.getStatus(), null);
        // The link is built on each tap by filling the feature_garrodor_detail pattern with the
        // bound ticket's id; the listener is replaced on every bind, so a recycled row opens its
        // current ticket.
        holder.itemView.setOnClickListener(v -> fragment.navigateToUri(
                Uri.parse(fragment.getString(StringResources.feature_garrodor_detail, ticket.getTicketId())), true));
    }

    @Override
    public int getItemCount() {
        return tickets.size();
    }
}
