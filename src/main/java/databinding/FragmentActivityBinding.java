/*
 * Wraps an inflated fragment_activity view: bind casts it to LinearLayout, so the layout's root
 * must be one, and the constructor finds the recycler view once by id, getting null if that id is
 * absent.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import id.fendador.miterio.R;

/**
 * Binding for fragment_activity: the list.
 */
public final class FragmentActivityBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final RecyclerView recyclerView;

    private FragmentActivityBinding(LinearLayout rootView) {
        this.rootView = rootView;
        recyclerView = rootView.findViewById(R.id.recycler_view);
    }

    public static FragmentActivityBinding bind(View view) {
        return new FragmentActivityBinding((LinearLayout) view);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
