/*
 * Supplies a ProfileViewModel on demand by passing the store owner, qualifier, class and
 * parameters provider to HeaderFactory.resolveViewModel. Each invocation resolves again rather
 * than keeping a result.
 */
package app.profile

import androidx.lifecycle.ViewModelStoreOwner
import app.firestore.HeaderFactory
import com.valdevel.feature_user.ui.profile.ProfileViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class ProfileViewModelProvider2(
    private val storeOwner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parametersProvider: () -> ParametersHolder,
) : (() -> ProfileViewModel) {
    override fun invoke(): ProfileViewModel =
        HeaderFactory.resolveViewModel(storeOwner, qualifier, ProfileViewModel::class, parametersProvider)
}
