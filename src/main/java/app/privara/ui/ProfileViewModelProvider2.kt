package app.privara.ui

import com.valdevel.feature_user.ui.profile.ProfileViewModel
import org.koin.core.qualifier.Qualifier as KoinQualifier
import androidx.lifecycle.ViewModelStoreOwner
import session.SessionStore

/**
 * Resolves ProfileViewModel through SessionStore using the given store owner, qualifier and
 * parameter and extras producers, each passed on uninvoked.
 */
class ProfileViewModelProvider2(
    private val scope: ViewModelStoreOwner,
    private val qualifier: KoinQualifier,
    private val parameters: () -> Any?,
    private val extrasProducer: () -> Any?
) : () -> Any? {

    override fun invoke(): Any? {
        val viewModelClass = ProfileViewModel::class
        val extras = extrasProducer
        return SessionStore.getViewModel(scope, qualifier, parameters, viewModelClass, extras)
    }
}
