/*
 * Maps actionId to a list refresh on a PrivaRaListInformationFragment. Only id 2 calls reloadList,
 * while 0, 1, 3 and every other id run the static loadInitialData on the fragment.
 */
package app.detail.lambdas

import com.valdevel.feature_garrodor.ui.detail.PrivaRaListInformationFragment

internal class PrivaRaListActions(
    private val fragment: PrivaRaListInformationFragment,
    private val actionId: Int
) : () -> Unit {

    override fun invoke() {
        performAction()
    }

    private fun performAction() {
        val fragment = this.fragment
        when (actionId) {
            0, 1, 3 -> {
                PrivaRaListInformationFragment.loadInitialData(fragment)
            }

            2 -> {
                fragment.reloadList()
            }

            else -> {
                PrivaRaListInformationFragment.loadInitialData(fragment)
            }
        }
    }
}
