/*
 * Turns each state posted by the favorites view model into fragment UI actions. These actions are
 * the loading banner, navigation to a favorite's URL, clearing the message and the no-internet
 * sheet.
 */
package app.favorite

import android.net.Uri
import android.text.TextUtils
import app.state.BaseActionHolder
import app.state.EmptyState
import app.state.ErrorEvent
import app.state.LoadingState
import app.state.ValueHolder
import com.valdevel.domain_common.data.FavoriteDomainDao
import com.valdevel.feature_garrodor.ui.favorite.FavoriteFragment

class FavoriteEventHandler(private val fragment: FavoriteFragment) : (BaseActionHolder) -> Unit {
    override fun invoke(state: BaseActionHolder) {
        if (state is LoadingState) {
            // The banner appears only while no favorites are held, so reloading a filled list
            // shows none.
            if (fragment.viewModel.favorites.size == 0) {
                fragment.showBanner()
            }
        } else if (state is ValueHolder<*>) {
            fragment.hideBanner()
            // The cast throws if a ValueHolder reaching this handler carries anything other than a
            // FavoriteDomainDao.
            val mFavoriteDomainDao: FavoriteDomainDao = state.value as FavoriteDomainDao
            if (!TextUtils.isEmpty(mFavoriteDomainDao.url)) {
                val parse: Uri = Uri.parse(mFavoriteDomainDao.url)
                // Navigation happens only while the fragment still has a view; a blank URL skips
                // it as well.
                if (fragment.getView() != null) {
                    fragment.navigateToUri(parse, true)
                }
            }
        } else if (state is ErrorEvent) {
            fragment.hideBanner()
            fragment.clearMessage()
        } else if (state is EmptyState) {
            // EmptyState is handled as a lost connection and opens the no-internet sheet with a
            // null argument.
            fragment.hideBanner()
            fragment.showNoInternetSheet(null)
        }
    }
}
