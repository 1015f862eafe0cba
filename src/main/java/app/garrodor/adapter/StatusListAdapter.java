/*
 * Shows a list of plain strings in a RecyclerView, one per row. Each row is inflated from
 * item_multi_status and must contain tv_status; otherwise creation throws with that view's
 * resource name. Binding only sets the string at the row's position as that row's text.
 */
package app.garrodor.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.resources3.LayoutIds;
import app.resources3.ResourceIds;

import androidx.viewbinding.ViewBindings;

import ui.binding.TextBannerBinding;

import java.util.List;

public final class StatusListAdapter extends RecyclerView.Adapter<TitleViewHolder> {

    public final List<String> items;

    public StatusListAdapter(List<String> items) {
        this.items = items;
    }

    @Override
    public final TitleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.item_multi_status, parent, false);
        // The inflated root must be a LinearLayout for this cast to succeed.
        LinearLayout layout = (LinearLayout) view;
        int statusId = ResourceIds.tv_status;
        TextView statusView = (TextView) ViewBindings.findChildViewById(view, statusId);
        if (statusView == null) {
            String resourceName = view.getResources().getResourceName(statusId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        TextBannerBinding binding = new TextBannerBinding(layout, statusView);
        parent.getContext();
        return new TitleViewHolder(binding);
    }

    @Override
    public final void onBindViewHolder(TitleViewHolder holder, int position) {
        String text = items.get(position);
        // The same holder field is used for every row, so a recycled row always shows the string
        // at its new position.
        holder.titleText.setText(text);
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }
}
