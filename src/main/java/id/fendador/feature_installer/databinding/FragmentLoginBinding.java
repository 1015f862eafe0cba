/*
 * Only bind creates it, since the constructor is private and there is no inflate. bind finds the
 * two children and fails fast if either is missing. It then casts the given view to LinearLayout
 * as the root.
 */
package id.fendador.feature_installer.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import id.fendador.miterio.R;

/** Binding for the installer's fragment_login: the tab row and the pager under it. */
public final class FragmentLoginBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;

    private FragmentLoginBinding(LinearLayout rootView, TabLayout tabLayout, ViewPager2 viewPager) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    public static FragmentLoginBinding bind(View view) {
        // findChildViewById searches below the given view, so these ids must belong to its
        // descendants.
        TabLayout tabLayout = ViewBindings.findChildViewById(view, R.id.tab_layout);
        ViewPager2 viewPager = ViewBindings.findChildViewById(view, R.id.view_pager);
        if (tabLayout == null || viewPager == null) {
            // tab_layout is tested first, so when both are absent only it is named in the message.
            int id = tabLayout == null ? R.id.tab_layout : R.id.view_pager;
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        return new FragmentLoginBinding((LinearLayout) view, tabLayout, viewPager);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
