/*
 * No-argument action that makes the list-information fragment fetch its data again. Both invoke
 * and perform switch on kind, but every branch makes the same call, so kind 0, 1 or any other
 * value all end in fragment.fetchData().
 */
package app.detail.lambdas

import com.valdevel.feature_garrodor.ui.detail.ListInformationFragment

class ListInformationAction(
    val fragment: ListInformationFragment,
    val kind: Int
) : () -> Unit {
    /**
     * fetchData runs directly on the calling thread, with no dispatch.
     */
    override fun invoke() {
        when (kind) {
            0 -> {
                perform()
                return
            }
            1 -> {
                perform()
                return
            }
            else -> {
                perform()
                return
            }
        }
    }

    fun perform() {
        when (kind) {
            0 -> {
                fragment.fetchData()
                return
            }
            1 -> {
                fragment.fetchData()
                return
            }
            else -> {
                fragment.fetchData()
                return
            }
        }
    }
}
