package app.refresh

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.valdevel.feature_garrodor.ui.notif.NotificationFragment

/** Swipe-to-refresh of a list screen; [kind] names the screen (14: notifications, reloaded from the start). */
class RefreshListener(private val target: Any, private val kind: Int) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        when (kind) {
            14 -> (target as NotificationFragment).reloadNotifications(true)
        }
    }
}
