/*
 * Holds no state beyond its constructor arguments and caches nothing, so each invoke goes through
 * resolveViewModel. Whether repeated calls yield the same instance is up to that call and the
 * store.
 */
package app.detail.lambdas

import com.valdevel.feature_garrodor.ui.create.CreateMyRequestViewModel

/**
 * Resolves a CreateMyRequestViewModel through SessionStore.resolveViewModel with the given store, qualifier and
 * producers.
 */
internal class CreateMyRequestViewModelSecondProvider(
    private val store: androidx.lifecycle.ViewModelStoreOwner,
    private val qualifier: org.koin.core.qualifier.Qualifier,
    private val parametersFactory: () -> Any?,
    private val ownerProducer: () -> Any?
) : () -> Any? {

    override fun invoke(): Any? {
        // Callers receive Any? and must cast it.
        val eta = CreateMyRequestViewModel::class

        return session.SessionStore.resolveViewModel(
            store,
            qualifier,
            parametersFactory,
            eta,
            ownerProducer
        )
    }
}
