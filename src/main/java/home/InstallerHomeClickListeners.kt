/*
 * Mirrors the home link listeners for the installer's HomeFragment. Two subclasses fix a deep-link
 * string, while the action and menu listeners call a fragment method directly.
 */
package home

import android.net.Uri
import android.view.View
import app.ids.StringResources
import app.resources6.StringIds
import id.fendador.feature_installer.ui.home.HomeFragment

/** Opens the screen whose deep link is the string [linkRes], while the installer home has its view. */
open class InstallerHomeLinkClickListener(val fragment: HomeFragment, private val linkRes: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        // Taps after the view is destroyed are ignored. Only the two link listeners have this
        // guard.
        if (fragment.view != null) {
            fragment.navigateToUri(Uri.parse(fragment.getString(linkRes)), true)
        }
    }
}

/** The area row: picks the main area again (the screen onStart opens when none is saved). */
class UserLocationClickListener(view: View, fragment: HomeFragment) : InstallerHomeLinkClickListener(fragment, StringResources.feature_selected_main_location)

/** Opens the clinic (puskesmas) information screen. */
class HospitalClickListener(view: View, fragment: HomeFragment) : InstallerHomeLinkClickListener(fragment, StringIds.feature_miterio_clinic)

/** The home's action button: the tax-object management screen (HomeFragment.actionNavigation). */
class ActionClickListener(view: View, val fragment: HomeFragment) : View.OnClickListener {
    /**
     * Unlike the link listeners, this runs on every tap, view or not. Any navigation is left to
     * actionNavigation.
     */
    override fun onClick(view: View) = fragment.actionNavigation()
}

/** The home's menu button (HomeFragment.handleMenuAction). */
class MenuClickListener(view: View, val fragment: HomeFragment) : View.OnClickListener {
    override fun onClick(view: View) = fragment.handleMenuAction()
}
