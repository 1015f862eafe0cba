/*
 * Debounces a search field: each text change cancels the pending filter task and posts a new one,
 * so filterList runs once typing pauses.
 */
package app.formbuilder.ui

import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.internal.Ref

class SearchTextWatcher(
    private val pendingRunnable: Ref.ObjectRef<Runnable?>,
    private val handler: Handler,
    private val owner: FormController,
    private val searchInput: EditText,
    private val countView: TextView,
    private val list: RecyclerView,
) : TextWatcher {

    override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}

    // Filtering runs 1.5 s after the last change; each change restarts the wait
    override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
        // The shared holder lets the task posted by the previous change be found and removed here.
        // With keystrokes at 0 s and 1 s, the first task is removed and filtering runs at 2.5 s.
        pendingRunnable.element?.let { handler.removeCallbacks(it) }
        pendingRunnable.element = object : Runnable {
            override fun run() {
                pendingRunnable.element?.let { handler.removeCallbacks(it) }
                owner.filterList(searchInput, countView, list)
            }
        }
        handler.postDelayed(pendingRunnable.element!!, 1500)
    }

    override fun afterTextChanged(editable: Editable?) {}
}
