/*
 * Resubmits the fragment's ticket as a new request when the view is clicked. It copies the ticket
 * with its send status cleared, then passes the copy to CreateMyRequestHelper together with its
 * category, category id, opd id and form builder result, and a DetailObserver in mode 10.
 */
package app.detail.lambdas;

import android.view.View;

import co.id.valdevel.domain_garrodor.data.TicketDomainDao;

import com.valdevel.core.ValdevelApp;
import app.garrodor.CreateMyRequestHelper;
import com.valdevel.feature_garrodor.ui.detail.DetailMyRequestFragment;
import detail.DetailObserver;

import tracking.ClickTracker;

import app.text.StringUtils;

public final class DetailResubmitClickListener implements View.OnClickListener {

    public final DetailMyRequestFragment fragment;

    public DetailResubmitClickListener(View view, DetailMyRequestFragment detailMyRequestFragment) {
        this.fragment = detailMyRequestFragment;
    }

    @Override
    public final void onClick(View view) {
        if (view.getContext() != null) {
            ClickTracker.track(view, ValdevelApp.Companion, view);
        }
        DetailMyRequestFragment fragment = this.fragment;
        // Without a loaded ticket the click only records tracking.
        if (fragment.ticket != null) {
            // Round-trip through JSON to copy the ticket with its send status reset to 0
            TicketDomainDao ticketDomainDao = (TicketDomainDao) ValdevelApp.gson.fromJson(StringUtils.replace(StringUtils.replace(ValdevelApp.gson.toJson(fragment.ticket), "SendStatus\":1", "SendStatus\":0", false), "sendStatus\":1", "sendStatus\":0", false), TicketDomainDao.class);
            // The copy built above is a separate object, so the fragment's own ticket keeps its
            // send status. Both key spellings are matched: for example, "sendStatus":1 becomes
            // "sendStatus":0, while a status of 2 stays as it is.
            CreateMyRequestHelper.INSTANCE.submitRequest(fragment, new DetailObserver(fragment, 10), fragment.getCreateRequestViewModel(), false, ticketDomainDao, 0L, ticketDomainDao.getCategory(), ticketDomainDao.getTicketCategoryId(), ticketDomainDao.getOpdId(), ticketDomainDao.getFormBuilderResult(), -1);
        }
    }
}
