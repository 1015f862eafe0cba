/*
 * A () -> Any? producer for DradaNexViewModel that captures the owner, the Koin qualifier and the
 * producers. On every invoke it passes them with the class to resolveViewModel and does not cache
 * the result.
 */
package app.detail.lambdas

import com.valdevel.feature_common.ui.operational.DradaNexViewModel

/**
 * Resolves an DradaNexViewModel through SessionStore.resolveViewModel with the given store, qualifier and
 * producers.
 */
internal class DradaNexViewModelProvider(
    private val store: androidx.lifecycle.ViewModelStoreOwner,
    private val qualifier: org.koin.core.qualifier.Qualifier,
    private val parametersFactory: () -> Any?,
    private val ownerProducer: () -> Any?
) : () -> Any? {

    override fun invoke(): Any? {
        // Callers get Any? and cast it.
        val eta = DradaNexViewModel::class

        return session.SessionStore.resolveViewModel(
            store,
            qualifier,
            parametersFactory,
            eta,
            ownerProducer
        )
    }
}
