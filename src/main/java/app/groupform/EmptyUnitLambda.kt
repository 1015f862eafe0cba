/*
 * Provides no-op callbacks whose invoke does nothing for any index. The ten shared instances
 * differ only by index and can be passed wherever a () -> Unit is required.
 */
package app.groupform

import kotlin.jvm.internal.Lambda

class EmptyUnitLambda(
    val index: Int,
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        when (index) {
            0 -> {}
            1 -> {}
            2 -> {}
            3 -> {}
            4 -> {}
            5 -> {}
            6 -> {}
            7 -> {}
            8 -> {}
            9 -> {}
        }
    }

    /**
     * Shared instances let callers pass a placeholder without creating new objects.
     * ElementActionLambda and GroupDetailSetupLambda use UNIT_2 through UNIT_6.
     */
    companion object {
        val UNIT_0 = EmptyUnitLambda(0)
        val UNIT_1 = EmptyUnitLambda(1)
        val UNIT_2 = EmptyUnitLambda(2)
        val UNIT_3 = EmptyUnitLambda(3)
        val UNIT_4 = EmptyUnitLambda(4)
        val UNIT_5 = EmptyUnitLambda(5)
        val UNIT_6 = EmptyUnitLambda(6)
        val UNIT_7 = EmptyUnitLambda(7)
        val UNIT_8 = EmptyUnitLambda(8)
        val UNIT_9 = EmptyUnitLambda(9)
    }
}
