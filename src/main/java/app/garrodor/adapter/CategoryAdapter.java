/*
 * Lists categories as item_services rows. Each bind passes the item, two click handlers and the
 * holder's views to CategoryViewBinder.bind, which fills the row. The adapter then decides whether
 * the group title is visible by comparing the item's OPD name with the previous item's. Grouping
 * shows correctly only when items with the same OPD name sit next to each other in the list.
 */
package app.garrodor.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import ui.binding.ItemServicesBinding;

import co.id.valdevel.domain_garrodor.data.CategoryDomainDao;

import java.util.List;

import app.resources3.LayoutIds;

import app.text.StringUtils;

public final class CategoryAdapter extends RecyclerView.Adapter<TicketViewHolder> {
    /**
     * Exposes the shared CategoryViewBinder instance to code that holds only this adapter type.
     */
    public static final CategoryViewBinder Companion = CategoryViewBinder.INSTANCE;
    public final CategorySelectListener listener;
    public final List<CategoryDomainDao> items;

    public CategoryAdapter(CategorySelectListener categorySelectListener, List<CategoryDomainDao> list) {
        this.listener = categorySelectListener;
        this.items = list;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(TicketViewHolder holder, int i) {
        CategoryDomainDao item = this.items.get(i);
        // Two fresh lambdas are made on every bind, told apart by their second argument, 0 or 1.
        // Each keeps a reference to this adapter.
        ServiceCategoryLambda onCategoryClick = new ServiceCategoryLambda(this, 0);
        ServiceCategoryLambda onFormCategoryClick = new ServiceCategoryLambda(this, 1);
        CategoryViewBinder.bind(item, onCategoryClick, onFormCategoryClick, holder.titleText, holder.rootLayout, holder.categoryView, holder.dateView, holder.avatarView, holder.newCommentView, holder.statusLayout, holder.statusView, holder.iconView, holder.descriptionView);
        // The OPD title is shown only on the first item of each OPD group
        if (i == 0) {
            holder.titleText.setVisibility(View.VISIBLE);
        } else if (StringUtils.orEmpty(this.items.get(i - 1).getOpdName()).equals("" + item.getOpdName())) {
            holder.titleText.setVisibility(View.GONE);
        } else {
            holder.titleText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public TicketViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        ItemServicesBinding binding = ItemServicesBinding.bind(LayoutInflater.from(viewGroup.getContext()).inflate(LayoutIds.item_services, viewGroup, false));
        return new TicketViewHolder(binding);
    }
}
