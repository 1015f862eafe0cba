/*
 * Wraps a ViewModel lookup as a no-argument function. Each call asks SessionStore.resolveViewModel
 * for a CompanyViewModel, using the owner, qualifier, owner producer and parameters captured at
 * construction.
 */
package app.valredex

import com.valdevel.feature_garrodor.ui.valredex.CompanyViewModel
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.core.qualifier.Qualifier
import session.SessionStore

class CompanyViewModelProvider(
    private val owner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val ownerProducer: Function0<*>?,
    private val parameters: Function0<*>?
) : () -> CompanyViewModel {
    /**
     * All four arguments go to SessionStore.resolveViewModel unchanged, with CompanyViewModel as the type.
     */
    override fun invoke(): CompanyViewModel = SessionStore.resolveViewModel(owner, qualifier, ownerProducer, CompanyViewModel::class, parameters)
}
