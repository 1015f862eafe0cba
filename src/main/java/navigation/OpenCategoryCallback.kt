/*
 * Builds the request-form link from a string resource and then navigates to it. The resource is
 * filled with the category's name, dinasId, id and estimation, a true flag and the chained
 * ticket's id.
 */
package navigation

import android.net.Uri
import app.state.NavigationHelper
import co.id.valdevel.domain_garrodor.data.CategoryDomainDao
import com.valdevel.component_base_feature.BaseAppFragment
import com.valdevel.feature_garrodor.ui.create.services.ChainServicesFragment
import resources.R
import tracking.ClickTracker

/**
 * After the login check, opens the request form of a follow-up service picked on the chain
 * services screen: the catalogue's create link (CategoryClickAction kind 0) carrying the chained
 * ticket's id. Only kind 1 is used, by ChainServicesFragment.chooseCategory.
 */
class OpenCategoryCallback(
    private val fragment: BaseAppFragment,
    private val category: CategoryDomainDao,
    private val chain: ChainServicesFragment,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        // With the view gone the screen has already left, so nothing is opened.
        if (fragment.view != null) {
            // The name goes through ClickTracker.replace with a space and an underscore before it
            // is put in the link.
            val uri = Uri.parse(fragment.getString(R.string.feature_garrodor_create, ClickTracker.replace(category.name, " ", "_", false),
                    category.dinasId, category.id, category.estimation, true, chain.ticketId))
            NavigationHelper.navigateToUri(NavigationHelper, fragment, uri)
        }
    }
}
