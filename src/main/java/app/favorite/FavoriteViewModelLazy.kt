/*
 * Resolves a FavoriteViewModel only when invoked, through HeaderFactory.getViewModel with the
 * stored owner, qualifier and parameter supplier. Because it is a function object, it can be
 * passed where a () -> FavoriteViewModel initializer is expected.
 */
package app.favorite

import androidx.lifecycle.ViewModelStoreOwner
import app.firestore.HeaderFactory
import com.valdevel.feature_garrodor.ui.favorite.FavoriteViewModel
import org.koin.core.qualifier.Qualifier as KoinQualifier

class FavoriteViewModelLazy(
    val viewModelStoreOwner: ViewModelStoreOwner,
    val koinQualifier: KoinQualifier?,
    val koinParameters: (() -> Any?)?
) : () -> FavoriteViewModel {
    override operator fun invoke(): FavoriteViewModel {
        return HeaderFactory.getViewModel(viewModelStoreOwner, koinQualifier, FavoriteViewModel::class, koinParameters)
    }
}
