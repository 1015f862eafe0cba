/*
 * Supplies three ready-made zero-argument callbacks in the companion, differing only in caseIndex,
 * for callers that must pass a Function0 but need no action.
 */
package app.garrodor

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class EmptyActionLambda(private val caseIndex: Int) : Lambda<Unit>(0),
    Function0<Unit> {
    // Every case is a no-op
    override fun invoke() {
        when (caseIndex) {
            0 -> {}
            1 -> {}

            else -> {}
        }
    }

    companion object {
        val firstInstance = EmptyActionLambda(0)
        val secondInstance = EmptyActionLambda(1)
        val thirdInstance = EmptyActionLambda(2)
    }
}
