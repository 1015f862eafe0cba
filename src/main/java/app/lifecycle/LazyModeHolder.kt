/*
 * One shared instance that always returns null when invoked.
 */
package app.lifecycle

/** The empty parameter producer of a lazily resolved view model: no parameters. */
object LazyModeHolder : () -> Any? {
    override fun invoke(): Any? = null
}
