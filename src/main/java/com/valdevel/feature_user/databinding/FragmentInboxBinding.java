/*
 * Gives the inbox screen typed access to its root LinearLayout and to the RecyclerView with id
 * recycler_view, which is found once when bind wraps the root.
 */
package com.valdevel.feature_user.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import id.fendador.miterio.R;

/**
 * Binding for fragment_inbox: the list.
 */
public final class FragmentInboxBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final RecyclerView recyclerView;

    private FragmentInboxBinding(LinearLayout rootView) {
        this.rootView = rootView;
        // findViewById returns null for an absent id, so recyclerView becomes null rather than the
        // constructor failing.
        recyclerView = rootView.findViewById(R.id.recycler_view);
    }

    public static FragmentInboxBinding bind(View view) {
        return new FragmentInboxBinding((LinearLayout) view);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
