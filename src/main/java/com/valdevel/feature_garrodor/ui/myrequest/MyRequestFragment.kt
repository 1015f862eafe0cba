/*
 * Shows the user's request history in a list backed by MyRequestViewModel. setupViews attaches
 * MyRequestStateObserver to the view model's LiveData, and loadRequests starts a LoadRequestsTask
 * through launchSafe, using the search box text. showLoading and updateEmptyState switch the swipe
 * spinner on and off, and updateEmptyState also chooses between the list and the empty layout. A
 * refresh menu item reloads the list. onContentLoaded opens a help URL whose format string depends
 * on the region.
 */
package com.valdevel.feature_garrodor.ui.myrequest

import adapters.CategoryClickListener
import app.garrodor.adapter.TicketAdapter
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import com.valdevel.component_base_feature.BaseAppFragment
import com.valdevel.feature_smartgov_lite.databinding.FragmentMyrequestBinding
import app.profile.ProfileStateBinder
import com.valdevel.feature_user.ui.profile.ProfileViewModel
import app.state.ViewBindingDelegate
import listeners.ResultListener
import myrequest.LoadRequestsTask
import myrequest.MyRequestAction
import app.ui.myrequest.MyRequestStateObserver
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel as koinViewModel
import app.region.RegionUtils
import app.files.DrawableIds as DrawableRes
import app.ids.LayoutIds
import app.resources3.StringResources
import kotlinx.coroutines.Job

/**
 * Fragment for displaying the user's request history
 */
class MyRequestFragment : BaseAppFragment(), CategoryClickListener {

    /**
     * Queued refresh callback on the main-thread handler. loadRequests and onDestroyView remove it
     * before it can run, so a later load or a destroyed view never receives a stale refresh.
     */
    var refreshRunnable: Runnable? = null
    val viewModel: MyRequestViewModel by inject()

    /**
     * Job of the load in progress. The refresh menu item cancels it before starting a new load.
     */
    var cancellable: Job? = null
    val handler = Handler(Looper.getMainLooper())
    val binding: FragmentMyrequestBinding by ViewBindingDelegate(FragmentMyrequestBinding::bind)
    private val profileViewModel: ProfileViewModel by koinViewModel()
    lateinit var adapter: TicketAdapter
    @JvmField var isLoading = false

    /**
     * Builds the help URL from a region-specific format string with the service string filled in.
     * It opens the URL only while the fragment still has a view, and region C has its own format
     * string.
     */
    override fun onContentLoaded() {
        view?.let {
            val helpUrl = if (RegionUtils.isRegionC()) {
                getString(
                    StringResources.feature_garrodor_bogor_create_request_services,
                    getString(StringResources.service)
                )
            } else {
                getString(
                    StringResources.feature_garrodor_create_request_services,
                    getString(StringResources.service)
                )
            }

            navigateToUri(Uri.parse(helpUrl), storePage = true)
        }
    }

    /**
     * Registers a ResultListener for results keyed by the pass_data string before navigation goes
     * ahead.
     */
    override fun onPreNavigate() {
        super.onPreNavigate()
        observeResult(
            getString(StringResources.pass_data),
            ResultListener(this, 4)
        )
    }

    override fun getLayoutId(): Int {
        return LayoutIds.fragment_myrequest
    }

    override fun initArguments() {
        // No arguments to initialize
    }

    override fun setupViews() {
        // State changes for requests go to MyRequestStateObserver, which follows this fragment's
        // lifecycle.
        viewModel.requestsLiveData.observe(this, MyRequestStateObserver(this))
    }

    fun loadRequests(isRefresh: Boolean) {
        // Drops any queued refresh first, so it cannot start a second load after this one.
        refreshRunnable?.let { handler.removeCallbacks(it) }
        val model = viewModel
        val text = binding.searchInput.text
        // The current search text goes into the task, so each load is filtered by what the user
        // typed.
        model.launchSafe(LoadRequestsTask(text, model, isRefresh, null))
    }

    override fun onNotSafe() {
        // Observes the profile view model's state and passes it to MyRequestAction.
        ProfileStateBinder.observeState(
            this,
            profileViewModel,
            MyRequestAction(this, 1)
        )
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // menu.add with only a title gives the item id 0, so a tap reaches the else branch of
        // onOptionsItemSelected and refreshes the list.
        menu.add(getString(StringResources.refresh))
            .setTitle(getString(StringResources.refresh))
            .setIcon(DrawableRes.ic_refresh)
            .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
    }

    override fun onDestroyView() {
        refreshRunnable?.let { handler.removeCallbacks(it) }
        // Touches the lazily created view model
        viewModel
        super.onDestroyView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Home navigates up. Any other item is the refresh entry: unless a banner is showing, it
        // cancels the running job, stops the spinner and reloads with isRefresh set.
        when (item.itemId) {
            android.R.id.home -> {
                navigateUp()
            }

            else -> {
                if (!isBannerShown) {
                    cancellable?.cancel()
                    binding.swipeRefresh.isRefreshing = false
                    loadRequests(isRefresh = true)
                }
            }
        }

        return false
    }

    override fun onStart() {
        super.onStart()
        setStatusBar(getString(StringResources.history), null, 0)
    }

    companion object

    fun showLoading() {
        binding.swipeRefresh.isRefreshing = true
    }

    /**
     * Called when data has arrived. It stops the spinner and redraws the list, then shows the
     * empty layout when viewModel.requests is empty; for example, 0 items shows the empty layout
     * and 3 items shows the list.
     */
    fun updateEmptyState() {
        binding.swipeRefresh.isRefreshing = false
        adapter.notifyDataSetChanged()

        if (viewModel.requests.size == 0) {
            binding.recyclerView.visibility = View.GONE
            (binding.emptyState.listEmptyLayout as LinearLayout).visibility = View.VISIBLE
        } else {
            binding.recyclerView.visibility = View.VISIBLE
            (binding.emptyState.listEmptyLayout as LinearLayout).visibility = View.GONE
        }
    }
}
