package app.detail.lambdas

import com.valdevel.feature_common.ui.operational.DradaNexViewModel

/**
 * Resolves an DradaNexViewModel through se.c_2.h with the given store, qualifier and
 * producers.
 */
internal class DradaNexViewModelProvider(
    private val store: k2.k_2,
    private val qualifier: pk.a_2,
    private val parametersFactory: () -> Any?,
    private val ownerProducer: () -> Any?
) : () -> Any? {

    override fun invoke(): Any? {
        val eta = DradaNexViewModel::class

        return se.c_2.h(
            store,
            qualifier,
            parametersFactory,
            eta,
            ownerProducer
        )
    }
}
