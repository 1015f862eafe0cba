/*
 * Calls checkAdapterCount from onScrolled, keyed to the list's item count so that each arrival at
 * the end of the list asks only once.
 */
package app.ui.recycler;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Scroll listener for paged lists: when the last item comes into view it asks for the next page
 * through checkAdapterCount, once per arrival at the end; cancel drops a request still pending so
 * the next arrival asks again.
 */
public abstract class PageScrollListener extends RecyclerView.OnScrollListener {
    private final LinearLayoutManager layoutManager;
    /**
     * The item count at the last request, or -1 when none is pending; a new page raises the count,
     * so the next arrival at the end asks again.
     */
    private int requestedAt = -1;

    public PageScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public abstract void checkAdapterCount();

    public void cancel() {
        requestedAt = -1;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int count = layoutManager.getItemCount();
        // Only downward scrolls count. With 20 items and item 19 visible, it asks and records 20,
        // and it asks again only once the count changes or cancel resets it.
        if (dy > 0 && count != requestedAt && layoutManager.findLastVisibleItemPosition() >= count - 1) {
            requestedAt = count;
            checkAdapterCount();
        }
    }
}
