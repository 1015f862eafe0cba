/*
 * Shows a clinic web page whose address comes from a JSON record left in preferences, with a
 * no-connection layout when offline. onNotSafe reads the record, deletes it, parses it with Gson
 * into commonDomainDao, and then either leaves the screen when nothing parsed or configures the
 * WebView and loads the record's url. navigateUp steps back through the WebView history before
 * leaving, while the toolbar home item leaves directly. Any load in progress is stopped when the
 * view is destroyed.
 */
package id.fendador.miterio.ui.clinic

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.MenuItem
import android.view.View.GONE
import android.view.View.VISIBLE
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import app.config2.PrefsUtil
import app.files.NetworkUtils
import app.resources6.LayoutResources
import app.resources6.StringIds
import app.state.ToolbarScrollListener
import app.state.ViewBindingDelegate
import app.ui.listeners.ClinicListeners
import app.ui.listeners.PageWebViewClient
import com.valdevel.component_base_feature.BaseActivity
import com.valdevel.component_base_feature.BaseAppFragment
import com.valdevel.core.ValdevelApp
import com.valdevel.domain_miterio.data.MiteRioCommonDomainDao
import id.fendador.miterio.databinding.FragmentClinicBinding

class ClinicFragment : BaseAppFragment() {

    /**
     * Stays null when the preference is missing, empty or unparsable, and then onNotSafe leaves
     * the screen.
     */
    private var commonDomainDao: MiteRioCommonDomainDao? = null

    val binding by ViewBindingDelegate(FragmentClinicBinding::bind)

    companion object {}

    override fun initArguments() {
    }

    override fun setupViews() {

    }

    override fun onFirstStart() {
        binding.layoutContent.btnRetry.setOnClickListener(ClinicListeners.RetryClick(this))
    }

    override fun onStart() {
        super.onStart()
        detachToolbarRule()
        setStatusBar(null, null, BaseActivity.MODE_TRANSPARENT_LIGHT)
    }

    override fun onNotSafe() {
        var webhubJsonData = PrefsUtil.getPreference("MITERIO_SELECT_WEBHUB")
        // Removed right after reading, so the record is consumed once; a later onNotSafe finds
        // nothing and keeps whatever an earlier call parsed.
        PrefsUtil.removePreference("MITERIO_SELECT_WEBHUB")
        if (!TextUtils.isEmpty(webhubJsonData)) {
            try {
                // A parse failure is swallowed and leaves the field unchanged, so a bad record on
                // the first call ends in the navigateUp branch below.
                commonDomainDao = ValdevelApp.gson.fromJson(webhubJsonData, MiteRioCommonDomainDao::class.java) as MiteRioCommonDomainDao
            } catch (e: Exception) {
            }
        }
        binding.scrollView.setOnScrollChangeListener(
            ToolbarScrollListener(
                this,
                getString(StringIds.clinic_bandung),
                BaseActivity.MODE_TRANSPARENT_LIGHT)
        )
        if (commonDomainDao == null) {
            // Calls the base navigation directly, bypassing this class's WebView history check.
            super.navigateUp()
        }
        else if (NetworkUtils.isNetworkAvailable(getContext())) {
            binding.layoutContent.progressBar.setVisibility(VISIBLE)
            binding.layoutContent.layoutNoConnection.setVisibility(GONE)

            // JavaScript, DOM storage and automatic window opening are enabled and zoom is turned
            // off, with the page laid out on a wide viewport scaled to fit.
            binding.layoutContent.webView.getSettings().apply {
                javaScriptEnabled = true
                layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
                builtInZoomControls = false
                displayZoomControls = false
                setJavaScriptCanOpenWindowsAutomatically(true)
                useWideViewPort = true
                loadWithOverviewMode = true
                domStorageEnabled = true
                setSupportZoom(false)
                cacheMode = 2
            }

            binding.layoutContent.webView.setLayerType(1, null)
            binding.layoutContent.webView.setWebChromeClient(WebChromeClient())
            binding.layoutContent.webView.setWebViewClient(PageWebViewClient(this, 6))
            // The !! cannot throw here because the null case took the first branch.
            binding.layoutContent.webView.loadUrl(commonDomainDao!!.url)
        } else {
            // Offline, the WebView is hidden and nothing is loaded.
            binding.layoutContent.webView.setVisibility(GONE)
            binding.layoutContent.layoutNoConnection.setVisibility(VISIBLE)
        }
    }

    override fun navigateUp() {
        // Back goes to the previous page while there is history; only from the first page does it
        // leave the fragment.
        if (binding.layoutContent.webView.canGoBack()) {
            binding.layoutContent.webView.goBack()
        } else {
            super.navigateUp()
        }
    }

    override fun onDestroyView() {
        if (binding.layoutContent.webView != null) {
            // Stops any page load still running so it does not continue after the view is
            // destroyed.
            binding.layoutContent.webView.stopLoading()
        }
        super.onDestroyView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Uses the base navigation, so the home item leaves at once even when the WebView has
            // pages to go back to.
            super.navigateUp()
        }
        return false
    }

    override fun getLayoutId(): Int {
        return LayoutResources.fragment_clinic
    }
}
