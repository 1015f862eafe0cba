package app.home.menu

import com.valdevel.feature_common.ui.operational.DradaNexViewModel
import org.koin.core.qualifier.Qualifier as KoinQualifier
import androidx.lifecycle.ViewModelStoreOwner
import session.SessionStore

/**
 * Resolves the DradaNexViewModel for the owner scope through SessionStore, passing the
 * qualifier and producers unchanged so it can be built lazily.
 */
class DradaNexViewModelProvider(private val owner: ViewModelStoreOwner, private val qualifier: KoinQualifier?, private val parametersProducer: () -> Any?, private val extrasProducer: () -> Any?) : () -> Any? {
    override fun invoke(): Any {
        return SessionStore.getViewModel(
            owner,
            qualifier,
            parametersProducer,
            DradaNexViewModel::class,
            extrasProducer,
        )
    }
}
