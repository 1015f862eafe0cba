/*
 * Maps an integer action code to a home screen action when invoked. Code 0 navigates to a URI read
 * from a string resource, 3 and 4 call handleMenuAction, and every other code reloads requests.
 */
package app.home.menu

import android.net.Uri
import id.fendador.feature_installer.ui.home.HomeFragment
import app.ids.StringResources

class HomeActionLambda(
    private val fragment: HomeFragment,
    private val action: Int,
) : () -> Unit {
    override fun invoke() {
        when (action) {
            0 -> {
                // Skipped when the fragment has no view, so no navigation starts without one.
                fragment.view?.let { it ->
                    fragment.navigateToUri(
                        Uri.parse(fragment.getString(StringResources.feature_tax_management_nonpbb)),
                        true,
                    )
                }
            }
            1 -> {
                HomeFragment.loadMyRequests(fragment)
            }
            2 -> {
                HomeFragment.loadMyRequests(fragment)
            }
            3 -> {
                fragment.handleMenuAction()
            }
            4 -> {
                fragment.handleMenuAction()
            }
            else -> {
                // Code 5, which HomeMenuLambda passes as the tax-service fallback, ends up here.
                HomeFragment.loadMyRequests(fragment)
            }
        }
    }

}
