package app.viewholders;

import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds one button and one RecyclerView, both final and set only in the constructor.
 */
public final class ActionViewHolder implements u2.a_2 {
    public final Button actionButton;
    public final RecyclerView recyclerView;

    public ActionViewHolder(Button button, RecyclerView recyclerView) {
        this.actionButton = button;
        this.recyclerView = recyclerView;
    }
}
