/*
 * Each invocation hands the owner, optional qualifier, parameter supplier, DraftViewModel class
 * and extras supplier to SessionStore.getViewModel. The result is returned untyped as Any?.
 */
package app.draft

import com.valdevel.feature_common.ui.draft.DraftViewModel
import org.koin.core.qualifier.Qualifier as KoinQualifier
import androidx.lifecycle.ViewModelStoreOwner
import session.SessionStore

/**
 * Resolves DraftViewModel from the given owner's Koin scope each time it is invoked.
 */
class DraftViewModelProvider(
    private val store: ViewModelStoreOwner,
    private val qualifier: KoinQualifier?,
    private val parameters: (() -> Any?)?,
    private val extras: (() -> Any?)?
) : Function0<Any?> {

    override fun invoke(): Any? {
        return SessionStore.getViewModel(
            store,
            qualifier,
            parameters,
            DraftViewModel::class,
            extras
        )
    }
}
