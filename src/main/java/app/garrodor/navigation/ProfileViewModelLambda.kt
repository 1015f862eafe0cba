/*
 * Resolves ProfileViewModel anew on each invoke through SessionStore.resolveViewModel, using the
 * stored scope, qualifier and producers; the result is typed Any?, so callers cast it before use.
 */
package app.garrodor.navigation

import androidx.lifecycle.ViewModelStoreOwner
import session.SessionStore
import com.valdevel.feature_user.ui.profile.ProfileViewModel
import org.koin.core.qualifier.Qualifier as KoinQualifier

// Lazily resolves the view model for the given host.
class ProfileViewModelLambda(
    private val scope: ViewModelStoreOwner,
    private val qualifier: KoinQualifier?,
    private val ownerProducer: Function0<Any?>,
    private val parameters: Function0<Any?>?
) : Function0<Any?> {
    override fun invoke(): Any? {
        return SessionStore.resolveViewModel(scope, qualifier, ownerProducer, ProfileViewModel::class, parameters)
    }
}
