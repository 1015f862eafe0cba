/*
 * Passes the adapter's item count to loadPage: 20 rows shown gives loadPage(20), and no adapter
 * yet gives 0.
 */
package callbacks

import com.valdevel.feature_utils.ui.blog.BlogFragment

/** Paging callback of the blog list: appends the next page after the items shown. */
class LoadMoreCallback(private val fragment: BlogFragment, private val kind: Int) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.loadPage(fragment.adapter?.itemCount ?: 0)
    }
}
