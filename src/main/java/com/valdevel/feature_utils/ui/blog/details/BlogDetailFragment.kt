/*
 * Shows one blog post in a WebView. initArguments builds the page address from the post id and
 * slug passed in the arguments, and onNotSafe configures the WebView and loads that address.
 * Navigation inside the page goes through shouldOverrideUrl, which sends share links to outside
 * apps and loads other addresses in place. hideWebElements hides parts of the loaded page. Back
 * navigation walks the WebView history before leaving the screen, and onDestroyView cancels any
 * callback queued on the main-thread handler and stops loading.
 */
package com.valdevel.feature_utils.ui.blog.details

import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.webkit.WebSettings
import blog.BlogWebChromeClient
import com.valdevel.component_base_feature.BaseActivity
import com.valdevel.component_base_feature.BaseAppFragment
import com.valdevel.feature_utils.databinding.FragmentWebviewBinding
import app.state.ViewBindingDelegate
import app.config2.PrefsUtil
import app.ui.listeners.BlogDetailListeners
import app.ui.listeners.PageWebViewClient
import app.ui.listeners.FragmentDownloadListener
import app.resources8.LayoutResourceIds
import app.resources8.StringIds

open class BlogDetailFragment : BaseAppFragment() {

    /**
     * Stays null unless initArguments received a positive post id; onNotSafe loads it only when it
     * is set.
     */
    @JvmField
    var pageUrl: String? = null

    @JvmField
    val blogApiUrl = "portal.example/api/taxpayer/blog/id/"
    @JvmField
    val blogReadUrl = "portal.example/blog/read/"
    /**
     * Removed from handler in onDestroyView so that a queued run cannot touch the view after it is
     * gone.
     */
    @JvmField
    var pendingCallback: Runnable? = null
    @JvmField
    val handler = Handler(Looper.getMainLooper())
    private val domain = "api.portal.example"

    val binding by ViewBindingDelegate(FragmentWebviewBinding::bind)

    override fun navigateUp(){
        // Goes back a page while the WebView has history, so the back action leaves the fragment
        // only from the first loaded page.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            super.navigateUp()
        }
    }

    override fun initArguments() {
        // A missing id reads as -1, so only ids above zero build an address.
        val blogId= requireArguments().getInt(getString(StringIds.pass_id),-1)
        val slug= requireArguments().getString(getString(StringIds.pass_data))
        if (blogId > 0) {
            // The slug is required once the id is valid, and spaces become hyphens: id 42 with
            // slug "tax tips" yields the path blog/read/42/tax-tips appended to the base address.
            val slugNew = slug!!.replace(" ", "-")
            // A configured base address takes precedence over the built-in one; it must end with a
            // slash because the path is joined to it directly.
            var baseUrl = PrefsUtil.getPreference("URL_TARGET_FENDADOR_URL")
            if (TextUtils.isEmpty(baseUrl)) {
                // no configured target, fall back to the site of the build flavor
                baseUrl = if ("prod" == "dev") {
                    "https://test.portal.example/"
                } else if ("prod" == "demo") {
                    "https://demo.portal.example/"
                } else {
                    "https://portal.example/"
                }
            }
            pageUrl = baseUrl + "blog/read/" + blogId + "/" + slugNew
        }
    }

    override fun onNotSafe() {
        if(TextUtils.isEmpty(pageUrl)) {
            super.navigateUp()
        }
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
        // The no-cache mode makes every load fetch from the network, so reopening a post shows
        // current content.
        webSettings.cacheMode = WebSettings.LOAD_NO_CACHE
        binding.webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)

        binding.webView.webChromeClient = BlogWebChromeClient(this, 0)
        binding.webView.webViewClient = PageWebViewClient(this, 2)
        binding.webView.setDownloadListener(FragmentDownloadListener(this, 1))

        binding.progressBar.visibility = View.VISIBLE
        pageUrl?.run {
            binding.webView.loadUrl(this)
        }
    }

    override fun onDestroyView() {
        try{
            // Removing the queued callback and stopping the load are wrapped so that a failure
            // here never prevents super.onDestroyView from running.
            pendingCallback?.run {
                handler.removeCallbacks(this)
            }
            if(binding.webView!=null) {
                binding.webView.stopLoading()
            }
        }catch (e:Exception){}
        super.onDestroyView()
    }


    override fun onStart() {
        super.onStart()
        // Shows the toolbar with no title in light mode each time the fragment starts.
        showToolbar(null, null, BaseActivity.MODE_LIGHT)
    }

    fun openExternalIntent(url: String?){
        // Null or empty addresses are ignored; anything else goes to whichever app handles
        // ACTION_VIEW for it.
        if (!TextUtils.isEmpty(url)) {
            val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            startActivity(browserIntent)
        }
    }

    override fun onFirstStart() {
        binding.rootLayout.setOnClickListener(BlogDetailListeners.ReloadClick(this))
    }

    override fun getLayoutId() = LayoutResourceIds.fragment_webview

    override fun setupViews() {}

    companion object {
        // true when the url was handled here instead of by the web view
        @JvmStatic
        fun BlogDetailFragment.shouldOverrideUrl(url: String?): Boolean {
            // Empty input counts as handled. Share links for WhatsApp, Facebook, LinkedIn and
            // Twitter open outside through openExternalIntent and return true. Addresses
            // containing domain also return true without being loaded. Any other address is loaded
            // into this WebView and returns false.
            val blocked = if (TextUtils.isEmpty(url))
                true
            else{
                if(url!!.startsWith("whatsapp://")){
                    openExternalIntent(url)
                    true
                } else if (url.contains("facebook.com/sharer")) {
                    openExternalIntent(url)
                    true
                } else if (url.contains("linkedin.com/shareArticle")) {
                    openExternalIntent(url)
                    true
                } else if (url.contains("twitter.com/intent")) {
                    openExternalIntent(url)
                    true
                } else if (!url.contains(domain)) {
                    binding.webView.loadUrl(url)
                    false
                } else true
            }
            return  blocked
        }

        @JvmStatic
        fun BlogDetailFragment.hideWebElements() {
            // Each script is sent in a separate call, so a page that lacks one element still
            // receives the other calls; the catch covers only exceptions raised on the Kotlin
            // side.
            try {
                binding.webView.evaluateJavascript(
                    "document.getElementById('navbar_menu_detail_blog').style.display='none';",
                    null
                )
                binding.webView.evaluateJavascript(
                    "document.getElementById('home-section6').style.display='none';",
                    null
                )
                binding.webView.evaluateJavascript(
                    "document.getElementsByClassName('blog-tag-wrapper')[0].style.display='none';",
                    null
                )
            } catch (e: java.lang.Exception) {}
        }
    }
}
