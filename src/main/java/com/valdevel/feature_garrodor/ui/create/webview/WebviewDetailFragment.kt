/*
 * Shows a web page for an item passed in through a stored preference, and uses the page's own
 * history for back navigation before the screen closes. onNotSafe reads the item as JSON, deletes
 * the preference, and stops if no item is known. When the device is online it sets up the WebView,
 * loads the item's url and hides the no-connection view. When offline it only switches the two
 * views. onDestroyView takes any runnable held in pendingRunnable off the main-thread handler and
 * stops the page load, and a granted permission for request 127 starts a download.
 */
package com.valdevel.feature_garrodor.ui.create.webview

import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import app.config2.PrefsUtil
import app.files.NetworkUtils
import app.resources6.LayoutResources as LayoutIds
import app.state.ViewBindingDelegate
import app.ui.listeners.FragmentDownloadListener
import app.ui.listeners.WebviewDetailListeners
import app.ui.listeners.PageWebViewClient
import app.ui.listeners.WebviewLauncher
import androidx.fragment.app.Fragment
import co.id.valdevel.domain_garrodor.data.WebviewCommonDomainDao
import com.valdevel.component_base_feature.BaseActivity
import com.valdevel.component_base_feature.BaseAppFragment
import com.valdevel.core.ValdevelApp
import com.valdevel.feature_utils.databinding.FragmentWebviewBinding

class WebviewDetailFragment : BaseAppFragment() {

    val binding by ViewBindingDelegate(FragmentWebviewBinding::bind)
    @JvmField val handler = Handler(Looper.getMainLooper())
    private var webhubDao: WebviewCommonDomainDao? = null
    @JvmField var pendingRunnable: Runnable? = null

    override fun getLayoutId(): Int = LayoutIds.fragment_webview

    override fun initArguments() {
    }

    override fun navigateUp() {
        // Back steps through the page history first, and only leaves the screen once there is
        // nothing left to go back to.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            super.navigateUp()
        }
    }

    override fun onNotSafe() {
        val json = PrefsUtil.getPreference("WEBVIEW_SELECT_WEBHUB")
        // The preference is deleted right after it is read, so it is used once. A later call finds
        // it empty and keeps whatever webhubDao already holds.
        PrefsUtil.removePreference("WEBVIEW_SELECT_WEBHUB")
        if (!TextUtils.isEmpty(json)) {
            try {
                webhubDao = ValdevelApp.gson.fromJson(json, WebviewCommonDomainDao::class.java)
            } catch (e: Exception) {
                // an unreadable value keeps the current selection
            }
        }

        // This is null only when no earlier call parsed an item and this call found none or could
        // not parse it.
        if (webhubDao == null) {
            super.navigateUp()
            return
        }

        val title = webhubDao!!.name
        setStatusBar(title, null, BaseActivity.MODE_LIGHT)

        // Offline, the WebView is never set up or loaded, so only the no-connection view and its
        // retry button are visible.
        if (NetworkUtils.isConnected(context)) {
            binding.webView.settings.apply {
                javaScriptEnabled = true
                layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
                builtInZoomControls = false
                displayZoomControls = false
                javaScriptCanOpenWindowsAutomatically = true
                useWideViewPort = true
                loadWithOverviewMode = true
                domStorageEnabled = true
                setSupportZoom(false)
                // LOAD_NO_CACHE makes every load go to the network instead of using cached copies.
                cacheMode = WebSettings.LOAD_NO_CACHE
            }

            binding.webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
            binding.webView.webChromeClient = WebChromeClient()
            binding.webView.webViewClient = PageWebViewClient(this, 0)

            binding.webView.setDownloadListener(
                FragmentDownloadListener(this, 0)
            )

            // The progress bar is shown before loadUrl, so it is already visible while the page
            // starts loading.
            binding.progressBar.visibility = View.VISIBLE
            binding.webView.loadUrl(webhubDao!!.url)
            binding.webView.visibility = View.VISIBLE
            binding.noConnectionView.visibility = View.GONE
        } else {
            binding.webView.visibility = View.GONE
            binding.noConnectionView.visibility = View.VISIBLE
        }
    }

    override fun setupViews() {
    }

    override fun onStart() {
        super.onStart()
        // Each start resets the status bar with a null title, while onNotSafe sets the item's name
        // as the title.
        setStatusBar(null, null, BaseActivity.MODE_LIGHT)
    }

    override fun onDestroyView() {
        // Removing the queued runnable keeps it from running after the view and its binding are
        // gone.
        pendingRunnable?.let { handler.removeCallbacks(it) }
        binding.webView?.stopLoading()
        super.onDestroyView()
    }

    @Suppress("deprecation")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only request 127 is handled. A download starts only when no result is denied, e.g.
        // [GRANTED, DENIED] gives denyCount 1 and no download, while an empty result array gives 0
        // and does start it.
        if (requestCode == 127) {
            var denyCount = 0
            for (result in grantResults.indices) {
                if (grantResults[result] != PackageManager.PERMISSION_GRANTED) {
                    denyCount++
                }
            }
            if (denyCount == 0) {
                startDownload(null, null)
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Home calls super.navigateUp directly, so it skips the WebView history walk in this
        // class's navigateUp. Every item returns false.
        if (item.itemId == android.R.id.home) {
            super.navigateUp()
        }
        return false
    }

    override fun onFirstStart() {
        binding.button.setOnClickListener(
            WebviewDetailListeners.RetryClick(this)
        )
    }

    companion object {
        /** Opens [webviewCommonDomain]'s page on this screen. */
        @JvmStatic
        fun openWebview(fragment: Fragment, webviewCommonDomain: WebviewCommonDomainDao) =
            WebviewLauncher.openWebview(fragment, webviewCommonDomain)
    }
}
