/*
 * View binding holding a button and a RecyclerView. Its root is reached through the RecyclerView's
 * parent rather than kept as a field.
 */
package app.viewholders;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ActionViewHolder implements ViewBinding {
    public final Button actionButton;
    public final RecyclerView recyclerView;

    public ActionViewHolder(Button button, RecyclerView recyclerView) {
        this.actionButton = button;
        this.recyclerView = recyclerView;
    }

    /** The layout holding both views. */
    @Override
    public View getRoot() {
        // getParent() returns a ViewParent, which is cast to View, and it is null before the
        // RecyclerView is attached.
        return (View) recyclerView.getParent();
    }
}
