/*
 * Holds a single RecyclerView for an activity fragment layout.
 */
package ui.binding2;

import androidx.recyclerview.widget.RecyclerView;

import ui.ViewBindingContract;

public final class FragmentActivityBinding implements ViewBindingContract {
    public FragmentActivityBinding(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public final RecyclerView recyclerView;
}
