/*
 * Supplies HomeViewModel on invoke through HeaderFactory.provideViewModel, passing the stored
 * owner, optional Koin qualifier and parameter supplier but no extras producer.
 */
package app.home.click

import androidx.lifecycle.ViewModelStoreOwner
import app.firestore.HeaderFactory
import id.fendador.feature_installer.ui.home.HomeViewModel
import org.koin.core.qualifier.Qualifier as KoinQualifier

class HomeViewModelLazy(
    private val owner: ViewModelStoreOwner,
    private val qualifier: KoinQualifier?,
    private val parameters: () -> Any?
) : () -> Any?{
    override fun invoke(): Any? {
        return HeaderFactory.provideViewModel(owner, qualifier, HomeViewModel::class,
            parameters)
    }
}
