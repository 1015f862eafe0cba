/*
 * Shows the FAQ page in a WebView. onNotSafe configures the WebView the same way as for blog
 * posts, attaches a plain WebChromeClient and a PageWebViewClient, and loads a fixed address
 * chosen by build flavor. onDestroyView stops any load in progress, and onStart titles the
 * toolbar.
 */
package com.valdevel.feature_utils.ui.faq

import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import com.valdevel.component_base_feature.BaseAppFragment
import com.valdevel.feature_utils.databinding.FragmentWebviewBinding
import app.state.ViewBindingDelegate
import app.ui.listeners.FaqListeners
import app.ui.listeners.PageWebViewClient
import app.resources8.LayoutResourceIds
import app.resources8.StringIds

class FaqFragment : BaseAppFragment() {
    val binding by ViewBindingDelegate(FragmentWebviewBinding::bind)

    /**
     * Takes no arguments; the address is fixed in onNotSafe.
     */
    override fun initArguments() {

    }

    override fun onNotSafe() {
        val webSettings = binding.webView.settings
        webSettings.javaScriptEnabled = true
        webSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
        webSettings.builtInZoomControls = false
        webSettings.displayZoomControls = false
        webSettings.javaScriptCanOpenWindowsAutomatically = true
        webSettings.useWideViewPort = true
        webSettings.loadWithOverviewMode = true
        webSettings.domStorageEnabled = true
        webSettings.setSupportZoom(false)
        // Pages always come from the network rather than from the cache.
        webSettings.cacheMode = WebSettings.LOAD_NO_CACHE
        binding.webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)

        binding.webView.webChromeClient = WebChromeClient()
        binding.webView.webViewClient = PageWebViewClient(this, 3)

        binding.progressBar.visibility = View.VISIBLE
        // dev and demo flavors use the test site
        val pageUrl = if(!("prod" == "dev") && !("prod" == "demo")) {
            "https://portal.example/faq"
        }else{
            "https://test.portal.example/faq"
        }
        binding.webView.loadUrl(pageUrl)
    }

    override fun onDestroyView() {
        // The load is stopped before super.onDestroyView, so the WebView does not keep working for
        // a view that is being torn down.
        if(binding.webView!=null) {
            binding.webView.stopLoading()
        }
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        val title = getString(StringIds.faq)
        showToolbar(title, null, 0)
    }

    override fun onFirstStart() {
        // A tap on the root layout reloads through FaqListeners.ReloadClick.
        binding.rootLayout.setOnClickListener(FaqListeners.ReloadClick(this))
    }

    override fun getLayoutId() = LayoutResourceIds.fragment_webview

    override fun setupViews() {}

}
