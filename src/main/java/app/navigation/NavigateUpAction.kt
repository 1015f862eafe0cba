/*
 * findNavController looks for a NavController in the fragment and its parents only when invoked,
 * and throws if none is found, so the fragment must still be attached then.
 */
package app.navigation

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment

/**
 * Leaves the screen through the nearest navigation controller; used once a bottom sheet has been
 * closed (BaseAppFragment.checkOrInvoke).
 */
class NavigateUpAction(val fragment: Fragment) : () -> Unit {
    override fun invoke() {
        NavHostFragment.findNavController(fragment).navigateUp()
    }
}
