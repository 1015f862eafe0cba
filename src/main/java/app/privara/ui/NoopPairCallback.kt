package app.privara.ui

/**
 * Shared no-op callbacks taking (element DAO, form DAO) for index 0
 * and (element DAO, element DAO) otherwise.
 */
class NoopPairCallback(private val index: Int) : Function2<Any?, Any?, Unit> {
	/**
	 * Both arguments are ignored, so nulls are accepted.
	 */
	override fun invoke(p1: Any?, p2: Any?) = Unit

	companion object {
		val userIdentifier: NoopPairCallback = NoopPairCallback(0)
		val identifier: NoopPairCallback = NoopPairCallback(1)
	}
}
