/*
 * invoke ignores index and returns Unit, so the seven companion instances differ only by index and
 * behave identically. Callers such as PrivaRaDetailCallbacks pass them where a callback is
 * required but no action is wanted.
 */
package app.privara.ui

/**
 * Shared no-op callbacks for () -> Unit.
 * Safe to share — these are stateless.
 */
class NoopUnitCallback(private val index: Int) : Function0<Unit> {
	override fun invoke() = Unit

	companion object {
		val attachment0: NoopUnitCallback = NoopUnitCallback(0)
		val attachment1: NoopUnitCallback = NoopUnitCallback(1)
		val defaultValueFirst: NoopUnitCallback = NoopUnitCallback(2)
		val defaultValueSecond: NoopUnitCallback = NoopUnitCallback(3)
		val formCallback: NoopUnitCallback = NoopUnitCallback(4)
		val sentAttachmentFirst: NoopUnitCallback = NoopUnitCallback(5)
		val sentAttachmentSecond: NoopUnitCallback = NoopUnitCallback(6)
	}
}
