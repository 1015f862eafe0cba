/*
 * Row click for the chain ticket history list. After logging the click, it passes the row's ticket
 * entry to the adapter's onItemClick function, so the code that built the adapter decides what a
 * selection does.
 */
package app.garrodor.adapter;

import android.view.View;

import co.id.valdevel.domain_garrodor.data.ChainTicketHistoryDomainDao;

import com.valdevel.core.ValdevelApp;

import tracking.ClickTracker;

public final class ChainTicketClickListener implements View.OnClickListener {
    public final ChainTicketHistoryDomainDao dao;
    public final ChainTicketHistoryAdapter adapter;

    public ChainTicketClickListener(View v, ChainTicketHistoryAdapter adapter, ChainTicketHistoryDomainDao dao) {
        this.adapter = adapter;
        this.dao = dao;
    }

    @Override
    public final void onClick(View v) {
        if (v.getContext() != null) {
            ClickTracker.track(v, ValdevelApp.Companion, v);
        }

        adapter.onItemClick.invoke(dao);
    }
}
