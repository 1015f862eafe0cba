/*
 * Row click for a rule in PrivaRaFilterAdapter. After logging the click, it passes the row's
 * position and rule to the adapter's onItemClick function, so the code that built the adapter
 * decides the reaction.
 */
package app.garrodor.adapter;

import android.view.View;

import com.valdevel.core.ValdevelApp;
import com.valdevel.domain_form_builder.data.PrivaRaRulesDomainDao;

import tracking.ClickTracker;

public final class DataSourceRuleClickListener implements View.OnClickListener {
    public final int position;
    public final PrivaRaRulesDomainDao dao;
    public final PrivaRaFilterAdapter callback;

    public DataSourceRuleClickListener(View v, PrivaRaFilterAdapter callback, int position, PrivaRaRulesDomainDao dao) {
        this.callback = callback;
        this.position = position;
        this.dao = dao;
    }

    @Override
    public final void onClick(View v) {
        if (v.getContext() != null) {
            ClickTracker.track(v, ValdevelApp.Companion, v);
        }

        callback.onItemClick.invoke(position, dao);
    }
}
