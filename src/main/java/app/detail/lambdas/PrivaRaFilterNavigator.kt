/*
 * Stores the given filters as JSON, serialized with the app's Gson instance, under the
 * SUMBER_DATA_INFORMATION_FILTER preference key, then navigates to a filter screen.
 */
package app.detail.lambdas

import android.net.Uri
import app.config2.PrefsUtil
import app.resources3.StringResources
import app.state.NavigationHelper
import com.valdevel.component_base_feature.BaseAppFragment
import com.valdevel.component_base_feature.BaseFragment
import com.valdevel.core.ValdevelApp

object PrivaRaFilterNavigator {
    fun openFilter(fragment: BaseAppFragment, filters: ArrayList<*>) {
        PrefsUtil.putPreference(
            "SUMBER_DATA_INFORMATION_FILTER",
            ValdevelApp.gson.toJson(filters)
        )
        // The destination URI comes from a string resource; application must be non-null or !!
        // throws.
        NavigationHelper.navigateToUri(
            BaseFragment,
            fragment,
            Uri.parse(ValdevelApp.application!!
                    .getString(StringResources.feature_sumber_data_information_filter))
        )
    }
}
