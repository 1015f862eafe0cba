/*
 * Hands a webview description to another screen by writing it, serialized to JSON with Gson, into
 * the preference WEBVIEW_SELECT_WEBHUB, then navigating to the URI held in a string resource.
 */
package app.ui.listeners

import android.net.Uri
import androidx.fragment.app.Fragment
import app.config2.PrefsUtil
import app.resources6.StringIds as StringResources
import app.state.NavigationHelper
import co.id.valdevel.domain_garrodor.data.WebviewCommonDomainDao
import com.valdevel.core.ValdevelApp

object WebviewLauncher {
    fun openWebview(fragment: Fragment, webviewCommonDomain: WebviewCommonDomainDao) {
        // The old value is removed before the new one is stored, and both steps run before
        // navigation, so the preference already holds this call's data when navigation starts.
        PrefsUtil.removePreference("WEBVIEW_SELECT_WEBHUB")
        PrefsUtil.putPreference("WEBVIEW_SELECT_WEBHUB", ValdevelApp.gson.toJson(webviewCommonDomain))
        NavigationHelper.navigateToUri(NavigationHelper, fragment, Uri.parse(ValdevelApp.application.getString(StringResources.feature_webview_detail)))
    }
}
