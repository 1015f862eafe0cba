/*
 * Builds a deep link for a category and opens it through NavigationHelper when invoked. The kind
 * picks the link: 0 fills feature_garrodor_create, 1 and 2 the list and map information resources,
 * 3 and every other kind the privara list and map resources. Kinds 3 and up first save the whole
 * category as JSON in preferences. Each branch checks that the fragment still has a view before
 * reading resources, so a call arriving after the view is gone does nothing.
 */
package app.garrodor.navigation

import android.net.Uri
import app.config2.PrefsUtil
import app.state.NavigationHelper
import resources.R
import tracking.ClickTracker
import co.id.valdevel.domain_garrodor.data.CategoryDomainDao
import com.valdevel.component_base_feature.BaseAppFragment
import com.valdevel.component_base_feature.BaseFragment
import com.valdevel.core.ValdevelApp

class CategoryClickAction(
        private val fragment: BaseAppFragment,
        private val dao: CategoryDomainDao,
        private val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> if (fragment.view != null) {
                // Kind 0 formats seven arguments: the name after ClickTracker.replace, dinasId,
                // id, estimation, true and -1. ServiceNavigator sends types 1, 8 and any type
                // below 1 here.
                val uri = Uri.parse(fragment.getString(R.string.feature_garrodor_create, ClickTracker.replace(dao.name, " ", "_", false),
                        dao.dinasId, dao.id, dao.estimation, true, -1))
                NavigationHelper.navigateToUri(NavigationHelper, fragment, uri)
            }
                    1 -> if (fragment.view != null) {
                val uri = Uri.parse(fragment.getString(app.resources3.StringResources.feature_garrodor_list_information, dao.id, ClickTracker.replace(dao.name, " ", "_", false)))
                NavigationHelper.navigateToUri(NavigationHelper, fragment, uri)
            }
                    2 -> if (fragment.view != null) {
                val uri = Uri.parse(fragment.getString(app.resources3.StringResources.feature_garrodor_map_information, dao.id, ClickTracker.replace(dao.name, " ", "_", false)))
                NavigationHelper.navigateToUri(NavigationHelper, fragment, uri)
            }
                    3 -> if (fragment.view != null) {
                // The link carries only the id and name, so the full category is stored under
                // SUMDAT_LIST_CATEGORYDAO before navigating.
                PrefsUtil.putPreference("SUMDAT_LIST_CATEGORYDAO", ValdevelApp.gson.toJson(dao))
                val uri = Uri.parse(fragment.getString(app.resources3.StringResources.feature_privara_list_information, dao.id, ClickTracker.replace(dao.name, " ", "_", false)))
                NavigationHelper.navigateToUri(NavigationHelper, fragment, uri)
            }
            else -> if (fragment.view != null) {
                // Kind 4, and any kind that no branch above matches, stores under
                // SUMDAT_MAP_CATEGORYDAO and opens the map variant.
                PrefsUtil.putPreference("SUMDAT_MAP_CATEGORYDAO", ValdevelApp.gson.toJson(dao))
                val uri = Uri.parse(fragment.getString(app.resources3.StringResources.feature_privara_map_information, dao.id, ClickTracker.replace(dao.name, " ", "_", false)))
                NavigationHelper.navigateToUri(NavigationHelper, fragment, uri)
            }
        }
    }
}
