/*
 * A no-argument function object whose invoke returns without effect for every case index. The
 * companion offers five shared instances, indexes 0 to 4, for use wherever a no-argument callback
 * is needed.
 */
package app.formbuilder.ui

class NoOpAction(
    private val caseIndex: Int,
) : () -> Unit {

    override fun invoke() {
        when (caseIndex) {
            0 -> return
            1 -> return
            2 -> return
            3 -> return
            else -> return
        }
    }

    companion object {
        val noOpFirst: NoOpAction = NoOpAction(0)
        val noOpSecond: NoOpAction = NoOpAction(1)
        val noOpThird: NoOpAction = NoOpAction(2)
        val noOpFourth: NoOpAction = NoOpAction(3)
        val noOpDefault: NoOpAction = NoOpAction(4)
    }
}
