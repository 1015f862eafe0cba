/*
 * A no-op () -> Unit callback; both shared instances behave identically.
 */
package app.publicsearch

class EmptyAction
    : () -> @JvmSuppressWildcards Unit {
    override fun invoke(): @JvmSuppressWildcards Unit = Unit

    companion object {
        val emptyInstance = EmptyAction()

        val secondaryInstance = EmptyAction()
    }
}
