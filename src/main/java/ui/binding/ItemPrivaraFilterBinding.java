/*
 * Inflates item_privara_filter and wraps the root LinearLayout with its ll_container and tv_title
 * children; getRoot returns that root.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.valdevel.feature_smartgov_lite.R;

public final class ItemPrivaraFilterBinding implements ViewBinding {
    public final LinearLayout firstLayout;
    public final LinearLayout secondLayout;
    public final TextView titleText;

    public ItemPrivaraFilterBinding(LinearLayout firstLayout, LinearLayout secondLayout, TextView titleText) {
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.titleText = titleText;
    }

    /** item_privara_filter: the row (firstLayout), its padded box (secondLayout) and the rule's text. */
    public static ItemPrivaraFilterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // LayoutInflater returns parent rather than the new layout when attach is true and parent
        // is non-null, so the LinearLayout cast and both findViewById calls then work on parent.
        View root = inflater.inflate(R.layout.item_privara_filter, parent, attach);
        return new ItemPrivaraFilterBinding((LinearLayout) root, root.findViewById(R.id.ll_container), root.findViewById(R.id.tv_title));
    }

    @Override
    public View getRoot() {
        return firstLayout;
    }
}
