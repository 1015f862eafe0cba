/*
 * A key listener for an EditText. On an Enter key-down it removes the Runnable held in resultRef
 * from the handler, runs the callback at once and consumes the event. Other keys and key-up return
 * false, so default handling continues. Both keyIndex branches behave the same.
 */
package app.formbuilder.ui

import android.os.Handler
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import kotlin.jvm.internal.Ref

internal class EnterKeyListener(
    private val resultRef: Ref.ObjectRef<Any?>,
    private val handler: Handler,
    private val callback: (EditText) -> Unit,
    private val editText: EditText,
    private val keyIndex: Int,
) : View.OnKeyListener {

    override fun onKey(view: View?, keyCode: Int, event: KeyEvent): Boolean {
        return when (keyIndex) {
            0 -> {
                val enterPressed = event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER
                if (enterPressed) {
                    // Removing the posted Runnable first stops it from firing later. A
                    // non-Runnable value here would fail the cast.
                    resultRef.element?.let { handler.removeCallbacks(it as Runnable) }
                    callback(editText)
                    true
                } else {
                    false
                }
            }
            else -> {
                val enterPressed = event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER
                if (enterPressed) {
                    resultRef.element?.let { handler.removeCallbacks(it as Runnable) }
                    callback(editText)
                    true
                } else {
                    false
                }
            }
        }
    }
}
