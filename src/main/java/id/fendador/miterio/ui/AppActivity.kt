/*
 * Hosts the installer navigation graph and, each time its views are set up, stores three backend
 * base URLs in preferences after the base class has finished its own setup.
 */
package id.fendador.miterio.ui

import com.valdevel.component_base_feature.BaseAppActivity
import app.config2.PrefsUtil
import app.resources6.NavigationResources

class AppActivity : BaseAppActivity() {

    override fun initViews() {
        super.initViews()
        PrefsUtil.putPreference("URL_TARGET_FENDADOR_URL", "https://app.county.example/")
        PrefsUtil.putPreference("URL_TARGET_FENDADOR_API", "https://api.county.example/")
        PrefsUtil.putPreference("URL_TARGET_SMARTGOV_LITE", "https://apilite.county.example/")
    }

    override fun getNavGraphId(): Int {
        return NavigationResources.navigation_installer
    }

}
