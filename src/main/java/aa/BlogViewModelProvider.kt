package aa

import androidx.lifecycle.ViewModelStoreOwner
import com.valdevel.feature_utils.ui.blog.BlogViewModel
import org.koin.core.qualifier.Qualifier as KoinQualifier
import kotlin.jvm.internal.Lambda
import viewmodels.ViewModelResolver

class BlogViewModelProvider(
    val owner: ViewModelStoreOwner,
    val qualifier: KoinQualifier,
    val parameters: Function0<*>
) : Lambda<Any?>(0), Function0<Any?> {
    /**
     * Resolves BlogViewModel for the given owner and qualifier each time it is invoked, passing
     * the parameters supplier through unchanged.
     */
    override fun invoke(): Any? {
        val reference = BlogViewModel::class
        val parameters = this.parameters
        return ViewModelResolver.resolve(owner, qualifier, reference, parameters)
    }
}
