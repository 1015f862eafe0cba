package ui.binding;

import android.widget.TextView;

import androidx.cardview.widget.CardView;

import bindings.ViewBinding;

/**
 * Holds two cards and two texts. Arguments of the same type are told apart only by position, so a
 * swap compiles silently.
 */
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
}
