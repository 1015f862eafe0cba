/*
 * Packs one of two navigation steps into a no-argument callback that runs later; invoke picks the
 * step by kind.
 */
package app.publicsearch

import androidx.navigation.fragment.NavHostFragment
import com.valdevel.feature_garrodor.ui.publicAccess.LoginContentPublicSearchTicketFragment

/**
 * The public search's deferred steps: kind 0 leaves the screen (back before the screen is ready),
 * kind 2 retries the search after the no-connection sheet.
 */
class PublicSearchTicketAction(
    val fragment: LoginContentPublicSearchTicketFragment,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            // Any kind other than 0, not only 2, falls through to validateAndSearch.
            0 -> NavHostFragment.findNavController(fragment).navigateUp()
            else -> LoginContentPublicSearchTicketFragment.validateAndSearch(fragment)
        }
    }
}
