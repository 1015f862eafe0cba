/*
 * Saves the given service as a one-element JSON list under the FILTER_OPD_SERVICES preference. It
 * then opens, through the host fragment, a URI built from a formatted string resource.
 */
package app.home.ui

import android.net.Uri
import app.config2.PrefsUtil
import app.resources6.StringIds
import co.id.valdevel.domain_garrodor.data.OpdDomainDao
import com.valdevel.component_base_feature.BaseFragment
import com.valdevel.core.ValdevelApp
import id.fendador.miterio.ui.home.CustomHomeFragment

object OpdServicesLauncher {

    fun openServiceWithFilter(instance: CustomHomeFragment, service: OpdDomainDao?) {
        val text = ValdevelApp.application.getString(
            StringIds.feature_garrodor_create_request_services,
            ValdevelApp.application.getString(
                StringIds.service
            )
        )

        val filtered = ArrayList<OpdDomainDao?>()
        // A null service is still added, so the list then holds one null element.
        filtered.add(service)

        // This is written before the open is tried, so the value stays stored even when opening
        // fails below.
        PrefsUtil.putPreference("FILTER_OPD_SERVICES", ValdevelApp.gson.toJson(filtered))

        try {
            BaseFragment.openUri(instance, Uri.parse(text))
        } catch (e: IllegalArgumentException) {
            // Malformed URI: nothing to open
        }
    }
}
