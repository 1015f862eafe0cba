package tasks

import android.view.View
import id.fendador.miterio.ui.cctv.CCTVFragment

/** The CCTV screen's delayed step after a stream is asked for (kind 14): the wait indicator goes. */
class FragmentRunnable(val fragment: CCTVFragment, val kind: Int) : Runnable {
    override fun run() {
        if (fragment.view != null) fragment.binding.progressBar.visibility = View.GONE
    }
}
