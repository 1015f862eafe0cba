/*
 * Either wires up PrivaRaFragment's list screen or only triggers a further load, depending on
 * kind. Kind 0 just calls loadData(false), and the endless-scroll callback re-enters this class
 * with that kind. Any other kind stops the refresh spinner, prepares the search input and builds
 * the adapter over the view model's formItems. It then attaches the scroll, search and refresh
 * listeners, starts the first load and shows or hides the multiple-option view. Because the class
 * is a () -> Unit, an instance can be passed directly wherever a callback is expected.
 */
package app.privara.ui

import android.view.View
import app.draft.SearchKeyListener
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.garrodor.adapter.DataSourceListAdapter
import com.valdevel.feature_garrodor.ui.privaRa.PrivaRaFragment
import app.refresh.RefreshListener
import util.ViewExtensions

class PrivaRaSetup(
    private val fragment: PrivaRaFragment,
    private val kind: Int
) : () -> Unit {

    override fun invoke() = setUp()

    fun setUp() {
        when (kind) {
            0 -> {
                fragment.loadData(false)
            }
            else -> {
                fragment.binding.swipeRefresh.isRefreshing = false
                ViewExtensions.prepareInput(fragment.binding.searchInput)
                val items = fragment.viewModel.formItems
                // The adapter holds the same formItems list instance that loads append to.
                // elementDomainDao and its privaRa must both be non-null here, or the !! throws.
                fragment.adapter = DataSourceListAdapter(fragment, fragment.elementDomainDao!!.privaRa!!.multipleOption == 1, items)
                val mLayoutManager1 = LinearLayoutManager(fragment.context, RecyclerView.VERTICAL, false)
                fragment.binding.recyclerView.layoutManager = mLayoutManager1
                fragment.binding.recyclerView.adapter = fragment.adapter
                // Loads the next page when the list is scrolled to its end
                fragment.progressHelper = ViewExtensions.addEndlessScroll(
                    mLayoutManager1,
                    fragment.binding.recyclerView,
                    PrivaRaSetup(fragment, 0)
                )
                fragment.binding.searchInput.addTextChangedListener(PrivaRaSearchWatcher(fragment))
                fragment.binding.searchInput.setOnKeyListener(SearchKeyListener(fragment, 6))
                fragment.binding.swipeRefresh.setOnRefreshListener(RefreshListener(fragment, 15))
                fragment.loadData(false)
                // Only a multipleOption of exactly 1 shows the view; any other value, including 0,
                // hides it.
                if (fragment.elementDomainDao!!.privaRa!!.multipleOption == 1) {
                    fragment.binding.multipleOptionView.visibility = View.VISIBLE
                } else {
                    fragment.binding.multipleOptionView.visibility = View.GONE
                }
            }
        }
    }
}
