/*
 * RecyclerView adapter for transaction cards shown by ActivityFragment. onCreateViewHolder
 * inflates the item layout, looks up each required child view and wraps them through
 * ActivityItemBinding in an ActivityViewHolder. onBindViewHolder fills those views and attaches a
 * new ActivityClickListener to each card. The list supplies only the row count and the string
 * handed to the listener; the displayed text is fixed, with the status alternating by position.
 */
package app.ui.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.valdevel.core.ValdevelApp;

import java.util.List;

import androidx.core.content.ContextCompat;
import app.resources4.ColorRes;
import app.resources4.LayoutIds;
import app.resources4.StringResources;
import app.ids.ViewIds;
import l9.ActivityItemBinding;
import com.valdevel.feature_user.ui.activity.ActivityFragment;
import androidx.viewbinding.ViewBindings;

public final class ActivityAdapter extends RecyclerView.Adapter {
    public final ActivityFragment host;
    /**
     * Only its size and the string at each position are used; that string goes to the click
     * listener, not into any view.
     */
    public final List items;

    public ActivityAdapter(ActivityFragment host, List<String> items) {
        this.host = host;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ActivityViewHolder viewHolder = (ActivityViewHolder) holder;
        // The cast expects every element to be a String, as the constructor's List<String>
        // parameter implies.
        String item = (String) items.get(position);

        ValdevelApp.Companion.getClass();
        // Strings and colours are resolved through the static application context rather than the
        // holder's own view.
        Context context = ValdevelApp.application;
        if (context == null) {
            context = null;
        }

        // Every row first gets the success status and the fixed text, and the even-position branch
        // then overrides the status. Rows 0, 2 and 4 therefore show failed on red, and rows 1, 3
        // and 5 show success on green. Resetting on every bind matters because a recycled holder
        // still carries the previous row's text and colour.
        viewHolder.status.setText(context.getString(StringResources.transaction_success));
        viewHolder.status.setBackgroundColor(ContextCompat.getColor(context, ColorRes.green_6));
        viewHolder.transactionNumber.setText("INV-123456-Hotel-789");
        viewHolder.transactionDate.setText("23 Jan 2020");
        viewHolder.action.setText(context.getString(StringResources.tax_object_payment));
        viewHolder.objectText.setText("Sunset Lodge Demo");
        viewHolder.billText.setText("Rp 500.000.000.000");

        //dummy data
        if (position % 2 == 0) {
            //flag success and failed transaction, for dummy only
            viewHolder.status.setText(context.getString(StringResources.transaction_failed));
            viewHolder.status.setBackgroundColor(ContextCompat.getColor(context, ColorRes.red_5));
        }

        // A fresh listener on each bind keeps a recycled card tied to the item now at this
        // position.
        viewHolder.card.setOnClickListener(new ActivityClickListener(viewHolder.card, this, item));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the view itself. The root is expected to
        // be a CardView, which is passed to the binding twice.
        View view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.item_activity, parent, false);
        CardView card = (CardView) view;
        // i is updated before each lookup, so when one fails the exception names that exact ID;
        // for example, a missing status view reports tv_activity_status.
        int i = ViewIds.tv_activity_action;
        TextView action = (TextView) ViewBindings.findChildViewById(view, i);
        if (action != null) {
            i = ViewIds.tv_activity_bill;
            TextView bill = (TextView) ViewBindings.findChildViewById(view, i);
            if (bill != null) {
                i = ViewIds.tv_activity_object;
                TextView objectText = (TextView) ViewBindings.findChildViewById(view, i);
                if (objectText != null) {
                    i = ViewIds.tv_activity_status;
                    TextView status = (TextView) ViewBindings.findChildViewById(view, i);
                    if (status != null) {
                        i = ViewIds.tv_transaction_date;
                        TextView transactionDate = (TextView) ViewBindings.findChildViewById(view, i);
                        if (transactionDate != null) {
                            i = ViewIds.tv_transaction_number;
                            TextView transactionNumber = (TextView) ViewBindings.findChildViewById(view, i);
                            if (transactionNumber != null) {
                                return new ActivityViewHolder(new ActivityItemBinding(card, card, action, bill, objectText, status, transactionDate, transactionNumber));
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups returned null.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
