/*
 * Shows categories as rows with an optional icon, a name line, an OPD line and an HTML
 * description. Row taps go through CategoryItemClickListener2 to the CategoryClickListener2 given
 * to the constructor. The showOpdName flag, fixed at construction, chooses between two layouts of
 * the same views: the OPD name alone in the name view, or the category name with a separate OPD
 * line. Each bind clears the three text views and hides companyName before filling them, because
 * holders are recycled. onCreateViewHolder checks every required child of item_valredex and
 * throws, naming the first one absent.
 */
package app.garrodor.adapter;

import android.app.Application;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ui.binding.ItemValredexBinding;

import co.id.valdevel.domain_garrodor.data.CategoryDomainDao;

import com.valdevel.core.ValdevelApp;


import app.image.ImageUtils;

import java.util.List;

import app.resources5.DrawableIds;
import app.resources3.LayoutIds;
import app.resources3.ResourceIds;

import androidx.viewbinding.ViewBindings;

public final class ValreDexAdapter extends RecyclerView.Adapter<ValreDexViewHolder> {
    /**
     * Read by CategoryItemClickListener2 when a row is tapped.
     */
    public final CategoryClickListener2 listener;

    public final List<CategoryDomainDao> items;

    /**
     * When true, the name view shows the OPD name and the OPD view is hidden; when false, both
     * lines are shown.
     */
    public final boolean showOpdName;

    public ValreDexAdapter(CategoryClickListener2 listener, List<CategoryDomainDao> items, boolean showOpdName) {
        this.listener = listener;
        this.items = items;
        this.showOpdName = showOpdName;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(ValreDexViewHolder holder, int i) {
        CategoryDomainDao item = this.items.get(i);
        // Reset so a recycled holder shows nothing stale, for example when this item has no
        // description.
        holder.nameText.setText(null);
        holder.opdText.setText(null);
        holder.descriptionText.setText(null);
        holder.companyName.setVisibility(View.GONE);
        // Without an icon the logo view is hidden, so a reused holder shows no earlier image.
        if (!TextUtils.isEmpty(item.getIkon())) {
            holder.logo.setVisibility(View.VISIBLE);
            // Uses the application Context rather than the row's. It passes null and
            // Boolean.FALSE, whereas AttachmentAdapter2's call passes a string and Boolean.TRUE.
            Application application = ValdevelApp.application;
            ImageUtils.loadImageWithCallback(application, item.getIkon(), null, Boolean.FALSE, null, holder.logo, DrawableIds.ic_app, DrawableIds.ic_app, null);
        } else {
            holder.logo.setVisibility(View.GONE);
        }
        // Example: an item named "Izin Usaha" under OPD "Dinas X" shows only "Dinas X" when the
        // flag is true. When it is false, it shows "Izin Usaha" in nameText and "Dinas X" in
        // opdText.
        if (this.showOpdName) {
            holder.nameText.setText(item.getOpdName());
            holder.opdText.setVisibility(View.GONE);
        } else {
            holder.opdText.setVisibility(View.VISIBLE);
            holder.nameText.setText(item.getName());
            holder.opdText.setText(item.getOpdName());
        }
        String additionalConfig = item.getAdditionalConfig();
        // A null value skips the description, which then stays empty from the reset above; an
        // empty string still passes and yields empty text.
        if (additionalConfig != null) {
            // API 24 and later take a mode flag, and FROM_HTML_MODE_LEGACY matches the
            // single-argument form used on older versions.
            if (Build.VERSION.SDK_INT >= 24) {
                holder.descriptionText.setText(Html.fromHtml(additionalConfig, Html.FROM_HTML_MODE_LEGACY));
            } else {
                holder.descriptionText.setText(Html.fromHtml(additionalConfig));
            }
        }

        // A new listener on each bind, so a tap reports the item this row currently shows.
        holder.container.setOnClickListener(new CategoryItemClickListener2(holder.container, this, item));
    }

    @Override
    public ValreDexViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(LayoutIds.item_valredex, viewGroup, false);
        // Required views are looked up in order. On a null result, id still holds that view's ID
        // for the exception below.
        int id = ResourceIds.iv_service;
        ImageView serviceIcon = (ImageView) ViewBindings.findChildViewById(view, id);
        if (serviceIcon != null) {
            id = ResourceIds.ll_parent;
            LinearLayout parentLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (parentLayout != null) {
                id = ResourceIds.tv_desc;
                TextView descView = (TextView) ViewBindings.findChildViewById(view, id);
                if (descView != null) {
                    id = ResourceIds.tv_job;
                    TextView jobView = (TextView) ViewBindings.findChildViewById(view, id);
                    if (jobView != null) {
                        id = ResourceIds.tv_opd;
                        TextView opdView = (TextView) ViewBindings.findChildViewById(view, id);
                        if (opdView != null) {
                            id = ResourceIds.tv_perusahaan;
                            TextView companyView = (TextView) ViewBindings.findChildViewById(view, id);
                            if (companyView != null) {
                                // The root must be a LinearLayout, cast here for the binding;
                                // ValreDexViewHolder later takes its views from this binding.
                                ItemValredexBinding binding = new ItemValredexBinding((LinearLayout) view, serviceIcon, parentLayout, descView, jobView, opdView, companyView);
                                return new ValreDexViewHolder(binding);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed; getResourceName gives the readable name of the
        // missing view's ID.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
