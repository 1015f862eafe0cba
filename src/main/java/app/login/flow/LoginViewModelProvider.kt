/*
 * A no-argument function that asks HeaderFactory.get for a LoginViewModel on every call. It ties
 * the view model to the given ViewModelStoreOwner and passes the optional Koin qualifier and
 * parameters provider through unchanged.
 */
package app.login.flow

import androidx.lifecycle.ViewModelStoreOwner
import app.firestore.HeaderFactory
import com.valdevel.feature_user.ui.login.LoginViewModel
import org.koin.core.qualifier.Qualifier as KoinQualifier

internal class LoginViewModelProvider(
    private val storeOwner: ViewModelStoreOwner,
    private val qualifier: KoinQualifier?,
    private val parametersProvider: (() -> Any?)?
) : () -> LoginViewModel {
    override fun invoke(): LoginViewModel {
        return HeaderFactory.get(storeOwner, qualifier, LoginViewModel::class, parametersProvider)
    }
}
