/*
 * Saves the chosen page as JSON under a preference key, then navigates to the detail screen's URI.
 * The preference is written even when the fragment has no view and the navigation is skipped.
 */
package app.webhub

import android.net.Uri
import app.config2.PrefsUtil
import app.resources6.StringIds
import com.valdevel.component_base_feature.BaseFragment
import com.valdevel.core.ValdevelApp
import com.valdevel.domain_miterio.data.MiteRioCommonDomainDao

/** Opens a web-hub page: the page is stored under MITERIO_SELECT_WEBHUB, which the detail screen reads once. */
object WebhubNavigator {
    @JvmStatic
    fun open(fragment: BaseFragment, item: MiteRioCommonDomainDao) {
        PrefsUtil.putPreference("MITERIO_SELECT_WEBHUB", ValdevelApp.gson.toJson(item))
        if (fragment.view != null) {
            fragment.navigateToUri(Uri.parse(fragment.getString(StringIds.feature_miterio_webhubs_detail)), true)
        }
    }
}
