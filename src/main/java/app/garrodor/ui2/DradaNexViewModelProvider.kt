/*
 * Packages what is needed to obtain a DradaNexViewModel as a function object; the constructor
 * parameters are copied into properties that invoke reads later.
 */
package app.garrodor.ui2

import com.valdevel.feature_common.ui.operational.DradaNexViewModel
import org.koin.core.qualifier.Qualifier as KoinQualifier
import androidx.lifecycle.ViewModelStoreOwner
import session.SessionStore.getViewModel as createViewModel

/**
 * Lazily resolves an [DradaNexViewModel] for the given scope and qualifier.
 */
class DradaNexViewModelProvider(
    scope: ViewModelStoreOwner,
    qualifier: KoinQualifier?,
    parametersProvider: () -> Any?,
    extrasProvider: (() -> Any?)?
) :
    () -> DradaNexViewModel {

    /**
     * The scope is stored as scopeProvider, which invoke passes as its first argument.
     */
    val scopeProvider = scope
    val qualifier = qualifier
    val parametersProvider = parametersProvider
    val extrasProvider = extrasProvider

    override fun invoke(): DradaNexViewModel {
        val kclass = DradaNexViewModel::class
        // Arguments go in the same order as in CreateMyRequestViewModelProvider, with the target
        // class fourth.
        return createViewModel(
            scopeProvider, qualifier, parametersProvider, kclass,
            extrasProvider
        )
    }
}
