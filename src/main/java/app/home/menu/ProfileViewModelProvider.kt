/*
 * Function object that resolves the ProfileViewModel for the given owner through SessionStore when
 * invoked. The qualifier and the parameter and extras producers are passed through unchanged, and
 * nothing is built before invoke runs.
 */
package app.home.menu

import com.valdevel.feature_user.ui.profile.ProfileViewModel
import org.koin.core.qualifier.Qualifier as KoinQualifier
import androidx.lifecycle.ViewModelStoreOwner
import session.SessionStore

class ProfileViewModelProvider(private val owner: ViewModelStoreOwner, private val qualifier: KoinQualifier?, private val parametersProducer: () -> Any?, private val extrasProducer: () -> Any?) : () -> Any? {
    override fun invoke(): Any {
        return SessionStore.getViewModel(
            owner,
            qualifier,
            parametersProducer,
            ProfileViewModel::class,
            extrasProducer,
        )
    }
}
