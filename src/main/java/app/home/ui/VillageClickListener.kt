package app.home.ui

import android.view.View
import app.ui.listeners.WebviewLauncher
import co.id.valdevel.domain_garrodor.data.WebviewCommonDomainDao
import com.valdevel.domain_miterio.data.MiteRioDesaDomainDao
import id.fendador.miterio.ui.village.VillageFragment

/**
 * A village row's click: opens the village's website on the web page screen. ClickHandler's
 * kind 7, moved here so it builds with its screen.
 */
class VillageClickListener(
    private val first: Any?,
    private val second: Any?
) : View.OnClickListener {
    override fun onClick(view: View) {
        val adapter = first as VillageAdapter
        val village = second as MiteRioDesaDomainDao
        // Throws ClassCastException unless the adapter was built for a VillageFragment.
        val fragment = adapter.desacallback as VillageFragment
        WebviewLauncher.openWebview(
            fragment,
            WebviewCommonDomainDao(village.id, null, village.website, null, null, 1)
        )
    }
}
