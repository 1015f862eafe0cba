/*
 * Defers building a LoginViewModel until invoked, then asks HeaderFactory.createViewModel for one
 * tied to the given store owner, optional Koin qualifier and optional parameter supplier.
 */
package app.login.flow

import androidx.lifecycle.ViewModelStoreOwner
import org.koin.core.parameter.ParametersHolder
import com.valdevel.feature_user.ui.login.LoginViewModel
import org.koin.core.qualifier.Qualifier as KoinQualifier
import app.firestore.HeaderFactory

class LoginViewModelLazy(
    val owner: ViewModelStoreOwner,
    val qualifier: KoinQualifier?,
    val parameters: (() -> ParametersHolder)?,
) : Function0<LoginViewModel> {

    override operator fun invoke(): LoginViewModel = HeaderFactory.createViewModel<LoginViewModel>(
        owner = owner,
        qualifier = qualifier,
        clazz = LoginViewModel::class,
        parameters = parameters
    )
}
