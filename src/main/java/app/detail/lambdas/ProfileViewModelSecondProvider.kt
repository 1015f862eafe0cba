package app.detail.lambdas

import com.valdevel.feature_user.ui.profile.ProfileViewModel

/**
 * Resolves a ProfileViewModel through se.c_2.h with the given store, qualifier and producers.
 */
internal class ProfileViewModelSecondProvider(
    private val store: k2.k_2,
    private val qualifier: pk.a_2,
    private val parametersFactory: () -> Any?,
    private val ownerProducer: () -> Any?
) : () -> Any? {

    override fun invoke(): Any? {
        val eta = ProfileViewModel::class

        return se.c_2.h(
            store,
            qualifier,
            parametersFactory,
            eta,
            ownerProducer
        )
    }
}
