/*
 * Renders service categories for a spinner, both as the closed selection and as drop-down rows,
 * from one row layout. getView and getDropDownView both delegate to bindView, which inflates a row
 * and binds its children once, caches the binding in the row's tag, and reuses it when Android
 * passes back a recycled view. Each row shows the service name, its operational hours (red with an
 * extra notice when the hours match the empty-service or maintenance text) and an estimation line.
 * The info block and divider are shown only in the drop-down form.
 */
package app.garrodor.ui2;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import androidx.core.content.ContextCompat;
import app.databinding.ItemDukcapilServiceAdapterBinding;
import res.ColorRes;
import app.resources3.StringResources;
import app.resources6.LayoutResources;
import app.resources6.StringIds;
import app.resources6.ViewIds;
import ticket.TicketApi;
import app.text.StringUtils;

import co.id.valdevel.domain_garrodor.data.CategoryDomainDao;

import com.valdevel.core.ValdevelApp;

import java.util.List;

public final class ServiceListAdapter extends ArrayAdapter {

    public final Context context;
    /**
     * Same list handed to the superclass; bindView reads the item for a position from here.
     */
    public final List items;

    public ServiceListAdapter(Context context, List<CategoryDomainDao> objects) {
        super(context, 0, objects);
        this.context = context;
        this.items = objects;
    }

    @Override
    public final View getDropDownView(int position, View convertView, ViewGroup parent) {
        return bindView(position, convertView, parent, true);
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        return bindView(position, convertView, parent, false);
    }

    /**
     * isDropDown decides whether the divider and info block may be shown; the rest of the binding
     * is shared by both forms.
     */
    public final View bindView(int position, View convertView, ViewGroup parent, boolean isDropDown) {
        ItemDukcapilServiceAdapterBinding holder = null;
        if (convertView == null) {
            View itemView = LayoutInflater.from(context).inflate(LayoutResources.item_dukcapil_service_adapter, parent, false);
            // bind the child views, remembering which id was looked up last
            int viewId = ViewIds.ll_info;
            // Each lookup runs only if the previous one succeeded, so on failure viewId still
            // holds the id of the first missing child.
            LinearLayout llInfo = (LinearLayout) ViewBindings.findChildViewById(itemView, viewId);
            if (llInfo != null) {
                viewId = ViewIds.tv_estimation;
                TextView tvEstimation = (TextView) ViewBindings.findChildViewById(itemView, viewId);
                if (tvEstimation != null) {
                    viewId = ViewIds.tv_operational_hour;
                    TextView tvDradaNex = (TextView) ViewBindings.findChildViewById(itemView, viewId);
                    if (tvDradaNex != null) {
                        viewId = ViewIds.tv_title;
                        TextView tvTitle = (TextView) ViewBindings.findChildViewById(itemView, viewId);
                        if (tvTitle != null) {
                            viewId = ViewIds.vw_line;
                            View vwLine = ViewBindings.findChildViewById(itemView, viewId);
                            if (vwLine != null) {
                                // The cast requires the layout's root to be a LinearLayout; that
                                // root becomes the returned row.
                                LinearLayout root = (LinearLayout) itemView;
                                convertView = root;
                                holder = new ItemDukcapilServiceAdapterBinding(root, llInfo, tvEstimation, tvDradaNex, tvTitle, vwLine);
                                convertView.setTag(holder);
                            }
                        }
                    }
                }
            }
            // holder is still null only when some child lookup failed, and the message names that
            // child's resource.
            if (holder == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(viewId)));
            }
        } else {
            // Rows built above were tagged with their binding, so a recycled view's tag is
            // expected to be one.
            holder = (ItemDukcapilServiceAdapterBinding) convertView.getTag();
        }

        CategoryDomainDao itemSelected = (CategoryDomainDao) items.get(position);
        String serviceName = itemSelected.getName();

        holder.tvTitle.setText(serviceName);
        // Plain hours text goes in first; the check below may replace it with the hours plus a
        // notice.
        holder.tvDradaNex.setText(itemSelected.getJamOperasional());

        // Colours and strings come from the application context, not from the adapter's context
        // field.
        Context fallbackContext = ValdevelApp.application;

        // set default color for operational hour
        int dradaNexColor = ContextCompat.getColor(fallbackContext, ColorRes.primary_1);

        // check operational hour
        if (StringUtils.equalsText(
                StringUtils.asString(itemSelected.getJamOperasional()),
                TicketApi.emptyServiceMessage, true) ||
                StringUtils.containsText(
                        StringUtils.asString(itemSelected.getJamOperasional()),
                        TicketApi.maintenanceMessage, true)
        ) {
            // set red color
            dradaNexColor = ContextCompat.getColor(fallbackContext, ColorRes.red_1);
            // The queue-specific notice replaces the general one when the registration type is
            // above 0.
            String errorNotice = fallbackContext.getString(StringIds.please_check_operational_hour);
            if (itemSelected.getJenisPendaftaranLayanan() > 0) {
                errorNotice = fallbackContext.getString(StringIds.please_check_queue_operational_hour);
            }

            // For example, hours text "X" becomes "X, " followed by the notice.
            holder.tvDradaNex.setText(itemSelected.getJamOperasional() + ", " + errorNotice);
        }

        // TextUtils.isEmpty already rejects null and empty text; the isBlank check also hides
        // hours made only of whitespace.
        if (!TextUtils.isEmpty(itemSelected.getJamOperasional())
                && itemSelected.getJamOperasional() != null
                && !itemSelected.getJamOperasional().isEmpty()
                && !kotlin.text.StringsKt.isBlank(itemSelected.getJamOperasional())) {
            holder.tvDradaNex.setVisibility(View.VISIBLE);
        } else {
            holder.tvDradaNex.setVisibility(View.GONE);
        }

        holder.tvDradaNex.setTextColor(dradaNexColor);

        // The estimation is always formatted, even when it is 0; drop-down mode decides below
        // whether it shows.
        holder.tvEstimation.setText(
                fallbackContext.getString(
                        StringResources.complete_estimation,
                        itemSelected.getEstimation()
                )
        );

        // Both views are reset to hidden first, so a recycled drop-down row reused for the closed
        // spinner does not keep them visible.
        holder.llInfo.setVisibility(View.GONE);
        holder.vwLine.setVisibility(View.GONE);

        if (isDropDown) {
            holder.vwLine.setVisibility(View.VISIBLE);

            // The info block is hidden only when there is neither an estimate nor any hours text.
            if (itemSelected.getEstimation() == 0 && TextUtils.isEmpty(itemSelected.getJamOperasional())) {
                holder.llInfo.setVisibility(View.GONE);
            } else {
                holder.llInfo.setVisibility(View.VISIBLE);
            }

            if (itemSelected.getEstimation() > 0) {
                holder.tvEstimation.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE keeps the estimation's space in the info block while hiding a zero
                // estimate.
                holder.tvEstimation.setVisibility(View.INVISIBLE);
            }
        }

        return convertView;
    }
}
