/*
 * Reuses the public ticket-search screen with a light toolbar titled for ticket status checks; in
 * the not-safe case it generates a captcha and hides the search layout.
 */
package id.fendador.feature_installer.ui.login

import android.view.View
import com.valdevel.component_base_feature.BaseActivity
import com.valdevel.feature_garrodor.ui.publicAccess.LoginContentPublicSearchTicketFragment
import app.resources4.StringResources as FeatureIds

open class PublicSearchTicketOnlyFragment : LoginContentPublicSearchTicketFragment() {
    override fun onStart() {
        super.onStart()
        showToolbar(getString(FeatureIds.check_your_ticket_status), null,
            BaseActivity.MODE_LIGHT, 0.0f, true)
        isTunnelToolbar = true
    }

    override fun onNotSafe() {
        generateCaptcha()
        getBinding().searchLayout.visibility = View.GONE
    }
}
