/*
 * Listens to the load progress the web view reports. Only the value 100 hides the detail screen's
 * progress bar, so 0 to 99 leave it shown.
 */
package blog

import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.valdevel.feature_utils.ui.blog.details.BlogDetailFragment

/** Hides the blog detail's progress bar once the page has loaded. */
class BlogWebChromeClient(private val fragment: BlogDetailFragment, private val kind: Int) : WebChromeClient() {
    override fun onProgressChanged(view: WebView, newProgress: Int) {
        if (newProgress == 100) {
            fragment.binding.progressBar.visibility = View.GONE
        }
    }
}
