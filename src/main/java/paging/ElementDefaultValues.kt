/*
 * Adds a scroll listener to a list and hands it back. Calling it again adds a second listener
 * rather than replacing the first, so both would call loadMore.
 */
package paging

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.recycler.AdapterCountCheck

object ElementDefaultValues {
    /** Runs [loadMore] when the list is scrolled to its end; the listener is returned so a refresh can cancel it. */
    @JvmStatic
    fun attachPagination(layoutManager: LinearLayoutManager, recyclerView: RecyclerView, loadMore: () -> Unit): AdapterCountCheck {
        val listener = AdapterCountCheck(layoutManager, recyclerView, loadMore, 1)
        recyclerView.addOnScrollListener(listener)
        return listener
    }
}
