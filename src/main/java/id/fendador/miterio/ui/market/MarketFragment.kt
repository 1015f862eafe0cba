/*
 * Shows market commodity prices, with a spinner to filter them by market. Loading starts with the
 * market list: loadMarkets observes serviceLiveData and launches VillageListLoader, and
 * handleMarketState fills the spinner from viewModel.serviceList with an "all" entry in front.
 * Each spinner choice, and the first fill itself, goes through filterMarkets, which observes
 * opdLiveData and launches FilteredCommodityLoader with the chosen id. handleCommodityState then
 * shows viewModel.opdList in the RecyclerView. Both handlers share showError and showContent,
 * which switch between the progress bar, the content layout and the error container.
 */
package id.fendador.miterio.ui.market

import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import app.state.ErrorEvent
import app.state.LoadingState
import app.state.ValueHolder
import app.callbacks.ScrollChangeListener
import app.home.ui.MarketPriceAdapter2 as MarketAdapter
import app.market.MarketStateHandler
import app.market.MarketViewModelInitializer
import app.miterio.viewmodel.FilteredCommodityLoader
import app.miterio.viewmodel.VillageListLoader
import app.state.ViewBindingDelegate
import app.ui.listeners.MarketListeners
import com.valdevel.component_base_feature.BaseActivity
import com.valdevel.component_base_feature.BaseAppFragment
import com.valdevel.domain_miterio.data.MiteRioMarketDomainDao
import id.fendador.miterio.databinding.FragmentMarketBinding
import id.fendador.miterio.ui.MiteRioViewModel

class MarketFragment : BaseAppFragment() {

    /**
     * Null until the first commodity value arrives; after that the same adapter is reused for
     * every later value.
     */
    var marketAdapter: MarketAdapter? = null
    var selectedFilter: String? = null
    val binding: FragmentMarketBinding by ViewBindingDelegate(FragmentMarketBinding::bind)
    /**
     * Built under a lock on first access by MarketViewModelInitializer; the same instance backs
     * both loaders and both lists.
     */
    val viewModel: MiteRioViewModel by lazy(
        LazyThreadSafetyMode.SYNCHRONIZED,
        MarketViewModelInitializer(this, null, null)
    )

    override fun initArguments() {
    }


    override fun onNotSafe() {
        // Only the market list is fetched here; prices are first requested from handleMarketState,
        // once the spinner has entries.
        loadMarkets()
        binding.scrollView.setOnScrollChangeListener(ScrollChangeListener(this, 29))
    }


    fun loadMarkets() {
        // MarketStateHandler receives each value of serviceLiveData while this fragment's
        // lifecycle is active.
        viewModel.serviceLiveData.observe(this, MarketStateHandler(this, 1))
        viewModel.launchSafe { VillageListLoader(viewModel)() }
    }

