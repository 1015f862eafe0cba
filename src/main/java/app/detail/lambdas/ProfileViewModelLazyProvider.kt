/*
 * Lets a ProfileViewModel be obtained through any () -> Any? slot. Nothing is cached, so each
 * invoke repeats the resolveViewModel call with the captured owner, qualifier and producers.
 */
package app.detail.lambdas

import com.valdevel.feature_user.ui.profile.ProfileViewModel

/**
 * Resolves a ProfileViewModel through SessionStore.resolveViewModel with the given store, qualifier and producers.
 */
internal class ProfileViewModelLazyProvider(
    private val store: androidx.lifecycle.ViewModelStoreOwner,
    private val qualifier: org.koin.core.qualifier.Qualifier,
    private val parametersFactory: () -> Any?,
    private val ownerProducer: () -> Any?
) : () -> Any? {

    override fun invoke(): Any? {
        // Callers must cast the untyped result.
        val eta = ProfileViewModel::class

        return session.SessionStore.resolveViewModel(
            store,
            qualifier,
            parametersFactory,
            eta,
            ownerProducer
        )
    }
}
