package app.detail.lambdas

import com.valdevel.feature_user.ui.profile.ProfileViewModel
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda
import org.koin.core.qualifier.Qualifier as KoinQualifier
import session.SessionStore

/**
 * Resolves the ProfileViewModel from the captured scope, qualifier and providers.
 */
class ProfileViewModelSupplier(
    @JvmField val `$viewModelStoreOwner`: ViewModelStoreOwner,
    @JvmField val `$qualifier`: KoinQualifier,
    @JvmField val `$parametersProvider`: Function0<*>,
    @JvmField val `$extrasProvider`: Function0<*>,
) : Lambda<Any?>(0), Function0<Any?> {
    /**
     * Resolves ProfileViewModel through SessionStore on every call, passing the captured
     * owner, qualifier and providers unchanged.
     */
    override fun invoke(): Any? {
        return SessionStore.resolveViewModel(
            `$viewModelStoreOwner`,
            `$qualifier`,
            `$parametersProvider`,
            ProfileViewModel::class,
            `$extrasProvider`
        )
    }
}