    fun filterMarkets() {
        // position 0 of the spinner stands for all entries
        var selectedId = "semua"
        // Shifts the spinner position past the leading "all" entry: position 0 gives -1, and
        // position 3 gives serviceList index 2.
        val pos = binding.filterSpinner.selectedItemPosition - 1
        if (pos != -1) {
            // This assumes the spinner entries after the first follow serviceList order exactly
            // and are MiteRioMarketDomainDao items. Otherwise the cast fails.
            val selectedObject = viewModel.serviceList[pos] as MiteRioMarketDomainDao
            selectedId = "${selectedObject.id}"
        }
        // Commodity results come on opdLiveData, a separate stream from the market list, with its
        // own handler instance.
        viewModel.opdLiveData.observe(this, MarketStateHandler(this, 0))
        viewModel.launchSafe {
            // selectedId is either the literal "semua" or a market id turned into text; the first
            // argument is passed as false.
            FilteredCommodityLoader(
                false,
                viewModel,
                selectedId
            )()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                navigateUp()
            }
        }
        // Returning false lets other menu handlers still see the item, even after home has
        // navigated up.
        return false
    }

    override fun onStart() {
        super.onStart()
        detachToolbarRule()
        setStatusBar(null, null, BaseActivity.MODE_TRANSPARENT_LIGHT)
    }


    /**
     * Only the retry button is wired here, once; the spinner listener is set again each time the
     * market list arrives.
     */
    override fun onFirstStart() {
        (binding.errorLayout.retryButton as Button).setOnClickListener(MarketListeners.RetryClick(this))
    }


    fun showError(errorMessage: String?) {
        // These defaults cover a null or empty message: the no-connection icon and text, with
        // retry visible.
        var iconResId = app.resources6.R.drawable.img_action_no_connection
        var displayError: String? = getString(app.resources6.R.string.error_message_no_internet)
        (binding.errorLayout.retryButton as Button).visibility =
            View.VISIBLE
        // A real message switches to the failure icon and shows the message text itself.
        if (!TextUtils.isEmpty(errorMessage)) {
            iconResId = app.resources6.R.drawable.img_action_failed
            displayError = errorMessage
            // The comparison is exact, so only that very string hides retry; any other message
            // keeps the button visible.
            if (errorMessage == getString(app.resources6.R.string.please_choose_service))
                (binding.errorLayout.retryButton as Button).visibility = View.GONE
        }
        (binding.errorLayout.errorIcon as ImageView).setImageResource(iconResId)
        binding.errorLayout.progressBar.visibility =
            View.GONE
        binding.errorLayout.messageText.text = displayError
        // Content and both progress bars are hidden, so only the error container remains.
        binding.contentLayout.visibility = View.GONE
        binding.progressBar.visibility = View.GONE
        (binding.errorLayout.errorContainer as LinearLayout).visibility =
            View.VISIBLE
    }

    /** The markets for the filter: "all" first, then each market by name; a choice loads its prices. */
    fun handleMarketState(state: Any) {
        when (state) {
            is LoadingState -> binding.progressBar.visibility = View.VISIBLE
            is ValueHolder<*> -> {
                // Index 0 is the "all" label, so spinner position n maps to serviceList index n-1,
                // as filterMarkets expects.
                val names = arrayListOf(getString(app.resources6.R.string.market_all))
                viewModel.serviceList.forEach { names.add("${(it as MiteRioMarketDomainDao).namapasar}") }
                binding.filterSpinner.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item, names)
                binding.filterSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                    // Every selection reloads prices for the chosen market.
                    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) = filterMarkets()
                    override fun onNothingSelected(parent: AdapterView<*>?) {}
                }
                // Loads prices for the current selection at once, without waiting for a selection
                // event.
                filterMarkets()
            }
            is ErrorEvent -> showError(state.throwable?.message)
            else -> showError(null)
        }
    }

    /** The prices of the chosen market(s), with the date they were published. */
    fun handleCommodityState(state: Any) {
        when (state) {
            is LoadingState -> binding.progressBar.visibility = View.VISIBLE
            is ValueHolder<*> -> {
                // The adapter wraps viewModel.opdList and the layout manager is set only on the
                // first value; later values just notify the existing adapter.
                if (marketAdapter == null) {
                    marketAdapter = MarketAdapter(viewModel.opdList)
                    binding.rvMarket.layoutManager = LinearLayoutManager(context)
                    binding.rvMarket.adapter = marketAdapter
                }
                marketAdapter?.notifyDataSetChanged()
                // The date comes from the first entry; with an empty list or a null tanggal, the
                // text is set to null and the info line stays empty.
                binding.tvMarketInfo.text = viewModel.opdList.firstOrNull()?.tanggal?.let {
                    getString(app.resources6.R.string.market_info_desc_with_date, it)
                }
                showContent()
            }
            is ErrorEvent -> showError(state.throwable?.message)
            else -> showError(null)
        }
    }

    /**
     * Counterpart to showError: shows the content and hides the progress bar and the error
     * container.
     */
    fun showContent() {
        binding.contentLayout.visibility = View.VISIBLE
        binding.progressBar.visibility = View.GONE
        (binding.errorLayout.errorContainer as LinearLayout).visibility =
            View.GONE
    }

    override fun getLayoutId(): Int {
        return app.resources6.R.layout.fragment_market
    }

    override fun setupViews() {
    }
}
