/*
 * Supplies the CreateMyRequestViewModel on demand by passing the store owner, an optional Koin
 * qualifier and optional parameter and scope suppliers to SessionStore.resolveViewModel.
 */
package app.garrodor.navigation

import com.valdevel.feature_garrodor.ui.create.CreateMyRequestViewModel
import org.koin.core.qualifier.Qualifier as KoinQualifier
import androidx.lifecycle.ViewModelStoreOwner
import session.SessionStore

class CreateMyRequestViewModelProvider(
        private val storeOwner: ViewModelStoreOwner,
        private val qualifier: KoinQualifier?,
        private val parametersProvider: (() -> Any?)?,
        private val scopeProvider: (() -> Any?)?
) : () -> Any? {
    /**
     * The result is typed Any?, so callers cast it to the view model type themselves.
     */
    override fun invoke(): Any? {
        return SessionStore.resolveViewModel(storeOwner, qualifier, parametersProvider,
                CreateMyRequestViewModel::class, scopeProvider)
    }
}
