/*
 * Shows one news page in a WebView, with its address handed over through a preference entry rather
 * than fragment arguments. initArguments reads and deletes that entry. onNotSafe then leaves the
 * screen when no address came, loads the page when the device is connected, or shows the
 * no-connection view. Back navigation walks the WebView history before leaving, while the
 * toolbar's home item leaves at once.
 */
package id.fendador.miterio.ui.news

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import app.files.NetworkUtils
import app.config2.PrefsUtil
import app.state.ViewBindingDelegate
import app.tasks.ScriptRunnable
import app.ui.listeners.NewsDetailListeners
import app.ui.listeners.PageWebViewClient
import app.ui.listeners.FragmentDownloadListener
import com.valdevel.component_base_feature.BaseActivity
import com.valdevel.component_base_feature.BaseAppFragment
import com.valdevel.feature_utils.databinding.FragmentWebviewBinding

class NewsDetailFragment : BaseAppFragment() {

    companion object {

    }

    var url: String? = null
    val binding: FragmentWebviewBinding by ViewBindingDelegate(FragmentWebviewBinding::bind)
    /**
     * Tied to the main looper, so posted runnables run on the UI thread, where WebView calls are
     * made.
     */
    val handler = Handler(Looper.getMainLooper())
    var scriptRunnable: ScriptRunnable? = null


    override fun initArguments() {
        // The entry is removed right after it is read, so it serves one opening only; if it is
        // absent, url keeps its current value.
        PrefsUtil.getPreference("BANDUNG_NEWS_URL")?.let {
            url = it
        }
        PrefsUtil.removePreference("BANDUNG_NEWS_URL")
    }

    override fun onNotSafe() {
        // Without an address there is nothing to show, so the screen closes.
        if (TextUtils.isEmpty(url)) {
            super.navigateUp()
        } else {
            if (NetworkUtils.isConnected(context)) {
                binding.webView.settings.apply {
                    javaScriptEnabled = true
                    layoutAlgorithm = android.webkit.WebSettings.LayoutAlgorithm.NORMAL
                    builtInZoomControls = false
                    displayZoomControls = false
                    javaScriptCanOpenWindowsAutomatically = true
                    useWideViewPort = true
                    loadWithOverviewMode = true
                    domStorageEnabled = true
                    setSupportZoom(false)
                    // Every load goes to the network rather than the WebView cache.
                    cacheMode = WebSettings.LOAD_NO_CACHE
                }
                // Renders the WebView in a software layer instead of with hardware acceleration.
                binding.webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
                binding.webView.webChromeClient = WebChromeClient()
                binding.webView.webViewClient = PageWebViewClient(this, 8)
                binding.webView.setDownloadListener(FragmentDownloadListener(this, 2))
                binding.progressBar.visibility = View.VISIBLE
                url?.let {
                    binding.webView.loadUrl(it)
                }
                binding.webView.visibility = View.VISIBLE
                binding.noConnectionView.visibility = View.GONE
            } else {
                // Offline, nothing is loaded; the WebView stays hidden and the no-connection view
                // is shown.
                binding.webView.visibility = View.GONE
                binding.noConnectionView.visibility = View.VISIBLE
            }
        }
    }

    override fun onDestroyView() {
        // Pending scriptRunnable callbacks are dropped before the view is destroyed, so none runs
        // against a torn-down WebView.
        scriptRunnable?.let { handler.removeCallbacks(it) }
        binding.webView?.let {
            binding.webView.stopLoading()
        }
        super.onDestroyView()
    }


    override fun navigateUp() {
        // Back goes through the page history first and leaves the screen only when the WebView has
        // none left.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else super.navigateUp()
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // Calls the base navigateUp directly, skipping the history walk in the override
                // above.
                super.navigateUp()
            }
        }
        return false
    }

    override fun onStart() {
        super.onStart()
        setStatusBar(null, null, BaseActivity.MODE_LIGHT)
    }

    override fun onFirstStart() {
        binding.button.setOnClickListener(NewsDetailListeners.RetryClick(this))
    }

    override fun getLayoutId(): Int {
        return app.resources6.R.layout.fragment_webview
    }

    override fun setupViews() {
    }
}
