package app.detail.lambdas

import com.valdevel.feature_garrodor.ui.create.CreateMyRequestViewModel
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda
import org.koin.core.qualifier.Qualifier as KoinQualifier
import session.SessionStore

/**
 * Resolves the CreateMyRequestViewModel from the captured scope, qualifier and providers.
 */
class ProviderLambda(
    @JvmField val `$viewModelStoreOwner`: ViewModelStoreOwner,
    @JvmField val `$qualifier`: KoinQualifier,
    @JvmField val `$parametersProvider`: Function0<*>,
    @JvmField val `$extrasProvider`: Function0<*>,
) : Lambda<Any?>(0), Function0<Any?> {
    /**
     * Resolves on every call, returning whatever SessionStore yields for
     * CreateMyRequestViewModel with the captured owner, qualifier and providers; the providers are
     * passed through unevaluated.
     */
    override fun invoke(): Any? {
        return SessionStore.resolveViewModel(
            `$viewModelStoreOwner`,
            `$qualifier`,
            `$parametersProvider`,
            CreateMyRequestViewModel::class,
            `$extrasProvider`
        )
    }
}
