/*
 * Deferred factory that, each time it is invoked, asks OwnerViewModelResolver.createViewModel for
 * a LoginViewModel. It passes the given store, the optional Koin qualifier and the optional
 * parameter supplier.
 */
package app.auth2

import androidx.lifecycle.t1_2
import com.valdevel.feature_user.ui.login.LoginViewModel
import org.koin.core.qualifier.Qualifier as KoinQualifier
import ownerviewmodels.OwnerViewModelResolver

class LoginViewModelProvider(
    private val store: t1_2,
    private val qualifier: KoinQualifier?,
    private val parameters: (() -> Any?)?
) : Function0<Any?> {
    override fun invoke(): Any? {
        return OwnerViewModelResolver.createViewModel(
            store, qualifier, LoginViewModel::class, parameters
        )
    }
}
