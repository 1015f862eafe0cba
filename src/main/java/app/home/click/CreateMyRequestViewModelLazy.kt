/*
 * Defers getting CreateMyRequestViewModel until invoked, then resolves it through
 * SessionStore.resolveViewModel using the stored owner, optional Koin qualifier, parameter
 * supplier and extras supplier.
 */
package app.home.click

import androidx.lifecycle.ViewModelStoreOwner
import session.SessionStore
import com.valdevel.feature_garrodor.ui.create.CreateMyRequestViewModel
import org.koin.core.qualifier.Qualifier as KoinQualifier

class CreateMyRequestViewModelLazy(
    private val owner: ViewModelStoreOwner,
    private val qualifier: KoinQualifier?,
    private val parameters: () -> Any?,
    private val extrasProducer: () -> Any?,
) : () -> Any?{
    override fun invoke(): Any? {
        return SessionStore.resolveViewModel(
            owner, qualifier,
            parameters,
            CreateMyRequestViewModel::class,
            extrasProducer)
    }
}
