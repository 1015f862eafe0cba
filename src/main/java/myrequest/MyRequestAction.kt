/*
 * Builds the request list once the screen is ready. The adapter wraps the view model's own list,
 * so later in-place updates show through it.
 */
package myrequest

import androidx.recyclerview.widget.LinearLayoutManager
import app.garrodor.adapter.TicketAdapter
import app.draft.SearchKeyListener
import com.valdevel.feature_garrodor.ui.myrequest.MyRequestFragment

/** Actions of the request list; 1: once the profile is loaded, sets up the list and its search key and loads it. */
class MyRequestAction(private val fragment: MyRequestFragment, private val kind: Int) : () -> Unit {
    override fun invoke() {
        if (kind == 1) {
            fragment.adapter = TicketAdapter(fragment.viewModel.requests, fragment)
            fragment.binding.recyclerView.layoutManager = LinearLayoutManager(fragment.requireContext())
            fragment.binding.recyclerView.adapter = fragment.adapter
            fragment.binding.swipeRefresh.setOnRefreshListener { fragment.loadRequests(true) }
            fragment.binding.searchInput.setOnKeyListener(SearchKeyListener(fragment, 5))
            // Runs last, after the adapter exists, since ResultListener redraws rows through
            // fragment.adapter. Here false marks the first load, while the swipe passes true.
            fragment.loadRequests(false)
        }
    }
}
