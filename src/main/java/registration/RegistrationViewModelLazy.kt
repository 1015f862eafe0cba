/*
 * Deferred supplier of a RegistrationViewModel, resolved through HeaderFactory.resolveViewModel
 * from storeOwner, the optional Koin qualifier and parameters on each invoke.
 */
package registration

import androidx.lifecycle.ViewModelStoreOwner
import com.valdevel.feature_user.ui.registration.RegistrationViewModel
import org.koin.core.qualifier.Qualifier as KoinQualifier
import app.firestore.HeaderFactory.resolveViewModel as obtainViewModel

class RegistrationViewModelLazy(
    val storeOwner: ViewModelStoreOwner,
    val qualifier: KoinQualifier?,
    val parameters: () -> Any?,
) : () -> RegistrationViewModel {
    /**
     * The parameters lambda is passed on uncalled, leaving any evaluation to resolveViewModel.
     */
    override fun invoke(): RegistrationViewModel = obtainViewModel(
        storeOwner,
        qualifier,
        RegistrationViewModel::class,
        parameters
    )
}
