package app.refresh

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.valdevel.feature_garrodor.ui.create.services.CreateRequestServicesFragment

/**
 * Pull-to-refresh of a list screen; kind 6 is the service list, which reloads its services.
 */
class RefreshListener(private val fragment: Any, private val kind: Int) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        when (kind) {
            6 -> (fragment as CreateRequestServicesFragment).loadServices(true)
            10 -> (fragment as com.valdevel.feature_garrodor.ui.valredex.CompaniesFragment).loadData(true)
            11 -> (fragment as com.valdevel.feature_garrodor.ui.valredex.CompanyDetailFragment).loadData(true)
            12 -> (fragment as com.valdevel.feature_garrodor.ui.valredex.ValreDexFragment).loadJobFairs(true)
        }
    }
}
