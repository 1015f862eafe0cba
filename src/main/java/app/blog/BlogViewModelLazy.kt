/*
 * Gives a BlogViewModel on demand. Each invoke asks HeaderFactory.resolveViewModel for it with the
 * given store owner and qualifier, and passes a factory that returns null when none is given.
 */
package app.blog

import androidx.lifecycle.ViewModelStoreOwner
import com.valdevel.feature_utils.ui.blog.BlogViewModel
import org.koin.core.qualifier.Qualifier
import app.firestore.HeaderFactory

class BlogViewModelLazy(
    private val owner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val factory: (() -> Any)?
) : Function0<BlogViewModel> {
    override fun invoke(): BlogViewModel {
        return HeaderFactory.resolveViewModel(
            owner,
            qualifier,
            BlogViewModel::class,
            factory ?: { null }
        )
    }
}
