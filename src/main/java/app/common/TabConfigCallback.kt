/*
 * Tab configuration strategy that leaves every tab untouched, so TabLayoutMediator shows tabs with
 * no text or icon.
 */
package app.common

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/** Tab set-up for pager indicators: the tabs stay plain dots, [kind] names the screen. */
class TabConfigCallback(val kind: Int) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
    }
}
