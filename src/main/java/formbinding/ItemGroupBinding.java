/*
 * Holds the views of one item_group row. inflate builds the layout and hands its root to bind.
 * bind casts that root to LinearLayout and finds the answer text, the unsent label and the status
 * mark by id. Unlike the group-information row, there is no separate layout id: the root itself
 * fills both root and layout.
 */
package formbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import id.fendador.miterio.R;

/**
 * View binding for item_group: one saved form with its answer text, a sent-status mark and an
 * "unsent" label. The root is also the clickable row layout.
 */
public final class ItemGroupBinding implements ViewBinding {
    public final LinearLayout root;
    public final LinearLayout layout;
    public final TextView answerText;
    public final TextView unsentText;
    public final View statusView;

    public ItemGroupBinding(LinearLayout root, LinearLayout layout, TextView answerText, TextView unsentText, View statusView) {
        this.root = root;
        this.layout = layout;
        this.answerText = answerText;
        this.unsentText = unsentText;
        this.statusView = statusView;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static ItemGroupBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_group, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemGroupBinding bind(View rootView) {
        LinearLayout layout = (LinearLayout) rootView;
        // root and layout are the same object, so a click listener or padding set through either
        // field applies to the whole row.
        return new ItemGroupBinding(layout, layout,
                rootView.findViewById(R.id.tv_answer),
                rootView.findViewById(R.id.tv_unsent),
                rootView.findViewById(R.id.vw_sent_status));
    }
}
