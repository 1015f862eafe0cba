/*
 * Resolves a CheckAuthViewModel when the object is called: it builds a Koin factory from the
 * owner, optional qualifier and parameters, then asks an AndroidX ViewModelProvider for the
 * instance scoped to that owner.
 */
package app.state

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.valdevel.component_base_network.utils.CheckAuthViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModelFactory
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Resolves the [CheckAuthViewModel] for [owner].
 */
class CheckAuthViewModelProvider(
    private val owner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> CheckAuthViewModel {

    @OptIn(KoinInternalApi::class)
    override fun invoke(): CheckAuthViewModel {
        // GlobalContext.get() requires Koin to be started before invoke runs.
        val factory = getViewModelFactory(owner, CheckAuthViewModel::class, qualifier, parameters, null, GlobalContext.get().scopeRegistry.rootScope)
        // An instance already held in the owner's store is returned, so repeated calls share one
        // view model.
        return ViewModelProvider(owner, factory)[CheckAuthViewModel::class.java]
    }
}
