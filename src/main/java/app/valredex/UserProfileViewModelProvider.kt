/*
 * Gives the same deferred ProfileViewModel lookup as ProfileViewModelProvider. The four captured
 * values are kept unchanged until invoke, which resolves through SessionStore each time it is
 * called.
 */
package app.valredex

import com.valdevel.feature_user.ui.profile.ProfileViewModel
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.core.qualifier.Qualifier
import session.SessionStore

class UserProfileViewModelProvider(
    private val owner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val ownerProducer: Function0<*>?,
    private val parameters: Function0<*>?
) : () -> ProfileViewModel {
    /**
     * Passes owner, qualifier, producer and parameters straight to SessionStore.resolveViewModel for ProfileViewModel.
     */
    override fun invoke(): ProfileViewModel = SessionStore.resolveViewModel(owner, qualifier, ownerProducer, ProfileViewModel::class, parameters)
}
