/*
 * Provides one shared no-argument function that does nothing when invoked.
 */
package app.garrodor.adapter

internal class UnitLambda : Function0<Unit> {
    override fun invoke() {
    }

    companion object {
        @JvmField val INSTANCE = UnitLambda()
    }
}
