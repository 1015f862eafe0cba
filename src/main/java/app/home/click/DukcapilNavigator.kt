package app.home.click

import android.net.Uri
import app.resources6.StringIds
import app.state.NavigationHelper
import com.valdevel.component_base_feature.BaseAppFragment
import com.valdevel.component_base_feature.BaseFragment
import com.valdevel.core.ValdevelApp

/**
 * Opens the Dukcapil feature from a result callback.
 */
object DukcapilNavigator {
    @JvmStatic
    fun navigateToDukcapil(requestCode: Int, fragment: BaseAppFragment, value: String) {
        // Only request code 289 leads to the Dukcapil feature.
        if (requestCode != 289) return
        // value is formatted into the URI string resource; throws if ValdevelApp.application is null.
        NavigationHelper.navigateToUri(NavigationHelper, fragment, Uri.parse(ValdevelApp.application!!.getString(StringIds.feature_miterio_dukcapil, value)))
    }
}
