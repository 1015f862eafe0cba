/*
 * Function-typed supplier of a LoginViewModel. Each invoke hands storeOwner, qualifier and the
 * parameters lambda to HeaderFactory.resolveViewModel for LoginViewModel::class and returns
 * whatever that gives back.
 */
package registration

import androidx.lifecycle.ViewModelStoreOwner
import com.valdevel.feature_user.ui.login.LoginViewModel
import org.koin.core.qualifier.Qualifier as KoinQualifier
import app.firestore.HeaderFactory.resolveViewModel as obtainViewModel

class LoginViewModelLazy(
    val storeOwner: ViewModelStoreOwner,
    val qualifier: KoinQualifier?,
    val parameters: () -> Any?,
) : () -> LoginViewModel {
    override fun invoke(): LoginViewModel = obtainViewModel(storeOwner, qualifier, LoginViewModel::class, parameters)
}
