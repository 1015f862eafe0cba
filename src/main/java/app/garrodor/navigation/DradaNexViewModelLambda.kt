package app.garrodor.navigation

import androidx.lifecycle.ViewModelStoreOwner
import session.SessionStore
import com.valdevel.feature_common.ui.operational.DradaNexViewModel
import org.koin.core.qualifier.Qualifier as KoinQualifier

// Lazily resolves the view model for the given host.
class DradaNexViewModelLambda(
    private val scope: ViewModelStoreOwner,
    private val qualifier: KoinQualifier?,
    private val ownerProducer: Function0<Any?>,
    private val parameters: Function0<Any?>?
) : Function0<DradaNexViewModel> {
    /**
     * Each call resolves DradaNexViewModel again through the resolver; the owner and
     * parameters are taken from their producers at call time.
     */
    override fun invoke(): DradaNexViewModel {
        return SessionStore.resolveViewModel(scope, qualifier, ownerProducer, DradaNexViewModel::class, parameters)
    }
}
