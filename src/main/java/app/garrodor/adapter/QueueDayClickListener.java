/*
 * Row click for a queue day. It always logs the click. It forwards the position and day to the
 * adapter's onItemClick only when the day's status is 0 or TicketApi.statusFive, so days with any
 * other status ignore taps.
 */
package app.garrodor.adapter;

import android.view.View;

import co.id.valdevel.domain_garrodor.data.QueueDaysDomainDao;

import com.valdevel.core.ValdevelApp;

import ticket.TicketApi;

import tracking.ClickTracker;

public final class QueueDayClickListener implements View.OnClickListener {

    public final QueueDaysDomainDao dao;
    public final QueueDayAdapter callback;
    public final int position;

    public QueueDayClickListener(View v, QueueDaysDomainDao data, QueueDayAdapter callback, int position) {
        this.dao = data;
        this.callback = callback;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        if (v.getContext() != null) {
            ClickTracker.track(v, ValdevelApp.Companion, v);
        }

        QueueDaysDomainDao data = dao;

        // For example, status 0 is forwarded, while a status equal to neither value is dropped
        // with nothing else done.
        if (data.getStatus() == 0 || data.getStatus() == TicketApi.statusFive) {
            callback.onItemClick.invoke(position, dao);
        }

    }
}
