/*
 * Records a tap on a local government entry and forwards the item captured at bind time to the
 * adapter's LocalGovtSelectListener.
 */
package app.blog.list;

import android.view.View;

import com.valdevel.core.ValdevelApp;
import com.valdevel.core.utils.LocalGovtDomainDao;

import tracking.ClickTracker;

public final class LocalGovtClickListener implements View.OnClickListener {
    public final LocalGovAdapter adapter;
    public final LocalGovtDomainDao dao;

    public LocalGovtClickListener(View v, LocalGovAdapter adapter, LocalGovtDomainDao dao) {
        this.adapter = adapter;
        this.dao = dao;
    }

    @Override
    public void onClick(final View v) {
        if (v.getContext() != null) {
            ClickTracker.track(v, ValdevelApp.Companion, v);
        }
        // Tracking runs first, so the click is recorded even if this callback throws.
        adapter.listener.onLocalGovtSelected(dao);
    }
}
