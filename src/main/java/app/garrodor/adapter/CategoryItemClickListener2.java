/*
 * Tracks the tap with ClickTracker when the view has a Context, then calls onCategoryClick on the
 * adapter's listener. Only the adapter and the category are stored; the constructor's view
 * argument is dropped.
 */
package app.garrodor.adapter;

import android.view.View;

import co.id.valdevel.domain_garrodor.data.CategoryDomainDao;

import com.valdevel.core.ValdevelApp;

import tracking.ClickTracker;

/**
 * Forwards a ValreDexAdapter row click to the adapter's listener with the category captured at bind
 * time.
 */
public final class CategoryItemClickListener2 implements View.OnClickListener {
    public final ValreDexAdapter adapter;
    public final CategoryDomainDao item;

    public CategoryItemClickListener2(View view, ValreDexAdapter valreDexAdapter, CategoryDomainDao categoryDomainDao) {
        this.adapter = valreDexAdapter;
        this.item = categoryDomainDao;
    }

    @Override
    public void onClick(View view) {
        if (view.getContext() != null) {
            ClickTracker.track(view, ValdevelApp.Companion, view);
        }
        this.adapter.listener.onCategoryClick(this.item);
    }
}
