/*
 * Shows the terms and conditions page in a WebView under a titled toolbar. onNotSafe configures
 * the WebView, gives PageWebViewClient this fragment, makes the progress bar visible and loads the
 * page. onFirstStart wires the reload button, and onDestroyView stops any load still running.
 */
package com.valdevel.feature_utils.ui.termCondition

import android.annotation.SuppressLint
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import app.state.ViewBindingDelegate
import app.ui.listeners.TermConditionListeners
import app.ui.listeners.PageWebViewClient
import com.valdevel.component_base_feature.BaseAppFragment
import com.valdevel.feature_utils.R
import com.valdevel.feature_utils.databinding.FragmentWebviewBinding

class TermConditionFragment : BaseAppFragment() {

    val binding by ViewBindingDelegate(FragmentWebviewBinding::bind)

    override fun setupViews() {}

    override fun getLayoutId(): Int = R.layout.fragment_webview

    override fun onStart() {
        super.onStart()

        showToolbar(getString(R.string.term_and_condition), null, 0)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onNotSafe() {
        binding.webView.apply {
            settings.apply {
                javaScriptEnabled = true
                layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
                builtInZoomControls = false
                displayZoomControls = false
                javaScriptCanOpenWindowsAutomatically = true
                useWideViewPort = true
                loadWithOverviewMode = true
                domStorageEnabled = true
                setSupportZoom(false)
                // Caching is off, so every load fetches the page from the network again.
                cacheMode = WebSettings.LOAD_NO_CACHE
            }

            setLayerType(View.LAYER_TYPE_SOFTWARE, null)
            webChromeClient = WebChromeClient()
            webViewClient = PageWebViewClient(this@TermConditionFragment, 4)
        }
        binding.progressBar.visibility = View.VISIBLE
        // The build environment is fixed at compile time
        val url = when ("prod") {
            "dev" -> getString(R.string.term_and_condition_url_test)
            "demo" -> getString(R.string.term_and_condition_url_demo)
            else -> getString(R.string.term_and_condition_url_prod)
        }
        // The when subject is the constant "prod", so the else branch always runs and the
        // production URL string is the one loaded.
        binding.webView.loadUrl(url)
    }

    override fun onFirstStart() {
        // The button gets a ReloadClick listener that holds this fragment.
        binding.button.setOnClickListener(TermConditionListeners.ReloadClick(this))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This runs after super.onDestroyView(), and any exception thrown while stopping the load
        // is swallowed.
        try {
            if (binding.webView != null) {
                binding.webView.stopLoading()
            }
        } catch (e: Exception) {
        }
    }

    override fun initArguments() {}

}
