/*
 * Builds a CreateMyRequestViewModel on each call by handing the store owner, Koin qualifier and
 * both provider lambdas to SessionStore.resolveViewModel along with the view model's class.
 */
package app.detail.lambdas

import com.valdevel.feature_garrodor.ui.create.CreateMyRequestViewModel
import session.SessionStore
import org.koin.core.qualifier.Qualifier as KoinQualifier
import androidx.lifecycle.ViewModelStoreOwner

class CreateMyRequestViewModelFactory(
    private val storeOwner: ViewModelStoreOwner,
    private val qualifier: KoinQualifier,
    private val parametersProvider: () -> Any?,
    private val extrasProvider: () -> Any?,
) : () -> CreateMyRequestViewModel {
    /**
     * The providers are passed through uncalled, so they run only if resolveViewModel invokes
     * them.
     */
    override fun invoke(): CreateMyRequestViewModel =
        SessionStore.resolveViewModel<CreateMyRequestViewModel>(
            storeOwner, qualifier, parametersProvider, CreateMyRequestViewModel::class, extrasProvider,
        )
}
