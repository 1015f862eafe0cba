package app.privara.ui

/**
 * Shared no-op callbacks taking an element DAO (index 0) or a form DAO (index 1).
 * Safe to share — stateless.
 */
class NoopElementCallback(private val index: Int) : Function1<Any?, Unit> {

	/**
	 * The argument is ignored, so any type or null is accepted.
	 */
	override fun invoke(p1: Any?) = Unit

	companion object {
		val elementNoop: NoopElementCallback = NoopElementCallback(0)
		val formNoop: NoopElementCallback = NoopElementCallback(1)
	}
}
