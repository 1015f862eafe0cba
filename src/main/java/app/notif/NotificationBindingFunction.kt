/*
 * Turns an inflated notification fragment view into its generated FragmentNotificationBinding.
 */
package app.notif

import android.view.View
import com.valdevel.feature_smartgov_lite.databinding.FragmentNotificationBinding

internal object NotificationBindingFunction : (View) -> FragmentNotificationBinding {
    override operator fun invoke(view: View): FragmentNotificationBinding = FragmentNotificationBinding.bind(view)
}
