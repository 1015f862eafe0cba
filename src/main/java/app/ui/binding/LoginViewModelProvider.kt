package app.ui.binding

import androidx.lifecycle.ViewModelStoreOwner
import app.params.ParametersHolder
import org.koin.core.qualifier.Qualifier as KoinQualifier
import com.valdevel.feature_user.ui.login.LoginViewModel
import app.firestore.HeaderFactory

/**
 * Resolves the [LoginViewModel] for the given [owner], with the supplied [qualifier] and [parameters].
 */
class LoginViewModelProvider(
    private val owner: ViewModelStoreOwner,
    private val qualifier: KoinQualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> LoginViewModel {
    /**
     * Each call resolves again through the owner's store, so repeated calls with the same owner
     * get that store's instance rather than a new one.
     */
    override fun invoke(): LoginViewModel =
        HeaderFactory.resolveViewModel(owner, qualifier, LoginViewModel::class, parameters)
}
