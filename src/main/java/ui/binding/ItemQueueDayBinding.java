/*
 * Inflates one queue day card and keeps its three texts. inflate is the only entry point and does
 * the lookups itself, so an already inflated view cannot be wrapped.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.valdevel.feature_smartgov_lite.R;

/**
 * A queue day card (item_queue_day): month, date and day name (written by hand, as the build would
 * generate it).
 */
public final class ItemQueueDayBinding implements ViewBinding {
    public final CardView rootView;
    public final CardView card;
    public final TextView textTitle;
    public final TextView textSubtitle;
    public final TextView textDetail;

    private ItemQueueDayBinding(CardView rootView, TextView textTitle, TextView textSubtitle, TextView textDetail) {
        this.rootView = rootView;
        // card and rootView are the same CardView, so callers can use either field.
        this.card = rootView;
        this.textTitle = textTitle;
        this.textSubtitle = textSubtitle;
        this.textDetail = textDetail;
    }

    @Override
    public CardView getRoot() {
        return rootView;
    }

    public static ItemQueueDayBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_queue_day, parent, attachToParent);
        // Ids map by position: textTitle to queue_day_month, textSubtitle to queue_day_date and
        // textDetail to queue_day_name. An id missing from the layout leaves its field null.
        return new ItemQueueDayBinding((CardView) root, root.findViewById(R.id.queue_day_month),
                root.findViewById(R.id.queue_day_date), root.findViewById(R.id.queue_day_name));
    }
}
