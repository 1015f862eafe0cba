package app.ui.listeners

import android.net.Uri
import androidx.fragment.app.b0_2
import app.config2.PrefsUtil
import app.resources3.StringResources
import app.state.NavigationHelper
import co.id.valdevel.domain_garrodor.data.WebviewCommonDomainDao
import com.valdevel.component_base_feature.BaseFragment
import com.valdevel.core.ValdevelApp

object WebviewLauncher {
    fun openWebview(fragment: b0_2, webviewCommonDomain: WebviewCommonDomainDao) {
        // Clears any earlier payload so a stale value never outlives this call.
        PrefsUtil.removePreference("WEBVIEW_SELECT_WEBHUB")
        // The payload is stored as JSON under this key before navigation starts, so it is in place
        // when the destination opens.
        PrefsUtil.putPreference("WEBVIEW_SELECT_WEBHUB", ValdevelApp.jsonConverter.toJson(webviewCommonDomain))
        NavigationHelper.navigateToUri(BaseFragment.Companion, fragment, Uri.parse(ValdevelApp.context.getString(StringResources.feature_webview_detail)))
    }
}
