/*
 * Shows a list of service groups, rendering each group as its own vertical RecyclerView driven by
 * a ServiceAdapter. onCreateViewHolder inflates a RecyclerView item and records the parent's
 * context. onBindViewHolder spaces the group by its position and attaches a new layout manager and
 * adapter for it. The listener is handed to every nested ServiceAdapter for tap handling.
 */
package app.home.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valdevel.core.ValdevelApp;
import com.valdevel.domain_miterio.data.MiteRioServiceDomainDao;

import java.util.List;

import app.home.databinding.HomeRecyclerBinding;
import app.resources6.IntegerResources;
import app.resources6.LayoutResources;
import app.ui.DensityUtils;

public final class ServiceRowAdapter extends RecyclerView.Adapter<ServiceRowViewHolder> {

    /**
     * Set from the parent in onCreateViewHolder and used when binding, so a holder must be created
     * before any bind, which RecyclerView's create-then-bind order ensures.
     */
    public Context context;
    public final List<? extends List<MiteRioServiceDomainDao>> rows;
    public final WithoutMeteranCreator listener;

    public ServiceRowAdapter(List<? extends List<MiteRioServiceDomainDao>> rows, WithoutMeteranCreator listener) {
        this.rows = rows;
        this.listener = listener;
    }

    @Override
    public final ServiceRowViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(LayoutResources.item_home_recycler, parent, false);
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        // The item layout's root must itself be a RecyclerView; it is passed twice because it is
        // both the binding's root and its inner list.
        RecyclerView recyclerView = (RecyclerView) view;
        HomeRecyclerBinding binding = new HomeRecyclerBinding(recyclerView, recyclerView);
        context = parent.getContext();

        return new ServiceRowViewHolder(binding);
    }

    @Override
    public final void onBindViewHolder(ServiceRowViewHolder holder, int position) {
        List<MiteRioServiceDomainDao> dao = rows.get(position);

        ViewGroup.MarginLayoutParams params = new LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        );

        // Only the first group gets a left margin and only the last a right margin; a single group
        // matches position 0 first and gets only the left one.
        int margin = DensityUtils.dpToPx(ValdevelApp.application.getResources().getInteger(IntegerResources.integer_24));
        if (position == 0) {
            params.setMargins(margin, 0, 0, 0);
        } else if (position == rows.size() - 1) {
            params.setMargins(0, 0, margin, 0);
        } else {
            params.setMargins(0, 0, 0, 0);
        }

        RecyclerView recyclerView = holder.recyclerView;
        recyclerView.setLayoutParams(params);

        // A new layout manager and adapter on every bind replace whatever a recycled holder
        // showed, so the inner list always reflects the current group.
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(new ServiceAdapter(dao, listener));
    }

    @Override
    public final int getItemCount() {
        return rows.size();
    }
}
