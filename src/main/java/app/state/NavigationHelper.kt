package app.state

import android.net.Uri
import androidx.fragment.app.Fragment
import app.config2.PrefsUtil
import app.navigation.NavControllerFinder
import com.valdevel.component_base_feature.BaseFragment

object NavigationHelper {
    /**
     * Stores [uri] as the current page and navigates [fragment] to it.
     */
    fun navigateToUri(helper: Any, fragment: Fragment?, uri: Uri) {
        // A null fragment is ignored, so nothing is stored or navigated.
        if (fragment == null) return
        try {
            // The page is stored before navigating, so it stays recorded even when navigation
            // throws.
            PrefsUtil.putPreference(BaseFragment.PAGE_KEY, uri.toString())
            with(NavControllerFinder) { fragment.findNavController() }.navigate(uri)
        } catch (e: IllegalArgumentException) {
            // No destination matches the uri
        }
    }
}
