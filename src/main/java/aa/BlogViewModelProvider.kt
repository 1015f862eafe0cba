/*
 * Supplies a BlogViewModel by handing the owner, an optional Koin qualifier, the class reference
 * and parameters to HeaderFactory.resolveViewModel; a null parameters function becomes one
 * returning null.
 */
package aa

import androidx.lifecycle.ViewModelStoreOwner
import com.valdevel.feature_utils.ui.blog.BlogViewModel
import org.koin.core.qualifier.Qualifier as KoinQualifier
import app.firestore.HeaderFactory

class BlogViewModelProvider(
    val owner: ViewModelStoreOwner,
    val qualifier: KoinQualifier?,
    val parameters: Function0<*>?
) : Function0<BlogViewModel> {
    override fun invoke(): BlogViewModel {
        val reference = BlogViewModel::class
        val parameters = this.parameters
        return HeaderFactory.resolveViewModel(owner, qualifier, reference, parameters ?: { null })
    }
}
