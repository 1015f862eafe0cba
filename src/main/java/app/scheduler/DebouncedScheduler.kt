/*
 * Tracks one delayed runnable per AddGroupClickListener key and posts it after delayMillis, which
 * defaults to 90 minutes. schedule stores the new runnable under its key, removes any runnable it
 * displaced from the handler, and then posts the new one. cancel removes the stored runnable and
 * unposts it. Both methods cast handler to HandlerDelayedRunner, so any other DelayedRunner makes
 * them throw.
 */
package app.scheduler

import a3.AddGroupClickListener
import a3.HandlerDelayedRunner
import a3.TimeoutCallback
import androidx.appcompat.app.s_2
import java.util.concurrent.TimeUnit
import z2.DelayedRunner

class DebouncedScheduler @JvmOverloads constructor(
    private val handler: DelayedRunner,
    private val callback: TimeoutCallback,
    private val delayMillis: Long = TimeUnit.MINUTES.toMillis(90)
) {

    private val lock = Any()
    private val pending = LinkedHashMap<AddGroupClickListener, Runnable>()

    /**
     * Scheduling the same key twice replaces the stored runnable, and the earlier one is removed
     * from the handler.
     */
    fun schedule(flag: AddGroupClickListener) {
        val runnable = s_2(11, this, flag)
        // Only the map swap is locked; the removeCallbacks and postDelayed calls happen outside
        // the lock.
        val previous = synchronized(lock) { pending.put(flag, runnable) }
        previous?.let {
            (handler as HandlerDelayedRunner).handler.removeCallbacks(it)
        }
        (handler as HandlerDelayedRunner).handler.postDelayed(runnable, delayMillis)
    }

    fun cancel(flag: AddGroupClickListener) {
        val runnable = synchronized(lock) { pending.remove(flag) }
        runnable?.let {
            (handler as HandlerDelayedRunner).handler.removeCallbacks(it)
        }
    }

}
