/*
 * Guards an action behind the session check. SessionStore decides, and either the fragment shows a
 * restricted-action sheet whose button is handled by PermissionResultAction, or the caller's
 * continuation runs straight away.
 */
package app.garrodor.navigation

import app.state.PermissionResultAction
import com.valdevel.component_base_feature.BaseAppFragment
import com.valdevel.core.ValdevelApp
import resources.R
import session.SessionStore

/** The login check of ServiceNavigator, kept apart so screens can use it on their own. */
object LoginGate {

    /**
     * Signed-out users get an error sheet that offers login; otherwise the continuation runs at
     * once.
     */
    fun requireLogin(fragment: BaseAppFragment, onLoggedIn: () -> Unit) {
        // onLoggedIn is neither stored nor called on this branch, so a signed-out call ends with
        // the sheet and the continuation is dropped.
        if (SessionStore.isNotLoggedIn()) {
            fragment.showErrorSheet(
                    R.drawable.img_action_restricted,
                    ValdevelApp.application.getString(R.string.sorry),
                    ValdevelApp.application.getString(R.string.error_message_not_yet_login),
                    ValdevelApp.application.getString(R.string.login),
                    PermissionResultAction(fragment, 5)
            )
        } else {
            onLoggedIn()
        }
    }
}
