/*
 * Draws queue days as horizontal cards showing month, date and day name. statusFour gives a red
 * card, statusFive a green card, both with white text, and any other status keeps the grey card
 * with black text. Margins come from integer resources in dp, converted to pixels. The first card
 * gets the wide start margin and the last card the wide end margin. Taps go to
 * QueueDayClickListener with the item, this adapter and the position.
 */
package app.garrodor.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.core.content.ContextCompat;
import app.resources3.ColorResources;
import app.resources3.IntegerIds;
import app.ui.DensityUtils;
import ticket.TicketApi;
import ui.binding.ItemQueueDayBinding;

import co.id.valdevel.domain_garrodor.data.QueueDaysDomainDao;

import com.valdevel.core.ValdevelApp;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class QueueDayAdapter extends RecyclerView.Adapter<CardItemViewHolder2> {
    public final List<QueueDaysDomainDao> items;
    public final Function2<? super Integer, ? super QueueDaysDomainDao, Unit> onItemClick;

    public QueueDayAdapter(List<QueueDaysDomainDao> items, Function2<? super Integer, ? super QueueDaysDomainDao, Unit> onItemClick) {
        this.items = items;
        this.onItemClick = onItemClick;
    }

    @Override
    public final CardItemViewHolder2 onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemQueueDayBinding binding = ItemQueueDayBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new CardItemViewHolder2(binding);
    }

    @Override
    public final void onBindViewHolder(CardItemViewHolder2 holder, int position) {
        // Defaults for any status that matches neither branch below.
        int backgroundColor = ColorResources.grey_4;
        int fontColor = ColorResources.black_1;
        QueueDaysDomainDao item = items.get(position);
        if (item.getStatus() == TicketApi.statusFour) {
            backgroundColor = ColorResources.red_1;
            fontColor = ColorResources.white_1;
        } else if (item.getStatus() == TicketApi.statusFive) {
            backgroundColor = ColorResources.green_1;
            fontColor = ColorResources.white_1;
        }
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT); // Atur lebar kontainer secara dinamis
        // Both margins are read from integer resources and converted from dp to pixels on every
        // bind.
        int defaultMargin = DensityUtils.dpToPx(ValdevelApp.Companion.getApplication().getResources().getInteger(IntegerIds.integer_4));
        int startEnd = DensityUtils.dpToPx(ValdevelApp.Companion.getApplication().getResources().getInteger(IntegerIds.integer_24));
        // For three items, position 0 gets (startEnd, defaultMargin), position 1 gets
        // (defaultMargin, defaultMargin) and position 2 gets (defaultMargin, startEnd). With a
        // single item the position 0 branch wins, so that card has a small end margin.
        if (position == 0) {
            layoutParams.setMargins(startEnd, 0, defaultMargin, 0);
        } else if (position == items.size() - 1) {
            layoutParams.setMargins(defaultMargin, 0, startEnd, 0);
        } else {
            layoutParams.setMargins(defaultMargin, 0, defaultMargin, 0);
        }
        holder.root.setLayoutParams(layoutParams);
        // Colour ids are resolved through ContextCompat against the application, not the parent
        // view.
        holder.root.setCardBackgroundColor(ContextCompat.getColor(ValdevelApp.Companion.getApplication(), backgroundColor));

        holder.titleView.setTextColor(ContextCompat.getColor(ValdevelApp.Companion.getApplication(), fontColor));
        holder.subtitleView.setTextColor(ContextCompat.getColor(ValdevelApp.Companion.getApplication(), fontColor));
        holder.detailView.setTextColor(ContextCompat.getColor(ValdevelApp.Companion.getApplication(), fontColor));

        holder.titleView.setText(item.getMonth());
        holder.subtitleView.setText(item.getDate());
        holder.detailView.setText(item.getDays());

        holder.root.setOnClickListener(new QueueDayClickListener(holder.root, item, this, position));
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }
}
