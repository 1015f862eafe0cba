/*
 * Sets up the companies list screen. It hides the three search buttons and binds a ValreDexAdapter
 * over the view model's filteredList to a vertical RecyclerView. It then wires the search, key and
 * swipe-refresh listeners and starts the first load. CompaniesSetupActionAlt is the load-more
 * callback and repeats loadData(false).
 */
package app.valredex

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.garrodor.adapter.ValreDexAdapter
import app.draft.SearchKeyListener
import app.refresh.RefreshListener
import app.util.attachLoadMore
import com.valdevel.feature_garrodor.R
import com.valdevel.feature_garrodor.ui.valredex.CompaniesFragment

/**
 * Must run after fragment.binding and viewModel are available, because every step reads them.
 */
class CompaniesSetupAction(private val fragment: CompaniesFragment) : () -> Unit {
    override fun invoke() {
        with (fragment.binding) {
            searchCancelButton.visibility = View.GONE
            searchClearButton.visibility = View.GONE
            searchActionButton.visibility = View.GONE
            searchBar.hint = fragment.getString(R.string.search)
            fragment.adapter = ValreDexAdapter(fragment, fragment.viewModel.filteredList, true)
            val linearLayoutManager = LinearLayoutManager(fragment.context, RecyclerView.VERTICAL, false).apply {
                rvCategories.layoutManager = this
            }
            rvCategories.adapter = fragment.adapter
            // The result of attachLoadMore is kept in countCheck. It is given the same manager
            // that was just set on rvCategories.
            fragment.countCheck = attachLoadMore(linearLayoutManager, rvCategories, CompaniesSetupActionAlt(fragment))

            searchBar.addTextChangedListener(CompanySearchWatcher(fragment, 3))
            searchBar.setOnKeyListener(SearchKeyListener(fragment, 2))
            fragment.loadData(false)

            layoutSwipeContainer.setOnRefreshListener(RefreshListener(fragment, 10))
        }
    }
}

class CompaniesSetupActionAlt(private val fragment: CompaniesFragment) : () -> Unit {
    override fun invoke() {
        fragment.loadData(false)
    }
}
