/*
 * Lists villages in a RecyclerView, grouped under their parent name. That name appears as a header
 * only on the first row of each run of equal names. onCreateViewHolder inflates the village row
 * and requires three child views. onBindViewHolder sets the name and header text and decides the
 * header's visibility by comparing with the previous item. It also attaches a ClickHandler that
 * receives this adapter and the item.
 */
package app.home.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.blog.ClickHandler;
import app.databinding.VillageItemBinding;
import app.resources6.LayoutResources;
import app.resources6.ViewIds;
import androidx.viewbinding.ViewBindings;
import app.text.StringUtils;

import com.valdevel.domain_miterio.data.MiteRioDesaDomainDao;

import java.util.List;

public final class VillageAdapter extends RecyclerView.Adapter {

    /**
     * Stored for other code; no method in this class calls it.
     */
    public final DesaCallback desacallback;
    public final List items;


    public VillageAdapter(DesaCallback callback, List<MiteRioDesaDomainDao> items) {
        this.desacallback = callback;
        this.items = items;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VillageViewHolder viewHolder = (VillageViewHolder) holder;
        MiteRioDesaDomainDao desaDao = (MiteRioDesaDomainDao) items.get(position);
        viewHolder.header.setText(desaDao.getParentName());
        viewHolder.name.setText(desaDao.getName());

        // The header is shown only where the parent name changes
        if (position == 0) {
            viewHolder.header.setVisibility(View.VISIBLE);
        } else {
            // Only the previous item is compared, so villages with the same parent must be
            // adjacent or the header repeats. For parents A, A, B, the header shows at 0 and 2 and
            // is hidden at 1.
            MiteRioDesaDomainDao prevItem = (MiteRioDesaDomainDao) items.get(position - 1);
            // Visibility is set on both branches because recycled holders keep the previous row's
            // visibility.
            if (!StringUtils.nullToEmpty(prevItem.getParentName()).equals("" + desaDao.getParentName())) {
                viewHolder.header.setVisibility(View.VISIBLE);
            } else {
                viewHolder.header.setVisibility(View.GONE);
            }
        }

        // A new handler is created per bind and captures this adapter and the current item.
        viewHolder.container.setOnClickListener(new ClickHandler(7, this, desaDao));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(LayoutResources.item_village, parent, false);
        // Each lookup updates the id so a missing view can be reported by name
        int id = ViewIds.ll_desa;
        LinearLayout llDesa = (LinearLayout) ViewBindings.findChildViewById(v, id);
        if (llDesa != null) {
            id = ViewIds.tv_desa;
            TextView tvDesa = (TextView) ViewBindings.findChildViewById(v, id);
            if (tvDesa != null) {
                id = ViewIds.tv_kecamatan;
                TextView tvKecamatan = (TextView) ViewBindings.findChildViewById(v, id);
                if (tvKecamatan != null) {
                    // The inflated root is the row itself, so it is cast rather than looked up.
                    VillageItemBinding binding = new VillageItemBinding((LinearLayout) v, llDesa, tvDesa, tvKecamatan);
                    return new VillageViewHolder(binding);
                }
            }
        }
        // id names the first missing view. For example, if tv_desa is absent, the message names
        // tv_desa and tv_kecamatan is never checked.
        String resourceName = v.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
