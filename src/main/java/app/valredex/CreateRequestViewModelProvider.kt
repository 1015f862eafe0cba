/*
 * Holds the lookup inputs for a CreateMyRequestViewModel and exposes them as a () ->
 * CreateMyRequestViewModel. Resolution happens only when the function is called, not when it is
 * built, and each call makes a new resolveViewModel request.
 */
package app.valredex

import com.valdevel.feature_garrodor.ui.create.CreateMyRequestViewModel
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.core.qualifier.Qualifier
import session.SessionStore

class CreateRequestViewModelProvider(
    private val owner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val ownerProducer: Function0<*>?,
    private val parameters: Function0<*>?
) : () -> CreateMyRequestViewModel {
    /**
     * Resolves CreateMyRequestViewModel via SessionStore.resolveViewModel, forwarding all four arguments as given.
     */
    override fun invoke(): CreateMyRequestViewModel =
        SessionStore.resolveViewModel(owner, qualifier, ownerProducer, CreateMyRequestViewModel::class, parameters)
}
