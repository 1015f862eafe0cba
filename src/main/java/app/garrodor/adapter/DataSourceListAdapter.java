/*
 * Lists form-builder data sources, and each row renders its element with FormElementRenderer
 * inside the row's content layout. onCreateViewHolder checks the required children and builds the
 * binding by hand, failing with the missing view's name. onBindViewHolder redraws the element and
 * tags the row. It shows a checkbox when multiSelect is on, or the select text when it is off. The
 * icon, content, title and badge each get their own click listener holding this adapter and the
 * row's data, and the first three also hold its position.
 */
package app.garrodor.adapter;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.StringUtils;

import app.formbuilder.ui.FormElementRenderer;
import app.resources3.DrawableRes;
import app.resources3.LayoutIds;
import app.resources3.ResourceIds;

import com.valdevel.core.ValdevelApp;
import com.valdevel.domain_form_builder.data.FormBuilderDomainDao;

import java.util.List;

import androidx.viewbinding.ViewBindings;

import ui.binding.ItemPrivaRaBinding;

public final class DataSourceListAdapter extends RecyclerView.Adapter<StepViewHolder> {

    /**
     * Fixed for the adapter's lifetime. It decides, for every row, whether the checkbox or the
     * select text is visible.
     */
    public final boolean multiSelect;
    public final List<FormBuilderDomainDao> dataSources;
    public final PrivaRaHost callback;

    public DataSourceListAdapter(PrivaRaHost callback, boolean multiSelect, List<FormBuilderDomainDao> dataSources) {
        this.callback = callback;
        this.multiSelect = multiSelect;
        this.dataSources = dataSources;
    }

    @Override
    public final StepViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.item_sumber_data, parent, false);
        // id always holds the view being looked up, so the error names the missing one
        int id = ResourceIds.iv_data;
        ImageView dataIcon = (ImageView) ViewBindings.findChildViewById(view, id);
        if (dataIcon != null) {
            id = ResourceIds.iv_more;
            ImageView moreIcon = (ImageView) ViewBindings.findChildViewById(view, id);
            if (moreIcon != null) {
                id = ResourceIds.ll_form_builder;
                LinearLayout formLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                if (formLayout != null) {
                    // The inflated root must be a LinearLayout, and it fills two slots of the
                    // binding.
                    LinearLayout rootLayout = (LinearLayout) view;
                    id = ResourceIds.tv_select;
                    TextView selectView = (TextView) ViewBindings.findChildViewById(view, id);
                    if (selectView != null) {
                        id = ResourceIds.v_line;
                        // v_line is only checked for presence and is not kept.
                        if (ViewBindings.findChildViewById(view, id) != null) {
                            ItemPrivaRaBinding binding = new ItemPrivaRaBinding(rootLayout, dataIcon, moreIcon, formLayout, rootLayout, selectView);
                            return new StepViewHolder(binding);
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onBindViewHolder(StepViewHolder holder, int position) {
        FormBuilderDomainDao data = dataSources.get(position);

        // Rows are recycled, so the previous item's rendered views are removed before this one
        // renders; otherwise they would pile up in the same layout.
        holder.content.removeAllViews();

        Application application = ValdevelApp.application;

        // A new renderer is built on each bind. The lambdas are shared instances, except
        // FormSelectionLambda, which captures this adapter and this item.
        FormElementRenderer formController = new FormElementRenderer(
                application,
                null,
                holder.content,
                data,
                0, 0,
                true,
                false,
                null,
                ElementPairLambda.INSTANCE,
                ElementTripleLambda.INSTANCE,
                ElementPairLambda.INSTANCE_1,
                ElementSingleLambda.INSTANCE_1,
                ElementSingleLambda.INSTANCE_2,
                UnitLambda.INSTANCE,
                ElementSingleLambda.INSTANCE_3,
                ElementSingleLambda.INSTANCE_4,
                ElementSingleLambda.INSTANCE_5,
                new FormSelectionLambda(this, data, 0),
                ElementSingleLambda.INSTANCE
        );

        formController.render();

        // The tag is "adapter select " plus the item name, so name "Owner" gives "adapter select
        // Owner". Two items with the same name get the same tag.
        String key = StringUtils.concat("adapter select ", data.getName());
        holder.container.setTag(key);

        // Both states are set on every bind, so a recycled row shows this item's checked state.
        int iconId = DrawableRes.ic_check_box_outline;

        if (data.getChecked()) {
            iconId = DrawableRes.ic_check_box;
        }

        holder.icon.setImageResource(iconId);

        // multiSelect shows the checkbox and hides the select text; single-select does the
        // reverse.
        if (multiSelect) {
            holder.icon.setVisibility(View.VISIBLE);
            holder.title.setVisibility(View.GONE);
        } else {
            holder.icon.setVisibility(View.GONE);
            holder.title.setVisibility(View.VISIBLE);
        }

        // Listeners are rebuilt on each bind, so they carry the current position and data.
        holder.icon.setOnClickListener(new PrivaRaOptionClickListener(holder.icon, this, position, data));
        holder.content.setOnClickListener(new PrivaRaSecondaryClickListener(holder.content, this, position, data));
        holder.title.setOnClickListener(new PrivaRaTertiaryClickListener(holder.title, this, position, data));
        holder.badge.setOnClickListener(new PrivaRaDetailClickListener(holder.badge, this, data));
    }

    @Override
    public final int getItemCount() {
        return dataSources.size();
    }
}
