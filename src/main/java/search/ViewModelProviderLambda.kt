/*
 * Defers resolving PublicSearchTicketViewModel until invoked. It then passes the captured store
 * owner, the optional qualifier, the view model's KClass and the optional parameter supplier to
 * HeaderFactory.resolveViewModel.
 */
package search

import androidx.lifecycle.ViewModelStoreOwner
import app.firestore.HeaderFactory
import com.valdevel.feature_garrodor.ui.publicAccess.PublicSearchTicketViewModel
import org.koin.core.qualifier.Qualifier

/**
 * Resolves the [PublicSearchTicketViewModel] for the captured owner, qualifier
 * and parameters.
 */
class ViewModelProviderLambda(
    val owner: ViewModelStoreOwner,
    val qualifier: Qualifier?,
    val parameters: Function0<Any?>?,
) : Function0<PublicSearchTicketViewModel> {
    override fun invoke(): PublicSearchTicketViewModel =
        HeaderFactory.resolveViewModel(owner, qualifier, PublicSearchTicketViewModel::class, parameters)
}
