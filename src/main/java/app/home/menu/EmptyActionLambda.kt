/*
 * No-op action: invoke does nothing for any stored number; ZERO and ONE are shared instances.
 */
package app.home.menu

class EmptyActionLambda(private val ignore: Int) : () -> Unit {
    override fun invoke() {
        when (ignore) {
            0 -> {}
            else -> {}
        }
    }

    companion object {
        val ZERO = EmptyActionLambda(0)
        val ONE = EmptyActionLambda(1)
    }

}
