/*
 * Acts as a zero-argument function that yields a CreateMyRequestViewModel; construction only
 * stores the four values, and nothing is resolved until invoke runs.
 */
package app.garrodor.ui2

import com.valdevel.feature_garrodor.ui.create.CreateMyRequestViewModel
import org.koin.core.qualifier.Qualifier as KoinQualifier
import androidx.lifecycle.ViewModelStoreOwner
import session.SessionStore.getViewModel as createViewModel

/**
 * Lazily resolves a [CreateMyRequestViewModel] for the given scope and qualifier.
 */
class CreateMyRequestViewModelProvider(
    val scope: ViewModelStoreOwner,
    val qualifier: KoinQualifier?,
    val parametersProvider: () -> Any?,
    val extrasProvider: (() -> Any?)?
) : () -> CreateMyRequestViewModel { 
    override fun invoke(): CreateMyRequestViewModel { 
        val kclass = CreateMyRequestViewModel::class
        // Each call forwards scope, qualifier, both providers and the target class to getViewModel
        // and returns its result.
        return createViewModel(scope, qualifier, parametersProvider, kclass, extrasProvider) 
    } 
}
