/*
 * Debounces typing in the service search field through the fragment's mainHandler and its
 * pendingRunnable field, both of which this watcher reads and replaces.
 */
package app.garrodor.navigation

import android.text.Editable
import android.text.TextWatcher
import com.valdevel.feature_garrodor.ui.create.services.CreateRequestServicesFragment

/**
 * The search field of the service list (kind 2 of the merged text watcher the fragment sets):
 * each change restarts a short wait, after which the services are searched.
 */
class ServiceSearchWatcher(private val fragment: CreateRequestServicesFragment, private val kind: Int) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        // The wait goes with the screen's view: text that comes in once the view is gone (as the
        // screen closes) starts none, and onDestroyView drops a waiting one.
        if (fragment.view == null) return
        // Removing the earlier runnable before posting the new one keeps at most one search
        // waiting. Three letters typed within a second therefore run searchServices once, a second
        // after the last letter.
        fragment.pendingRunnable?.let { fragment.mainHandler.removeCallbacks(it) }
        val runnable = Runnable { fragment.searchServices() }
        fragment.pendingRunnable = runnable
        fragment.mainHandler.postDelayed(runnable, 1000)
    }
}
