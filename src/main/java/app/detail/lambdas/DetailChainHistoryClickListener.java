/*
 * Shows the ticket's chain history in a custom view when the view is clicked. It inflates a
 * history layout, fills a vertical list with the chain's tickets and hands the view to
 * BaseAppFragment.showCustomView. Tapping an entry opens that ticket's own detail screen. Nothing
 * but tracking happens when the fragment has no ticket or the chain history is empty.
 */
package app.detail.lambdas;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.garrodor.adapter.ChainTicketHistoryAdapter;
import app.resources3.LayoutIds;
import app.resources3.ResourceIds;
import app.resources3.StringResources;

import co.id.valdevel.domain_garrodor.data.TicketDomainDao;

import com.valdevel.component_base_feature.BaseAppFragment;
import com.valdevel.core.ValdevelApp;
import com.valdevel.feature_garrodor.ui.detail.DetailMyRequestFragment;

import tracking.ClickTracker;

public final class DetailChainHistoryClickListener implements View.OnClickListener {

    public final DetailMyRequestFragment fragment;

    public DetailChainHistoryClickListener(View view, DetailMyRequestFragment detailMyRequestFragment) {
        this.fragment = detailMyRequestFragment;
    }

    @Override
    public final void onClick(View view) {
        if (view.getContext() != null) {
            ClickTracker.track(view, ValdevelApp.Companion, view);
        }
        DetailMyRequestFragment fragment = this.fragment;
        TicketDomainDao ticketDomainDao = fragment.ticket;
        // The guard needs both a loaded ticket and at least one history entry.
        if (ticketDomainDao != null && !ticketDomainDao.getChainTicketHistory().isEmpty()) {
            // Pending comment input is reset and the load error flag is cleared each time the
            // history opens.
            fragment.resetCommentInput();
            fragment.hasLoadError = false;
            // Inflated with a null root, so the view is not attached here; showCustomView takes it
            // over below.
            View inflate = LayoutInflater.from(fragment.getContext()).inflate(LayoutIds.layout_history, null, true);
            ((TextView) inflate.findViewById(ResourceIds.tv_disposition_history)).setText(fragment.getString(StringResources.chain_service_history));
            RecyclerView recyclerView = (RecyclerView) inflate.findViewById(ResourceIds.rv_disposition_history);
            LinearLayout linearLayout = (LinearLayout) inflate.findViewById(ResourceIds.ll_empty_disposition_history);
            // The placeholder and the list are toggled so that exactly one of them is visible.
            if (ticketDomainDao.getChainTicketHistory().isEmpty()) {
                linearLayout.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            } else {
                linearLayout.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                // The adapter gets the current ticket id, the history list and a callback that
                // runs for the tapped item.
                ChainTicketHistoryAdapter chainTicketHistoryAdapter = new ChainTicketHistoryAdapter(ticketDomainDao.getTicketId(), ticketDomainDao.getChainTicketHistory(), item -> {
                    // a follow-up ticket of the chain opens in its own detail
                    fragment.navigateToUri(Uri.parse(fragment.getString(StringResources.feature_garrodor_detail, item.getTicketId())), false);
                    return kotlin.Unit.INSTANCE;
                });
                // Orientation 1 is RecyclerView.VERTICAL, and false keeps the items in
                // top-to-bottom order.
                recyclerView.setLayoutManager(new LinearLayoutManager(fragment.getContext(), 1, false));
                recyclerView.setAdapter(chainTicketHistoryAdapter);
            }
            BaseAppFragment.showCustomView(fragment, inflate);
        }
    }
}
