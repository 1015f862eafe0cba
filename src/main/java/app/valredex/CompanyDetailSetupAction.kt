/*
 * Sets up the company detail list the same way as the companies screen. It binds the adapter to
 * the view model's categoryList with the third argument false and attaches no load-more listener.
 * CompanyDetailSetupActionAlt navigates to the URI held in the feature_valredex_companies string
 * through NavigationHelper.
 */
package app.valredex

import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.garrodor.adapter.ValreDexAdapter
import app.draft.SearchKeyListener
import app.refresh.RefreshListener
import com.valdevel.component_base_feature.BaseFragment
import app.state.NavigationHelper
import com.valdevel.feature_garrodor.R
import com.valdevel.feature_garrodor.ui.valredex.CompanyDetailFragment

/**
 * Must run after fragment.binding and viewModel are available, because every step reads them.
 */
class CompanyDetailSetupAction(private val fragment: CompanyDetailFragment) : () -> Unit {
    override fun invoke() {
        with (fragment.binding) {
            searchCancelButton.visibility = View.GONE
            searchClearButton.visibility = View.GONE
            searchActionButton.visibility = View.GONE
            searchBar.hint = fragment.getString(R.string.search)

            // This uses categoryList, not the filteredList used by CompaniesSetupAction, so this
            // screen shows a different list.
            fragment.adapter = ValreDexAdapter(fragment, fragment.viewModel.categoryList, false)
            val linearLayoutManager = LinearLayoutManager(fragment.context, RecyclerView.VERTICAL, false).apply {
                rvCategories.layoutManager = this
            }
            rvCategories.adapter = fragment.adapter

            searchBar.addTextChangedListener(CompanySearchWatcher(fragment, 4))
            searchBar.setOnKeyListener(SearchKeyListener(fragment, 3))
            // The first load is requested only after the adapter and the search listeners are in
            // place. The refresh listener is added afterwards.
            fragment.loadData(false)
            layoutSwipeContainer.setOnRefreshListener(RefreshListener(fragment, 11))
        }
    }
}

class CompanyDetailSetupActionAlt(private val fragment: CompanyDetailFragment) : () -> Unit {
    override fun invoke() {
        // Uri.parse does not validate, so a malformed resource string only shows up at navigation.
        // The target is the feature_valredex_companies string.
        val uri = Uri.parse(fragment.getString(R.string.feature_valredex_companies))
        NavigationHelper.navigateToUri(NavigationHelper, fragment, uri)
    }
}
