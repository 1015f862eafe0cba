/*
 * Either sets up the favorites list or only reloads it, depending on the mode passed in. In setup
 * mode it builds the adapter and layout manager, attaches pagination and then starts a load. The
 * reload mode is what pagination gets back, so paging never rebuilds the adapter.
 */
package app.favorite

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.garrodor.adapter.FavoriteAdapter
import com.valdevel.feature_garrodor.ui.favorite.FavoriteFragment
import paging.ElementDefaultValues

// Mode 0 only reloads the favorites; any other mode sets up the list first
class FavoriteCallback(val fragment: FavoriteFragment, val mode: Int) : () -> Unit {
    override operator fun invoke() {
        if (mode != 0) {
            // The adapter receives the view model's favorites list, the same list that
            // loadFavoriteList clears and refills.
            fragment.adapter = FavoriteAdapter(fragment, fragment.viewModel.favorites)
            val layoutManager = LinearLayoutManager(fragment.context, RecyclerView.VERTICAL, false)
            fragment.binding.recyclerView.setLayoutManager(layoutManager)
            fragment.binding.recyclerView.setAdapter(fragment.adapter)
            // Pagination gets a mode-0 callback, so each page trigger only calls loadFavoriteList
            // again.
            ElementDefaultValues.attachPagination(layoutManager, fragment.binding.recyclerView, FavoriteCallback(fragment, 0))
            val viewModel = fragment.viewModel
            viewModel.launchSafe { viewModel.loadFavoriteList() }
        } else {
            val viewModel = fragment.viewModel
            viewModel.launchSafe { viewModel.loadFavoriteList() }
        }
    }
}
