/*
 * Debounces the data-source search with the fragment's handler and its searchRunnable field, which
 * the watcher reads and replaces on every change.
 */
package app.privara.ui

import android.text.Editable
import android.text.TextWatcher
import com.valdevel.feature_garrodor.ui.privaRa.PrivaRaFragment

/**
 * Search field of the data-source picker: each change replaces the pending search, which reloads
 * the rows from the start half a second after the last keystroke.
 */
class PrivaRaSearchWatcher(private val fragment: PrivaRaFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable?) {
        fragment.searchRunnable?.let { fragment.handler.removeCallbacks(it) }
        // loadData(true) is posted, not called directly. If "ab" is typed quickly, only the
        // runnable from the b keystroke is left, and it fires 500 ms later.
        val search = Runnable { fragment.loadData(true) }
        fragment.searchRunnable = search
        fragment.handler.postDelayed(search, 500)
    }
}
