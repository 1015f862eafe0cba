/*
 * Binds time-slot sessions to cards showing "start - end" and a status line. A card starts grey
 * with black text and the "quota available" string. statusOne and 0 switch to red text with the
 * full or closed string, and statusThree switches to a green card with white text but keeps the
 * available string. Tap handling is in QueueSessionClickListener, which forwards only some
 * statuses.
 */
package app.garrodor.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import androidx.core.content.ContextCompat;
import app.resources3.ColorResources;
import app.resources3.StringResources;
import ticket.TicketApi;
import ui.binding.ItemQueueSessionBinding;

import co.id.valdevel.domain_garrodor.data.QueueSessionDomainDao;

import com.valdevel.core.ValdevelApp;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class QueueSessionAdapter extends RecyclerView.Adapter<QueueSessionViewHolder> {
    public final List<QueueSessionDomainDao> sessions;
    public final Function2<? super Integer, ? super QueueSessionDomainDao, Unit> onItemClick;

    public QueueSessionAdapter(List<QueueSessionDomainDao> sessions, Function2<? super Integer, ? super QueueSessionDomainDao, Unit> onItemClick) {
        this.sessions = sessions;
        this.onItemClick = onItemClick;
    }

    @Override
    public final QueueSessionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemQueueSessionBinding binding = ItemQueueSessionBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new QueueSessionViewHolder(binding);
    }

    @Override
    public final void onBindViewHolder(QueueSessionViewHolder holder, int position) {
        int backgroundColor = ColorResources.grey_4;
        int fontColor = ColorResources.black_1;
        QueueSessionDomainDao session = sessions.get(position);
        String statusText = ValdevelApp.Companion.getApplication().getString(StringResources.quota_available);
        // Checked in order statusOne, 0, statusThree, and the first match wins. Any other value
        // keeps the defaults set above.
        if (session.getStatusAntrian() == TicketApi.statusOne) {
            fontColor = ColorResources.red_1;
            statusText = ValdevelApp.Companion.getApplication().getString(StringResources.full_quota);
        } else if (session.getStatusAntrian() == 0) {
            fontColor = ColorResources.red_1;
            statusText = ValdevelApp.Companion.getApplication().getString(StringResources.close);
        } else if (session.getStatusAntrian() == TicketApi.statusThree) {
            backgroundColor = ColorResources.green_1;
            fontColor = ColorResources.white_1;
        }

        holder.card.setCardBackgroundColor(ContextCompat.getColor(ValdevelApp.Companion.getApplication(), backgroundColor));
        holder.timeText.setTextColor(ContextCompat.getColor(ValdevelApp.Companion.getApplication(), fontColor));
        holder.statusText.setTextColor(ContextCompat.getColor(ValdevelApp.Companion.getApplication(), fontColor));
        // For example, "08:00" and "09:00" show "08:00 - 09:00". A null time prints as "null".
        holder.timeText.setText(session.getJamMulai()+" - "+session.getJamSelesai());
        holder.statusText.setText(statusText);
        // The listener keeps this session and its bind-time position.
        holder.card.setOnClickListener(new QueueSessionClickListener(holder.card, session, this, position));
    }

    @Override
    public final int getItemCount() {
        return sessions.size();
    }
}
