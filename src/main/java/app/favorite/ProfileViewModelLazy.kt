/*
 * Resolves a ProfileViewModel only when invoked, through HeaderFactory.getViewModel with the
 * stored owner and qualifier. The parameter supplier it passes on is viewModelParameters. As a ()
 * -> ProfileViewModel function object, it fits wherever such an initializer is expected.
 */
package app.favorite

import com.valdevel.feature_user.ui.profile.ProfileViewModel
import org.koin.core.qualifier.Qualifier as KoinQualifier
import androidx.lifecycle.ViewModelStoreOwner
import app.firestore.HeaderFactory

class ProfileViewModelLazy(
    val koinScope: ViewModelStoreOwner,
    val koinQualifier: KoinQualifier?,
    val koinParameters: (() -> Any?)?,
    val viewModelParameters: (() -> Any?)?
) : () -> ProfileViewModel {
    override operator fun invoke(): ProfileViewModel {
        return HeaderFactory.getViewModel(koinScope, koinQualifier, ProfileViewModel::class, viewModelParameters)
    }
}
