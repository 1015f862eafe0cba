package app.util

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.recycler.AdapterCountCheck

/** Watches [recyclerView] for the next page: [onLoadMore] runs as its end is scrolled to (AdapterCountCheck); the check is returned so a refresh can cancel it. */
fun attachLoadMore(layoutManager: LinearLayoutManager, recyclerView: RecyclerView, onLoadMore: () -> Unit): AdapterCountCheck =
    AdapterCountCheck(layoutManager, recyclerView, onLoadMore, 0).also { recyclerView.addOnScrollListener(it) }
