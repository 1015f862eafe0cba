/*
 * Sets up the ValreDex list screen. It hides the search buttons and binds a ValreDexAdapter over
 * the create view model's categoryList to a vertical RecyclerView with load-more. It then wires
 * the search, key and refresh listeners and starts loadJobFairs(false). ValreDexSetupActionAlt is
 * the load-more callback, and ValreDexSetupActionCopy navigates to the companies URI.
 */
package app.valredex

import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.garrodor.adapter.ValreDexAdapter
import app.draft.SearchKeyListener
import app.refresh.RefreshListener
import app.util.attachLoadMore
import com.valdevel.component_base_feature.BaseFragment
import app.state.NavigationHelper
import com.valdevel.feature_garrodor.R
import com.valdevel.feature_garrodor.ui.create.CreateMyRequestViewModel
import com.valdevel.feature_garrodor.ui.valredex.ValreDexFragment

/**
 * Needs fragment.binding, createViewModel and context to be ready, because every step reads them.
 */
class ValreDexSetupAction(private val fragment: ValreDexFragment) : () -> Unit {
    override fun invoke() {
        with (fragment.binding) {
            searchCancelButton.visibility = View.GONE
            searchClearButton.visibility = View.GONE
            searchActionButton.visibility = View.GONE
            searchBar.hint = fragment.getString(R.string.search)
            // createViewModel is cast to CreateMyRequestViewModel. If it holds another type, the
            // cast throws ClassCastException before the adapter is set.
            fragment.adapter = ValreDexAdapter(
                fragment,
                (fragment.createViewModel as CreateMyRequestViewModel).categoryList,
                false
            )
            val linearLayoutManager = LinearLayoutManager(fragment.context, RecyclerView.VERTICAL, false)
                .apply { rvCategories.layoutManager = this }
            rvCategories.adapter = fragment.adapter
            // Load-more calls ValreDexSetupActionAlt, which repeats loadJobFairs(false). The
            // manager passed here must be the one set on rvCategories.
            fragment.cancellable = attachLoadMore(linearLayoutManager, rvCategories, ValreDexSetupActionAlt(fragment))

            searchBar.addTextChangedListener(ValreDexSearchWatcher(fragment, 5))
            searchBar.setOnKeyListener(SearchKeyListener(fragment, 4))
            // The first request runs only after the adapter, load-more and search listeners are in
            // place.
            fragment.loadJobFairs(false)

            layoutSwipeContainer.setOnRefreshListener(RefreshListener(fragment, 12))
        }
    }
}

/**
 * Passes false on every call, the same as the initial load.
 */
class ValreDexSetupActionAlt(private val fragment: ValreDexFragment) : () -> Unit {
    override fun invoke() {
        fragment.loadJobFairs(false)
    }
}

/**
 * Navigates to the same feature_valredex_companies URI as CompanyDetailSetupActionAlt. Uri.parse
 * accepts any string without checking.
 */
class ValreDexSetupActionCopy(private val fragment: ValreDexFragment) : () -> Unit {
    override fun invoke() {
        val uri = Uri.parse(fragment.getString(R.string.feature_valredex_companies))
        NavigationHelper.navigateToUri(NavigationHelper, fragment, uri)
    }
}
