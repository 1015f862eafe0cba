/*
 * Shows one stored webhub entry in a WebView. onNotSafe takes the entry's JSON from the
 * MITERIO_SELECT_WEBHUB preference and deletes it. With no entry, the screen navigates up; with an
 * entry, it sets the title and either configures the WebView and loads the URL or shows the
 * no-connection view. The retry button on that view is wired in onFirstStart. Back navigation
 * steps through the WebView's history before leaving, and onDestroyView cancels a pending
 * scriptRunnable and stops loading.
 */
package id.fendador.miterio.ui.webhub

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import app.resources6.LayoutResources
import com.valdevel.component_base_feature.BaseActivity
import com.valdevel.component_base_feature.BaseAppFragment
import com.valdevel.core.ValdevelApp
import com.valdevel.domain_miterio.data.MiteRioCommonDomainDao
import app.files.NetworkUtils
import app.tasks.ScriptRunnable
import app.config2.PrefsUtil
import app.state.ViewBindingDelegate
import app.ui.listeners.WebhubDetailListeners
import app.ui.listeners.PageWebViewClient
import app.ui.listeners.FragmentDownloadListener
import com.valdevel.feature_utils.databinding.FragmentWebviewBinding

class WebhubDetailFragment : BaseAppFragment() {

    /**
     * Set only in onNotSafe, from the preference, and stays null when parsing fails.
     */
    private var selectedWebhub: MiteRioCommonDomainDao? = null
    val binding by ViewBindingDelegate(FragmentWebviewBinding::bind)
    /**
     * When set, it is removed from mainHandler in onDestroyView, so it cannot run against a
     * destroyed view.
     */
    var scriptRunnable: ScriptRunnable? = null

    companion object {}

    override fun navigateUp() {
        // Steps back through the WebView history first; the fragment is left only once there is
        // nothing to go back to.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            super.navigateUp()
        }
    }

    override fun initArguments() {
        
    }

    override fun onNotSafe() {
        // The selected webhub is consumed once it has been read.
        val rawWebhub = PrefsUtil.getPreference("MITERIO_SELECT_WEBHUB")
        // The key is removed before parsing, so even a malformed value is consumed. A later open
        // without a fresh value navigates straight up.
        PrefsUtil.removePreference("MITERIO_SELECT_WEBHUB")
        if (!TextUtils.isEmpty(rawWebhub)) {
            try {
                selectedWebhub = ValdevelApp.gson.fromJson(rawWebhub, MiteRioCommonDomainDao::class.java)
            } catch (e: Exception) {
            }
        }

        if (selectedWebhub == null) {
            super.navigateUp()
        } else {
            setStatusBar(selectedWebhub!!.name, null, BaseActivity.MODE_LIGHT)

            // Connectivity is checked only here. Losing the connection after loading does not
            // switch views.
            if (NetworkUtils.isConnected(context)) {
                val webSettings: WebSettings = binding.webView.settings
                // Together with the lines below: scripts and DOM storage are on, the wide viewport
                // and overview mode fit the page to the screen width, zoom is off, and
                // LOAD_NO_CACHE always fetches from the network.
                webSettings.javaScriptEnabled = true
                webSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
                webSettings.builtInZoomControls = false
                webSettings.displayZoomControls = false
                webSettings.javaScriptCanOpenWindowsAutomatically = true
                webSettings.useWideViewPort = true
                webSettings.loadWithOverviewMode = true
                webSettings.domStorageEnabled = true
                webSettings.setSupportZoom(false)
                webSettings.cacheMode = WebSettings.LOAD_NO_CACHE
                // Renders the WebView in a software layer instead of hardware acceleration.
                binding.webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
                binding.webView.webChromeClient = WebChromeClient()
                // The page client and the download listener both receive this fragment and are
                // given codes 9 and 3.
                binding.webView.webViewClient = PageWebViewClient(this, 9)
                binding.webView.setDownloadListener(FragmentDownloadListener(this, 3))
                binding.progressBar.visibility = View.VISIBLE
                binding.webView.loadUrl(selectedWebhub!!.url)
                binding.webView.visibility = View.VISIBLE
                binding.noConnectionView.visibility = View.GONE
            } else {
                binding.webView.visibility = View.GONE
                binding.noConnectionView.visibility = View.VISIBLE
            }
        }
    }

    override fun onDestroyView() {
        if (scriptRunnable != null) {
            mainHandler.removeCallbacks(scriptRunnable!!)
        }
        // The view is checked for null before loading is stopped.
        if (binding.webView != null) {
            binding.webView.stopLoading()
        }
        super.onDestroyView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar home button leaves at once through super.navigateUp and skips the
            // WebView history. The method always returns false.
            android.R.id.home -> super.navigateUp()
        }
        return false
    }
    
    override fun onStart() {
        super.onStart()
        // On every start, clears the status bar title and subtitle and sets light mode.
        setStatusBar(null, null, BaseActivity.MODE_LIGHT)
    }

    override fun onFirstStart() {
        binding.button.setOnClickListener(WebhubDetailListeners.RetryClick(this))
    }

    override fun getLayoutId(): Int {
        return LayoutResources.fragment_webview
    }

    override fun setupViews() {

    }

}
