/*
 * Resolves ProfileViewModel on each invoke by passing the stored owner, qualifier and producers to
 * SessionStore.resolveViewModel, and returns the result as Any?.
 */
package app.garrodor.ui

import com.valdevel.feature_user.ui.profile.ProfileViewModel
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.core.qualifier.Qualifier as KoinQualifier
import session.SessionStore

internal class ProfileViewModelProvider(private val owner: ViewModelStoreOwner, private val scope: KoinQualifier, private val ownerProducer: () -> Any?, private val extrasProducer: () -> Any?) : () -> Any? {
    override fun invoke(): Any? {
        return SessionStore.resolveViewModel(owner, scope, ownerProducer, ProfileViewModel::class, extrasProducer)
    }
}
