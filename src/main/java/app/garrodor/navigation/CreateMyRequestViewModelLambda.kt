/*
 * Resolves CreateMyRequestViewModel anew on each invoke by handing the stored scope, qualifier,
 * owner producer and optional parameters to SessionStore.resolveViewModel; the result is typed
 * Any?, so callers must cast it.
 */
package app.garrodor.navigation

import androidx.lifecycle.ViewModelStoreOwner
import session.SessionStore
import com.valdevel.feature_garrodor.ui.create.CreateMyRequestViewModel
import org.koin.core.qualifier.Qualifier as KoinQualifier

// Lazily resolves the view model for the given host.
class CreateMyRequestViewModelLambda(
    private val scope: ViewModelStoreOwner,
    private val qualifier: KoinQualifier?,
    private val ownerProducer: Function0<Any?>,
    private val parameters: Function0<Any?>?
) : Function0<Any?> {
    override fun invoke(): Any? {
        return SessionStore.resolveViewModel(scope, qualifier, ownerProducer, CreateMyRequestViewModel::class, parameters)
    }
}
