/*
 * Provides two shared no-op callbacks; invoking either one does nothing, whatever its variant.
 */
package app.fileviewer.listeners

class UnitActionLambda(val variant: Int) : () -> Unit
{
	override fun invoke()
	{
		when (variant)
		{
			0 -> Unit
			else -> Unit
		}
	}

	companion object
	{
		@JvmField val NO_OP_PRIMARY = UnitActionLambda(0)
		@JvmField val NO_OP_SECONDARY = UnitActionLambda(1)
	}
}
