/*
 * Wraps a view-model lookup as a function object. Each invoke passes the stored owner, qualifier
 * and parameters to HeaderFactory.resolveViewModel for LocalGovViewModel, so a lazy delegate makes
 * that call once.
 */
package localgov

import androidx.lifecycle.ViewModelStoreOwner
import app.firestore.HeaderFactory.resolveViewModel as obtainViewModel
import com.valdevel.feature_utils.ui.localGovt.LocalGovViewModel
import org.koin.core.qualifier.Qualifier as KoinQualifier

/**
 * The area picker's view model from the owner's store (Koin definition), for `by lazy`.
 */
class LocalGovViewModelFactory(
    val storeOwner: ViewModelStoreOwner,
    val qualifier: KoinQualifier?,
    val parameters: (() -> Any?)?,
) : () -> LocalGovViewModel {
    override fun invoke(): LocalGovViewModel = obtainViewModel(storeOwner, qualifier, LocalGovViewModel::class, parameters)
}
