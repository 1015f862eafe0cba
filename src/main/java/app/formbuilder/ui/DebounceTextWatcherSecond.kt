/*
 * Debounces edits to an EditText through a shared holder. Every change removes the previously
 * posted runnable and schedules a fresh one, so only the last edit in a burst reaches the
 * callback.
 */
package app.formbuilder.ui

import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import kotlin.jvm.internal.Ref

/**
 * Same as DebounceTextWatcher, but posts a DebouncedRunnable of kind 1.
 */
class DebounceTextWatcherSecond(
    private val pendingRef: Ref.ObjectRef<Runnable?>,
    private val handler: Handler,
    private val callback: (EditText) -> Unit,
    private val editText: EditText
) : TextWatcher {
    override fun afterTextChanged(p0: Editable?) = Unit

    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) = Unit

    override fun onTextChanged(
        p0: CharSequence?, p1: Int, p2: Int, p3: Int
    ) {
        // Removing before replacing matters: without it, each keystroke's runnable would still
        // fire after its own 1500 ms delay.
        pendingRef.element?.let(handler::removeCallbacks)
        pendingRef.element = DebouncedRunnable(pendingRef, handler, callback, editText, 1).also {
            handler.postDelayed(it, 1500L)
        }
    }
}
