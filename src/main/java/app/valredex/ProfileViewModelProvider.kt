/*
 * Defers a ProfileViewModel lookup. Construction only stores the owner, qualifier, owner producer
 * and parameters, and each invoke resolves the view model through SessionStore with them.
 */
package app.valredex

import com.valdevel.feature_user.ui.profile.ProfileViewModel
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.core.qualifier.Qualifier
import session.SessionStore

class ProfileViewModelProvider(
    private val owner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val ownerProducer: Function0<*>?,
    private val parameters: Function0<*>?
) : () -> ProfileViewModel {
    /**
     * Forwards all four arguments to SessionStore.resolveViewModel, asking for ProfileViewModel.
     */
    override fun invoke(): ProfileViewModel = SessionStore.resolveViewModel(owner, qualifier, ownerProducer, ProfileViewModel::class, parameters)
}
