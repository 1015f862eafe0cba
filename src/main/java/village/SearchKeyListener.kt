package village

import android.view.KeyEvent
import android.view.View
import id.fendador.miterio.ui.village.VillageFragment

/** Enter in the village search: the search runs at once (the pending delayed one is dropped). */
class SearchKeyListener(val fragment: VillageFragment, val kind: Int) : View.OnKeyListener {
    override fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
        if (event.action != KeyEvent.ACTION_DOWN || keyCode != KeyEvent.KEYCODE_ENTER) return false
        fragment.pendingRunnable?.let { fragment.mainHandler.removeCallbacks(it) }
        fragment.loadVillages()
        return true
    }
}
