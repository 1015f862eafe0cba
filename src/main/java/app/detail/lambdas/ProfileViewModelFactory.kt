package app.detail.lambdas

import com.valdevel.feature_user.ui.profile.ProfileViewModel
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.core.qualifier.Qualifier
import session.SessionStore

/**
 * Provider that resolves a ProfileViewModel from the given Koin scope each time it is invoked.
 */
class ProfileViewModelFactory(
    val koinScope: ViewModelStoreOwner,
    val qualifier: Qualifier,
    val parameters: () -> Any?,
    val ownerProducer: () -> Any?
) : () -> Any? {
    override fun invoke(): Any? {
        // Parameters and owner are passed as producers, so they are evaluated by resolveViewModel, not here.
        return SessionStore.resolveViewModel(this.koinScope, this.qualifier, this.parameters, ProfileViewModel::class, this.ownerProducer)
    }
}
