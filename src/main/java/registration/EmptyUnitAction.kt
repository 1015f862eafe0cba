/*
 * No-op () -> Unit callback: every index, including the shared first (0) and second (1), reaches
 * an empty branch.
 */
package registration

/**
 * Action that does nothing.
 */
class EmptyUnitAction(val index: Int) : () -> Unit {
    override fun invoke() {
        when (index) {
            0 -> {
                
            }
            else -> {
                
            }
        }
    }
    
    companion object {
        val first = EmptyUnitAction(0)
        val second = EmptyUnitAction(1)
    }
}
