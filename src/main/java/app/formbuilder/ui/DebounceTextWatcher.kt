/*
 * Debounces typing in one EditText. Each text change cancels the runnable held in the shared
 * pendingRef, if there is one, and posts a new kind-0 DebouncedRunnable on the handler, so the
 * callback runs only after edits pause for 1500 ms.
 */
package app.formbuilder.ui

import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import kotlin.jvm.internal.Ref

class DebounceTextWatcher(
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
        pendingRef.element?.let(handler::removeCallbacks)
        pendingRef.element = DebouncedRunnable(pendingRef, handler, callback, editText, 0).also {
            handler.postDelayed(it, 1500L)
        }
    }
}
