/*
 * Captures a ViewModelStoreOwner, a Koin qualifier and two producer lambdas. On each invoke it
 * forwards them with the DetailMyRequestViewModel class to resolveViewModel and hands back the
 * untyped result.
 */
package app.detail.lambdas

import com.valdevel.feature_garrodor.ui.detail.DetailMyRequestViewModel

/**
 * Resolves a DetailMyRequestViewModel through SessionStore.resolveViewModel with the given store, qualifier and
 * producers.
 */
internal class DetailMyRequestViewModelProvider(
    private val store: androidx.lifecycle.ViewModelStoreOwner,
    private val qualifier: org.koin.core.qualifier.Qualifier,
    private val parametersFactory: () -> Any?,
    private val ownerProducer: () -> Any?
) : () -> Any? {

    override fun invoke(): Any? {
        // Only this class reference sets it apart from the other providers.
        val eta = DetailMyRequestViewModel::class

        return session.SessionStore.resolveViewModel(
            store,
            qualifier,
            parametersFactory,
            eta,
            ownerProducer
        )
    }
}
