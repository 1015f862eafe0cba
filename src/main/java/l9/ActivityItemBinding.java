/*
 * Holds direct references to the views of one activity card, so the adapter can fill them without
 * repeated lookups. Every field is public and final and is set once by the constructor, which does
 * no lookups of its own and only takes the views the caller found.
 */
package l9;

import android.widget.TextView;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of one activity card (item_activity), built by ActivityAdapter from the views it looks up.
 */
public final class ActivityItemBinding implements ViewBinding {
    public final CardView rootView;
    public final CardView activityCard;
    public final TextView tvActivityAction;
    public final TextView tvActivityBill;
    public final TextView tvActivityObject;
    public final TextView tvActivityStatus;
    public final TextView tvTransactionDate;
    public final TextView tvTransactionNumber;

    public ActivityItemBinding(CardView rootView, CardView activityCard, TextView tvActivityAction, TextView tvActivityBill, TextView tvActivityObject, TextView tvActivityStatus, TextView tvTransactionDate, TextView tvTransactionNumber) {
        this.rootView = rootView;
        this.activityCard = activityCard;
        this.tvActivityAction = tvActivityAction;
        this.tvActivityBill = tvActivityBill;
        this.tvActivityObject = tvActivityObject;
        this.tvActivityStatus = tvActivityStatus;
        this.tvTransactionDate = tvTransactionDate;
        this.tvTransactionNumber = tvTransactionNumber;
    }

    @Override
    public CardView getRoot() {
        // Returns rootView as the binding's root, as ViewBinding requires; activityCard is kept as
        // its own field.
        return rootView;
    }
}
