/*
 * Keeps direct references to the views of one transaction card, copied once from an
 * ActivityItemBinding. ActivityAdapter can then set text, colours and click handling on each bind
 * without looking the views up again.
 */
package app.ui.list;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import l9.ActivityItemBinding;

public final class ActivityViewHolder extends RecyclerView.ViewHolder {
    public final @NonNull CardView card;
    public final @NonNull TextView status;
    public final @NonNull TextView transactionNumber;
    public final @NonNull TextView transactionDate;
    public final @NonNull TextView action;
    public final @NonNull TextView objectText;
    public final @NonNull TextView billText;

    public ActivityViewHolder(@NonNull ActivityItemBinding b) {
        // The binding's root becomes itemView, so all seven references stay valid for as long as
        // RecyclerView recycles this holder.
        super(b.rootView);
        card = b.activityCard;
        status = b.tvActivityStatus;
        transactionNumber = b.tvTransactionNumber;
        transactionDate = b.tvTransactionDate;
        action = b.tvActivityAction;
        objectText = b.tvActivityObject;
        billText = b.tvActivityBill;
    }
}
