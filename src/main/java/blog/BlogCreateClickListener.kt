/*
 * Any click, whatever view was tapped, parses a string resource into a URI and passes it, with
 * true, to the fragment's navigateToUri.
 */
package blog

import android.net.Uri
import android.view.View
import app.resources8.StringIds
import com.valdevel.feature_utils.ui.blog.BlogFragment

/** Opens the create form from the blog list. */
class BlogCreateClickListener(private val view: View, private val fragment: BlogFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.navigateToUri(Uri.parse(fragment.getString(StringIds.feature_tax_utils_create_blog)), true)
    }
}
