/*
 * Inflates item_queue_session and exposes its views twice: through the final constructor fields
 * and through public mutable aliases that inflate sets afterwards. getRoot reads the alias
 * rootView.
 */
package ui.binding;

import android.widget.TextView;

import androidx.cardview.widget.CardView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.valdevel.feature_smartgov_lite.R;

public final class ItemQueueSessionBinding implements ViewBinding {
    public final CardView firstCard;
    public final CardView secondCard;
    public final TextView firstText;
    public final TextView secondText;

    public ItemQueueSessionBinding(CardView firstCard, CardView secondCard, TextView firstText, TextView secondText) {
        this.firstCard = firstCard;
        this.secondCard = secondCard;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    // The session row (item_queue_session): one card with the session's time and status, so the
    // second card is the first one.
    public View rootView;
    public CardView cvSession;
    public TextView tvSession;
    public TextView tvStatus;

    /**
     * Only inflate assigns rootView, so a binding built with the constructor alone returns null
     * here.
     */
    public View getRoot() {
        return rootView;
    }

    public static ItemQueueSessionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_queue_session, parent, attachToParent);
        CardView card = root.findViewById(R.id.queue_session_card);
        // queue_session_time becomes firstText and queue_session_status becomes secondText.
        ItemQueueSessionBinding binding = new ItemQueueSessionBinding(card, card,
                root.findViewById(R.id.queue_session_time), root.findViewById(R.id.queue_session_status));
        // Holds what inflate returned, which is parent itself when attachToParent is true and
        // parent is non-null.
        binding.rootView = root;
        // The aliases are copied from the final fields once; reassigning an alias later leaves
        // firstCard, firstText and secondText unchanged.
        binding.cvSession = binding.firstCard;
        binding.tvSession = binding.firstText;
        binding.tvStatus = binding.secondText;
        return binding;
    }
}
