/*
 * Click listener that calls the fragment's loadVillages on every tap, whichever view was tapped.
 */
package village

import android.view.View
import id.fendador.miterio.ui.village.VillageFragment

/** Retry on the village directory's error state: the villages are loaded again. */
class VillageRetryListener(val view: View, val fragment: VillageFragment) : View.OnClickListener {
    override fun onClick(v: View) = fragment.loadVillages()
}
