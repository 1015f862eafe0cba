/*
 * A shared function object that does nothing, for callbacks that take a () -> Unit.
 */
package app.garrodor.ui

internal object NoOpUnitLambda : () -> Unit {
    override fun invoke() {
    }
}
