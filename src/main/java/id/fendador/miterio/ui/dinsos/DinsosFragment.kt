/*
 * Shows a web page in a WebView, taking its URL from the first item of a list the view model
 * loads. onNotSafe first calls loadWebContent, which shows the "choose service" error while url is
 * still empty. It then subscribes to introLiveData and starts ListLoader. When a ValueHolder
 * arrives, handleDinsosState stores the URL and loads again. loadWebContent and showError switch
 * between the loading, web view and error panels, and back navigation steps through the WebView
 * history before leaving the fragment.
 */
package id.fendador.miterio.ui.dinsos

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import com.valdevel.component_base_feature.BaseActivity
import com.valdevel.component_base_feature.BaseAppFragment
import app.state.BaseActionHolder as ViewState
import id.fendador.miterio.databinding.FragmentDinsosBinding
import id.fendador.miterio.ui.MiteRioViewModel
import app.files.NetworkUtils
import app.resources6.DrawableIds
import app.resources6.LayoutResources
import app.resources6.StringIds
import app.state.ToolbarScrollListener
import app.state.ViewBindingDelegate
import app.miterio.viewmodel.ListLoader
import app.market.MarketViewModelInitializer as MiteRioViewModelProvider
import app.state.ValueHolder
import com.valdevel.domain_miterio.data.MiteRioCommonDomainDao
import app.ui.listeners.DinsosListeners
import app.ui.listeners.PageWebViewClient

class DinsosFragment : BaseAppFragment() {
    private val handler = Handler(Looper.getMainLooper())
    /**
     * A null or empty value makes loadWebContent show the choose-service error instead of loading.
     */
    @JvmField var url: String? = null

    /**
     * SYNCHRONIZED lazy creates a single instance even if first accessed from several threads.
     */
    val viewModel: MiteRioViewModel by lazy(
        LazyThreadSafetyMode.SYNCHRONIZED,
        MiteRioViewModelProvider(this, null, null)
    )
    val binding: FragmentDinsosBinding by ViewBindingDelegate(FragmentDinsosBinding::bind)

    /**
     * Back first steps through the page history, so the fragment is left only when the WebView has
     * nothing to go back to.
     */
    override fun navigateUp() {
        if (binding.layoutContent.webView.canGoBack()) {
            binding.layoutContent.webView.goBack()
        } else {
            super.navigateUp()
        }
    }

    override fun getLayoutId(): Int {
        return LayoutResources.fragment_dinsos
    }

    override fun initArguments() {}


    override fun setupViews() {
    }

    override fun onNotSafe() {
        // This runs before the observer is set up, so unless url was already set, the
        // choose-service error shows until data arrives.
        loadWebContent()
        observeViewModel()
        binding.root.setOnScrollChangeListener(
            ToolbarScrollListener(
                this,
                getString(StringIds.dinsos_bandung),
                BaseActivity.MODE_TRANSPARENT_LIGHT
            )
        )
    }


    fun observeViewModel() {
        viewModel.introLiveData.observe(this, ::handleDinsosState)
        // The list is requested through launchSafe, and its result reaches handleDinsosState
        // through introLiveData.
        viewModel.launchSafe { ListLoader(viewModel)() }
    }

    private fun handleDinsosState(state: Any) {
        if (state is ValueHolder<*>) {
            // For a list [A, B], url becomes A.url. An empty list, a non-list value or a first
            // item of another type gives null, which leads to the choose-service error.
            url = ((state.value as? List<*>)?.firstOrNull() as? MiteRioCommonDomainDao)?.url
            loadWebContent()
        }
    }

    fun loadWebContent() {
        // isEmpty treats both null and "" as empty.
        if (TextUtils.isEmpty(url)) {
            showError(getString(StringIds.please_choose_service))
            return
        }

        if (NetworkUtils.isConnected(context)) {
            // Only the loading panel is visible while the page is requested.
            binding.layoutContent.loadingView.visibility = View.VISIBLE
            binding.layoutContent.webView.visibility = View.GONE
            binding.layoutContent.layoutError.visibility = View.GONE

            // url is a mutable property and cannot be smart-cast after the check above, so it is
            // read again through let.
            url?.let {
                binding.layoutContent.webView.settings.apply {
                    javaScriptEnabled = true
                    layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
                    builtInZoomControls = false
                    displayZoomControls = false
                    loadWithOverviewMode = true
                    useWideViewPort = true
                    domStorageEnabled = true
                    setSupportZoom(false)
                    // LOAD_NO_CACHE fetches the page from the network on every load.
                    cacheMode = WebSettings.LOAD_NO_CACHE
                }
                binding.layoutContent.webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
                binding.layoutContent.webView.webChromeClient = WebChromeClient()
                binding.layoutContent.webView.webViewClient = PageWebViewClient(this, 7)
                // History is cleared before loading, so navigateUp cannot go back to a previously
                // loaded URL.
                binding.layoutContent.webView.clearHistory()
                binding.layoutContent.webView.loadUrl(it)
            }
        } else {
            // A null message selects the no-connection image and text, with retry visible.
            showError(null)
        }
    }

    override fun onDestroyView() {
        binding.layoutContent.webView?.stopLoading()
        super.onDestroyView()
    }

    /**
     * Home calls the parent navigateUp directly and skips the WebView history step. The method
     * always returns false.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            super.navigateUp()
        }
        return false
    }

    override fun onStart() {
        super.onStart()
        detachToolbarRule()
        setStatusBar(null, null, BaseActivity.MODE_TRANSPARENT_LIGHT)
    }

    /**
     * With a null or empty message, this shows the no-connection image and default text with
     * retry. With any other message, it shows the failed image and that text. Retry is hidden only
     * when the message equals please_choose_service, because retrying cannot supply a URL.
     */
    private fun showError(message: String?) {
        var mMsg = message
        var mImg = DrawableIds.img_action_no_connection
        var mErrorMessage: String? = getString(StringIds.error_message_no_internet)
        binding.layoutContent.btnRetry.visibility = View.VISIBLE

        if (!TextUtils.isEmpty(mMsg)) {
            mImg = DrawableIds.img_action_failed
            mErrorMessage = mMsg

            if (mMsg == getString(StringIds.please_choose_service)) {
                binding.layoutContent.btnRetry.visibility = View.GONE
            }
        }

        binding.layoutContent.ivError.setImageResource(mImg)
        binding.layoutContent.tvErrorMessage.text = mErrorMessage

        binding.layoutContent.loadingView.visibility = View.GONE
        binding.layoutContent.webView.visibility = View.GONE
        binding.layoutContent.layoutError.visibility = View.VISIBLE
    }

    override fun onFirstStart() {
        // The retry listener is attached once, in onFirstStart.
        binding.layoutContent.btnRetry.setOnClickListener(DinsosListeners.RetryClick(this))
    }

}
