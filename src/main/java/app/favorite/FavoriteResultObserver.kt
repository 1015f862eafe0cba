/*
 * Observes the favourites result LiveData on the fragment's behalf. A LoadingState means a page is
 * on its way; any other value means loading has ended, and the list is redrawn from the view
 * model.
 */
package app.favorite

import androidx.lifecycle.Observer
import app.state.LoadingState
import com.valdevel.feature_garrodor.ui.favorite.FavoriteFragment

/**
 * Shows the favourites list state: the banner while the first page loads, then the list or its
 * empty state.
 */
class FavoriteResultObserver(private val fragment: FavoriteFragment) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        if (value is LoadingState) {
            // The banner appears only when no favourites are held yet. A later page loading under
            // rows already shown leaves the list visible and shows no banner.
            if (fragment.viewModel.favorites.size == 0) fragment.showBanner()
        } else {
            fragment.hideBanner()
            fragment.refreshList()
        }
    }
}
