package app.garrodor.ui2

import com.valdevel.feature_garrodor.ui.create.filter.FilterServicesViewModel
import org.koin.core.qualifier.Qualifier as KoinQualifier
import androidx.lifecycle.ViewModelStoreOwner
import session.SessionStore.getViewModel as createViewModel

/**
 * Lazily resolves a [FilterServicesViewModel] for the given scope and qualifier.
 */
class FilterServicesViewModelProvider(
    val scope: ViewModelStoreOwner,
    val qualifier: KoinQualifier?,
    val parametersProvider: () -> Any?,
    val extrasProvider: (() -> Any?)?
) : () -> FilterServicesViewModel { override fun invoke(): FilterServicesViewModel { val kclass = FilterServicesViewModel::class; return createViewModel(scope, qualifier, parametersProvider, kclass, extrasProvider) } }
