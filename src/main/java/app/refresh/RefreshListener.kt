/*
 * Sends a swipe-to-refresh gesture to the reload call of the screen that kind stands for. The
 * target is cast to that screen's class, so a kind paired with the wrong fragment throws
 * ClassCastException on the first pull.
 */
package app.refresh

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.valdevel.feature_garrodor.ui.create.services.CreateRequestServicesFragment
import com.valdevel.feature_garrodor.ui.notif.NotificationFragment

/**
 * Pull-to-refresh of a list screen; [kind] names the screen (6: the service list, which reloads its
 * services; 14: notifications, reloaded from the start).
 */
class RefreshListener(private val target: Any, private val kind: Int) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        when (kind) {
            6 -> (target as CreateRequestServicesFragment).loadServices(true)
            14 -> (target as NotificationFragment).reloadNotifications(true)
            // Kinds 15, 10, 11 and 12 reach the PrivaRa and valredex screens. An unlisted kind
            // does nothing, and this listener never stops the refresh indicator itself.
            15 -> (target as com.valdevel.feature_garrodor.ui.privaRa.PrivaRaFragment).refreshData()
            10 -> (target as com.valdevel.feature_garrodor.ui.valredex.CompaniesFragment).loadData(true)
            11 -> (target as com.valdevel.feature_garrodor.ui.valredex.CompanyDetailFragment).loadData(true)
            12 -> (target as com.valdevel.feature_garrodor.ui.valredex.ValreDexFragment).loadJobFairs(true)
        }
    }
}
