/*
 * Sets up a single-line search field and an end-of-list scroll listener for list screens.
 */
package util

import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.recycler.AdapterCountCheck

/** View helpers of the list screens (the data-source picker's setup calls them). */
object ViewExtensions {

    /** Makes [input] a one-line search field (the keyboard's action is "search"). */
    fun prepareInput(input: EditText) {
        input.setSingleLine()
        // Only the keyboard's action key changes. Pressing it reaches an OnEditorActionListener
        // with IME_ACTION_SEARCH.
        input.imeOptions = EditorInfo.IME_ACTION_SEARCH
    }

    /** Calls [onEnd] when [list] is scrolled to its end (the next page); the listener is returned (its cancel() starts over). */
    fun addEndlessScroll(layoutManager: LinearLayoutManager, list: RecyclerView, onEnd: () -> Unit): AdapterCountCheck {
        val check = AdapterCountCheck(layoutManager, list, onEnd, 0)
        // addOnScrollListener adds rather than replaces, so each call stacks another listener on
        // the list.
        list.addOnScrollListener(check)
        return check
    }
}
