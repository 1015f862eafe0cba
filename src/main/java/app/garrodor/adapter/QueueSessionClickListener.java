/*
 * Records each tap on a session card. It forwards the position and session to the adapter's
 * onItemClick only when the session status is statusTwo or statusThree. Any other status leads to
 * the tracking call alone.
 */
package app.garrodor.adapter;

import android.content.Context;
import android.view.View;

import co.id.valdevel.domain_garrodor.data.QueueSessionDomainDao;

import com.valdevel.core.ValdevelApp;

import tracking.ClickTracker;
import ticket.TicketApi;

public final class QueueSessionClickListener implements View.OnClickListener {
    public final QueueSessionDomainDao session;
    public final QueueSessionAdapter adapter;
    public final int position;

    public QueueSessionClickListener(View view, QueueSessionDomainDao session, QueueSessionAdapter adapter, int position) {
        this.session = session;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        Context context = view.getContext();
        // Tracking is skipped when the view has no context, but the status check still runs.
        if (context != null) {
            ClickTracker.track(view, ValdevelApp.Companion, view);
        }
        if (session.getStatusAntrian() == TicketApi.statusTwo || session.getStatusAntrian() == TicketApi.statusThree) {
            adapter.onItemClick.invoke(position, session);
        }
    }
}
