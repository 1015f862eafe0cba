/*
 * On every emission the observer clears the first-load flag, stops the refresh spinner and redraws
 * every row. The emitted holder is never read, so the rows come from whatever list the adapter
 * holds.
 */
package blog

import androidx.lifecycle.Observer
import app.state.ValueHolder
import com.valdevel.domain_utils.data.BlogDomainDao
import com.valdevel.feature_utils.ui.blog.BlogFragment

/** Shows each published page of the blog list; after the first one a pull may refresh. */
class BlogPagesObserver(private val fragment: BlogFragment) : Observer<ValueHolder<ArrayList<BlogDomainDao>>> {
    override fun onChanged(value: ValueHolder<ArrayList<BlogDomainDao>>) {
        fragment.firstLoad = false
        fragment.binding.refreshLayout.isRefreshing = false
        fragment.adapter?.notifyDataSetChanged()
    }
}
