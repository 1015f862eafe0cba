package app.home.click

import androidx.lifecycle.ViewModelStoreOwner
import app.firestore.HeaderFactory
import id.fendador.miterio.ui.MiteRioViewModel
import org.koin.core.qualifier.Qualifier as KoinQualifier

/**
 * Deferred resolver: MiteRioViewModel is obtained only when invoked, from the given owner via
 * HeaderFactory.
 */
class MiteRioViewModelLazy(
    private val owner: ViewModelStoreOwner,
    private val qualifier: KoinQualifier?,
    private val parameters: () -> Any?
) : () -> Any?{
    override fun invoke(): Any? {
        return HeaderFactory.provideViewModel(owner, qualifier, MiteRioViewModel::class,
            parameters)
    }
}
