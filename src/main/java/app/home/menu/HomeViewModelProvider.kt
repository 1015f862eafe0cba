/*
 * Function object that builds the HomeViewModel for the owner through
 * HeaderFactory.createViewModel when invoked. Unlike the SessionStore providers, it takes no
 * extras producer.
 */
package app.home.menu

import androidx.lifecycle.ViewModelStoreOwner
import app.firestore.HeaderFactory
import id.fendador.feature_installer.ui.home.HomeViewModel
import org.koin.core.qualifier.Qualifier as KoinQualifier

class HomeViewModelProvider(
    private val owner: ViewModelStoreOwner,
    private val qualifier: KoinQualifier?,
    private val parameters: () -> Any?,
) : () -> Any? {
    override fun invoke(): HomeViewModel {
        return HeaderFactory.createViewModel(
            owner,
            qualifier,
            HomeViewModel::class,
            parameters,
        )
    }

}
