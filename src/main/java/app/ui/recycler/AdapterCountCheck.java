/*
 * Extends PageScrollListener and supplies its checkAdapterCount hook. When the hook runs, the
 * callback fires if the RecyclerView has an adapter holding at least ten items. The variant value
 * picks a branch, but both branches apply the same test.
 */
package app.ui.recycler;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function0;

import app.ui.recycler.PageScrollListener;

public final class AdapterCountCheck extends PageScrollListener {
    public final int variant;
    public final RecyclerView recyclerView;
    public final Function0 callback;

    /**
     * The layout manager goes to the parent class; the id argument is stored as variant.
     */
    public AdapterCountCheck(LinearLayoutManager linearLayoutManager, RecyclerView recyclerView, Function0 function0, int id) {
        super(linearLayoutManager);
        this.variant = id;
        this.recyclerView = recyclerView;
        this.callback = function0;
    }

    // Invokes the callback only once the adapter holds at least 10 items.
    @Override
    public final void checkAdapterCount() {
        if (variant != 0) {
            // A RecyclerView with no adapter set yet never triggers the callback.
            RecyclerView.Adapter adapter = recyclerView.getAdapter();
            // With 9 items nothing happens; with 10 or more, the callback runs on each call to the
            // hook.
            if (adapter != null && adapter.getItemCount() >= 10) {
                callback.invoke();
            }
        } else {
            RecyclerView.Adapter adapter = recyclerView.getAdapter();
            // Same test as the other branch: a null adapter or fewer than ten items skips the
            // callback.
            if (adapter != null && adapter.getItemCount() >= 10) {
                callback.invoke();
            }
        }
    }
}
