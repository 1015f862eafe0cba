package viewutils

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/** Keyboard helper of the search screens. */
object ElementDefaultValues {
    /** Shows the soft keyboard for [view] (which has the focus). */
    @JvmStatic
    fun showKeyboard(view: View) {
        (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }
}
