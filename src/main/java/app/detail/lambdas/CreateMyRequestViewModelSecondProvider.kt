package app.detail.lambdas

import com.valdevel.feature_garrodor.ui.create.CreateMyRequestViewModel

/**
 * Resolves a CreateMyRequestViewModel through se.c_2.h with the given store, qualifier and
 * producers.
 */
internal class CreateMyRequestViewModelSecondProvider(
    private val store: k2.k_2,
    private val qualifier: pk.a_2,
    private val parametersFactory: () -> Any?,
    private val ownerProducer: () -> Any?
) : () -> Any? {

    override fun invoke(): Any? {
        val eta = CreateMyRequestViewModel::class

        return se.c_2.h(
            store,
            qualifier,
            parametersFactory,
            eta,
            ownerProducer
        )
    }
}
