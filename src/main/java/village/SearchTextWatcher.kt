/*
 * Debounces the village search through the fragment's mainHandler and pendingRunnable; only
 * afterTextChanged acts.
 */
package village

import android.text.Editable
import android.text.TextWatcher
import id.fendador.miterio.ui.village.VillageFragment

/** Typing in the village search: the villages are searched again 1 s after the last key. */
class SearchTextWatcher(val fragment: VillageFragment, val kind: Int) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable?) {
        // Removes the previous edit's pending load first, so typing three letters quickly runs a
        // single load 1000 ms after the last one.
        fragment.pendingRunnable?.let { fragment.mainHandler.removeCallbacks(it) }
        val search = Runnable { fragment.loadVillages() }
        // Kept on the fragment so the next edit can find it and cancel it.
        fragment.pendingRunnable = search
        fragment.mainHandler.postDelayed(search, 1000L)
    }
}
