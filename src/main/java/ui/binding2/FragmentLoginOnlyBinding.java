package ui.binding2;

import android.widget.ImageView;
import android.widget.LinearLayout;

import ui.ViewBindingContract;

/**
 * Wraps an already bound login layout together with the outer root and a logo image.
 */
public final class FragmentLoginOnlyBinding implements ViewBindingContract {
    public FragmentLoginOnlyBinding(LinearLayout linearLayout, FragmentLoginLayoutBinding fragmentLoginLayoutBinding, ImageView imageView) {
        this.rootLayout = linearLayout;
        this.loginBinding = fragmentLoginLayoutBinding;
        this.logoImage = imageView;
    }

    public final FragmentLoginLayoutBinding loginBinding;
    public final ImageView logoImage;
    public final LinearLayout rootLayout;
}
