/*
 * Hands every swipe-to-refresh pull to the fragment's loadVillages, with no debounce of its own.
 */
package village

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import id.fendador.miterio.ui.village.VillageFragment

/** Pull to refresh on the village directory: the villages are loaded again. */
class VillageRefreshListener(val fragment: VillageFragment) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() = fragment.loadVillages()
}
