package search

/**
 * No-op callback; every kind returns [Unit]. Two shared instances are kept.
 */
class EmptyUnitLambda(
    val kind: Int,
) : Function0<Unit> {
    /**
     * Both kinds do nothing, so DEFAULT and ALTERNATE behave the same.
     */
    override fun invoke(): Unit = when (kind) {
        0 -> Unit
        else -> Unit
    }

    companion object {
        @JvmField val DEFAULT = EmptyUnitLambda(0)
        @JvmField val ALTERNATE = EmptyUnitLambda(1)
    }
}
