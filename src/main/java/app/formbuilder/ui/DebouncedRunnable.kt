package app.formbuilder.ui

import android.os.Handler
import android.widget.EditText
import kotlin.jvm.internal.Ref

/**
 * Removes the pending runnable from the handler, then passes the edit text to the callback.
 */
class DebouncedRunnable(
    private val pendingRef: Ref.ObjectRef<Runnable?>,
    private val handler: Handler,
    private val callback: (EditText) -> Unit,
    private val editText: EditText,
    private val index: Int
) : Runnable {
    /**
     * Both index values behave the same: clear the pending entry from the handler, then fire the
     * callback once.
     */
    override fun run() {
        when (index) {
            0 -> {
                pendingRef.element?.let(handler::removeCallbacks)
                callback(editText)
            }
            else -> {
                pendingRef.element?.let(handler::removeCallbacks)
                callback(editText)
            }
        }
    }
}
