/*
 * Swaps a page's progress bar for its web view when the delayed post runs, casting the fragment by
 * kind to reach its binding.
 */
package app.tasks

import android.view.View
import com.valdevel.component_base_feature.BaseAppFragment
import id.fendador.miterio.ui.news.NewsDetailFragment
import id.fendador.miterio.ui.webhub.WebhubDetailFragment

/**
 * Runs a second after a web page finished loading (the page clients debounce it), for the news
 * detail (kind 18) or a web-hub page (19): the page at [url] is shown and the progress bar goes.
 */
class ScriptRunnable(val url: String?, val fragment: BaseAppFragment, val kind: Int) : Runnable {
    override fun run() {
        // The screen may lose its view during the delay, so nothing is touched without one. Any
        // kind other than 18 is read as WebhubDetailFragment.
        if (fragment.view == null) return
        val binding = if (kind == 18) (fragment as NewsDetailFragment).binding else (fragment as WebhubDetailFragment).binding
        binding.webView.visibility = View.VISIBLE
        binding.progressBar.visibility = View.GONE
    }
}
