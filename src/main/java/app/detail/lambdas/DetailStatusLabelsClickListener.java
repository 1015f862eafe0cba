/*
 * Shows the ticket's status labels in a custom view when the view is clicked. It inflates the
 * multi-status layout and shows either an empty placeholder or a vertical list backed by
 * StatusListAdapter. It then passes the view to BaseAppFragment.showCustomView. Nothing but
 * tracking happens while the fragment has no ticket.
 */
package app.detail.lambdas;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.garrodor.adapter.StatusListAdapter;
import app.resources3.LayoutIds;
import app.resources3.ResourceIds;

import com.valdevel.component_base_feature.BaseAppFragment;
import com.valdevel.core.ValdevelApp;
import com.valdevel.feature_garrodor.ui.detail.DetailMyRequestFragment;

import tracking.ClickTracker;

import java.util.List;

public final class DetailStatusLabelsClickListener implements View.OnClickListener {

    public final DetailMyRequestFragment fragment;

    public DetailStatusLabelsClickListener(View view, DetailMyRequestFragment detailMyRequestFragment) {
        this.fragment = detailMyRequestFragment;
    }

    @Override
    public final void onClick(View view) {
        if (view.getContext() != null) {
            ClickTracker.track(view, ValdevelApp.Companion, view);
        }
        DetailMyRequestFragment fragment = this.fragment;
        if (fragment.ticket != null) {
            // Pending comment input is reset before the view opens.
            fragment.resetCommentInput();
            // With a null root the view is not attached here; it is handed to showCustomView
            // below.
            View inflate = LayoutInflater.from(fragment.getContext()).inflate(LayoutIds.layout_multi_status, null, true);
            RecyclerView recyclerView = (RecyclerView) inflate.findViewById(ResourceIds.rv_status_detail);
            LinearLayout linearLayout = (LinearLayout) inflate.findViewById(ResourceIds.ll_empty_status_detail);
            List<String> statusLabels = fragment.ticket.getStatusLabels();
            // An empty label list shows the placeholder instead of the list, so exactly one of the
            // two is visible. getStatusLabels must return a non-null list, since isEmpty is called
            // on it.
            if (statusLabels.isEmpty()) {
                linearLayout.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            } else {
                linearLayout.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                StatusListAdapter statusListAdapter = new StatusListAdapter(statusLabels);
                // 1 is RecyclerView.VERTICAL, and the items are not reversed.
                recyclerView.setLayoutManager(new LinearLayoutManager(fragment.getContext(), 1, false));
                recyclerView.setAdapter(statusListAdapter);
            }
            BaseAppFragment.showCustomView(fragment, inflate);
        }
    }
}
