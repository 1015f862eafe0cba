/*
 * Keeps the empty-state layout's root and its three child views in final fields, so a list screen
 * reaches them without looking them up again. bind casts the given view to the LinearLayout root
 * and searches its children by id once. getRoot hands back that same root.
 */
package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources3.ResourceIds;

/**
 * The empty-state block (image, title, description) of a list screen.
 */
public final class EmptyLayoutBinding implements ViewBinding {
    public final LinearLayout containerLayout;
    public final ImageView emptyImage;
    public final TextView titleText;
    public final TextView descriptionText;

    private EmptyLayoutBinding(LinearLayout containerLayout, ImageView emptyImage, TextView titleText, TextView descriptionText) {
        this.containerLayout = containerLayout;
        this.emptyImage = emptyImage;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return containerLayout;
    }

    /**
     * The cast requires the layout's root to be a LinearLayout, or ClassCastException is thrown.
     * The three id lookups are made only under this root.
     */
    public static EmptyLayoutBinding bind(View rootView) {
        return new EmptyLayoutBinding((LinearLayout) rootView,
                ViewBindings.findChildViewById(rootView, ResourceIds.iv_empty),
                ViewBindings.findChildViewById(rootView, ResourceIds.tv_empty_title),
                ViewBindings.findChildViewById(rootView, ResourceIds.tv_description));
    }
}
