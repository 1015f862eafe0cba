/*
 * The result value itself is ignored; a result of any type just reloads the list's first page.
 */
package callbacks

import com.valdevel.feature_utils.ui.blog.BlogFragment

/** Result from the create or update screen: the blog list reloads its first page. */
class ResultCallback(private val fragment: BlogFragment, private val kind: Int) : (Any) -> Unit {
    override fun invoke(result: Any) {
        fragment.reloadFirstPage()
    }
}
