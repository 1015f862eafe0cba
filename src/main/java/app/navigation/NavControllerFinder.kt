package app.navigation

import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment

object NavControllerFinder {

    /**
     * Walks up from this fragment through its parents, then falls back to this fragment's view and
     * then a dialog's decor view. It throws IllegalStateException only when every route fails.
     */
    fun Fragment.findNavController(): NavController {
        // Check if the current fragment is a NavHostFragment
        var fragment: Fragment? = this

        // First, try to find NavHostFragment in the current fragment hierarchy
        while (fragment != null) {
            if (fragment is NavHostFragment) {
                return fragment.navController
            }
            // Check if there is a NavHostFragment in the parent's fragment manager
            val primaryNavFragment =
                fragment.parentFragmentManager.primaryNavigationFragment

            // A NavHostFragment set as primary navigation fragment in the parent manager is taken
            // before climbing, so a sibling host wins over one higher up.
            if (primaryNavFragment is NavHostFragment) {
                return primaryNavFragment.navController
            }
            // Move to the parent fragment
            fragment = fragment.parentFragment
        }

        // If not found, try to find NavController from the view
        val view = view
        if (view != null) {
            // Only reached when no host was found in the hierarchy; this lookup can still throw if
            // the view has no controller attached.
            return Navigation.findNavController(view)
        }

        // If the fragment is a DialogFragment, use the decor view of the dialog's window
        val dialogView = (this as? DialogFragment)?.dialog?.window?.decorView
        // A shown DialogFragment whose own view is null still has a window decor view to search
        // from.
        if (dialogView != null) {
            return Navigation.findNavController(dialogView)
        }

        // Throw exception if NavController cannot be found
        throw IllegalStateException("Fragment $this does not have a NavController set")
    }
}
