/*
 * Provides two shared callbacks whose invoke does nothing for either variant, passed where an
 * action is required but none should run.
 */
package app.garrodor.navigation

import kotlin.jvm.internal.Lambda

/** An empty callback. */
class NoOpAction(@JvmField val variant: Int) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
    }

    companion object {
        @JvmField
        val FIRST = NoOpAction(0)

        @JvmField
        val SECOND = NoOpAction(1)
    }
}
