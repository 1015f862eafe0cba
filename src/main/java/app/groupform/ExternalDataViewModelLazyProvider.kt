/*
 * Resolves ExternalDataViewModel through SessionStore on each invoke. It uses the owner, qualifier
 * and producers captured at construction, so it can serve as a deferred no-argument factory.
 */
package app.groupform

import session.SessionStore
import org.koin.core.qualifier.Qualifier as KoinQualifier
import androidx.lifecycle.ViewModelStoreOwner
import com.valdevel.feature_garrodor.ui.create.ExternalDataViewModel
import kotlin.jvm.internal.Lambda

class ExternalDataViewModelLazyProvider(
    val owner: ViewModelStoreOwner,
    val qualifier: KoinQualifier,
    val storeProducer: () -> Any?,
    val extrasProducer: () -> Any?,
) : Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? {
        return SessionStore.resolveViewModel(owner, qualifier, storeProducer, ExternalDataViewModel::class, extrasProducer)
    }
}
