package app.blog

import androidx.lifecycle.ViewModelStoreOwner
import com.valdevel.feature_utils.ui.blog.BlogViewModel
import keys.a_2
import app.firestore.d0_2

class BlogViewModelSupplier(
    private val owner: ViewModelStoreOwner,
    private val qualifier: a_2?,
    private val factory: (() -> Any)?
) : Function0<Any> {
    override fun invoke(): Any {
        // Resolves the BlogViewModel scoped to owner, so repeated calls with the same owner get
        // the same instance.
        return d0_2.m(
            owner,
            qualifier,
            BlogViewModel::class,
            factory
        )
    }
}
