/*
 * Packs the arguments for a view model lookup into a no-argument factory; each invoke forwards
 * owner, optional Koin qualifier, the PublicSearchTicketViewModel class and optional parameters to
 * createViewModel.
 */
package app.publicsearch

import androidx.lifecycle.ViewModelStoreOwner
import app.firestore.HeaderFactory.createViewModel
import com.valdevel.feature_garrodor.ui.publicAccess.PublicSearchTicketViewModel
import org.koin.core.qualifier.Qualifier as KoinQualifier

class ViewModelFactoryLambda
    : () -> @JvmSuppressWildcards PublicSearchTicketViewModel {
    constructor(
        owner: ViewModelStoreOwner,
        qualifier: KoinQualifier?,
        parameters: (() -> Any?)?,
    ) {
        this.owner = owner
        this.qualifier = qualifier
        this.parameters = parameters
    }
    override fun invoke(): @JvmSuppressWildcards PublicSearchTicketViewModel =
        createViewModel(owner, qualifier, PublicSearchTicketViewModel::class, parameters)

    // Declared after the constructor but assigned in it; fixed for the factory's life.
    val owner: ViewModelStoreOwner

    val qualifier: KoinQualifier?

    val parameters: (() -> Any?)?
}
