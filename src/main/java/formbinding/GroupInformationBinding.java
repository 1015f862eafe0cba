/*
 * Holds the views of one item_group_information row. inflate builds the layout and passes its root
 * to bind. bind can also be given a root that already exists. It casts that root to LinearLayout
 * and finds the other four views by id, so the layout's root element and ids must match these.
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
 * View binding for item_group_information: one form row with a group header, a detail line and a
 * value line.
 */
public final class GroupInformationBinding implements ViewBinding {
    public final LinearLayout root;
    public final LinearLayout layout;
    public final TextView titleText;
    public final TextView detailText;
    public final TextView valueText;

    public GroupInformationBinding(LinearLayout root, LinearLayout layout, TextView titleText, TextView detailText, TextView valueText) {
        this.root = root;
        this.layout = layout;
        this.titleText = titleText;
        this.detailText = detailText;
        this.valueText = valueText;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static GroupInformationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the call returns the row's own root, which bind needs. The
        // parent, if given, only supplies layout params, and attaching is done by hand below.
        View root = inflater.inflate(R.layout.item_group_information, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static GroupInformationBinding bind(View rootView) {
        return new GroupInformationBinding(
                (LinearLayout) rootView,
                rootView.findViewById(R.id.layout),
                rootView.findViewById(R.id.title_text),
                rootView.findViewById(R.id.detail_text),
                rootView.findViewById(R.id.value_text));
    }
}
