/*
 * Adapts a nullable lambda to a non-null () -> Unit, so callers can always invoke it without their
 * own null check.
 */
package app.callback

/**
 * Wraps an optional action as a plain `() -> Unit`; a null action makes the call do nothing.
 * The kind tells which screen action it was built for and does not change the behaviour.
 */
class StringArrayToken(
    private val kind: Int,
    private val action: (() -> Unit)?
) : () -> Unit {

    override fun invoke() {
        action?.invoke()
    }
}
