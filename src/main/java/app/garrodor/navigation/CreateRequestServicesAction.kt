/*
 * Wraps one CreateRequestServicesFragment action as a no-argument function, chosen once by the
 * case number given at construction. The action is one of: opening the non-PBB tax management
 * screen, loading tax object data, loading the tax object count, or setting up views.
 */
package app.garrodor.navigation

import android.net.Uri
import app.state.StringResources
import com.valdevel.feature_garrodor.ui.create.services.CreateRequestServicesFragment

// Runs one of several fragment actions, picked by the case number.
class CreateRequestServicesAction(
    private val fragment: CreateRequestServicesFragment,
    private val case: Int
) : Function0<Unit> {
    override fun invoke() {
        val case = this.case
        val fragment = this.fragment
        when (case) {
            // Cases 0 and 1 open the same Uri, built from a string resource, and only while the
            // fragment has a view; with no view the call does nothing.
            0 -> if (fragment.getView() != null) {
                fragment.navigateToUri(Uri.parse(fragment.getString(StringResources.feature_tax_management_nonpbb)), true)
            }
            1 -> if (fragment.getView() != null) {
                fragment.navigateToUri(Uri.parse(fragment.getString(StringResources.feature_tax_management_nonpbb)), true)
            }
            2 -> fragment.loadTaxObjectData()
            3 -> fragment.loadTaxObjectData()
            4 -> fragment.loadTaxObjectCount()
            5 -> fragment.loadTaxObjectCount()
            6 -> fragment.setupViews2()
            7 -> fragment.loadTaxObjectCount()
            else -> fragment.loadTaxObjectData()
        }
    }
}
