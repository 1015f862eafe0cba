/*
 * Binds the login-only screen. It finds the header image, then finds the included form view and
 * binds it through FragmentLoginLayoutBinding, so a missing view in either layout fails at bind
 * time.
 */
package ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import id.fendador.miterio.R;

/**
 * Binding for fragment_login_only: the header image above the included login form.
 */
public final class FragmentLoginOnlyBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView headerImage;
    public final FragmentLoginLayoutBinding loginLayout;

    private FragmentLoginOnlyBinding(LinearLayout rootView) {
        this.rootView = rootView;
        headerImage = FragmentLoginLayoutBinding.find(rootView, R.id.header_image);
        // The view found under login_layout must itself be a LinearLayout that contains every id
        // the form binding requires.
        loginLayout = FragmentLoginLayoutBinding.bind(FragmentLoginLayoutBinding.find(rootView, R.id.login_layout));
    }

    public static FragmentLoginOnlyBinding bind(View view) {
        return new FragmentLoginOnlyBinding((LinearLayout) view);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
