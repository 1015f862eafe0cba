/*
 * Resolves FilterServicesViewModel on each call by handing the stored owner, Koin qualifier and
 * producers to SessionStore.resolveViewModel, and returns the result untyped.
 */
package app.garrodor.ui

import com.valdevel.feature_garrodor.ui.create.filter.FilterServicesViewModel
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.core.qualifier.Qualifier as KoinQualifier
import session.SessionStore

internal class FilterServicesViewModelProvider(private val owner: ViewModelStoreOwner, private val scope: KoinQualifier, private val ownerProducer: () -> Any?, private val extrasProducer: () -> Any?) : () -> Any? {
    override fun invoke(): Any? {
        return SessionStore.resolveViewModel(owner, scope, ownerProducer, FilterServicesViewModel::class, extrasProducer)
    }
}
