/*
 * Gives zero-argument callbacks that do nothing, with two shared instances.
 */
package app.blog

/** Callbacks that do nothing. */
class UnitCallback(private val kind: Int) : Function0<Unit> {
    override fun invoke() {}
    companion object {
        /**
         * Both shared instances behave the same, because invoke ignores kind.
         */
        val noOp: UnitCallback = UnitCallback(0)
        val otherNoOp: UnitCallback = UnitCallback(1)
    }
}
