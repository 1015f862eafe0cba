/*
 * Shows the service categories of the area saved under the "SELECTED_AREA" preference, with a
 * search field and an optional OPD filter list. initArguments reads the passed service name and
 * takes over a one-time OPD filter from preferences. onStart resolves the area into
 * kabupatenKotaId and areaName. setupViews2 binds the adapters to requestViewModel.categoryList
 * and opdList, then starts the first loads. Each load attaches a ServicesStateHandler to a view
 * model result before starting the request. handleUiState turns the loading, value, error and
 * empty states into the banner and empty-layout changes, and onDestroyView drops the pending
 * runnable and cancels the view model jobs.
 */
package com.valdevel.feature_garrodor.ui.create.services

import app.garrodor.navigation.BaseFragmentLambda
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import app.garrodor.navigation.ServiceSearchWatcher
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.config2.PrefsUtil
import app.errors.ErrorMessages
import app.extensions.hideKeyboard
import app.garrodor.adapter.CategoryAdapter
import app.garrodor.adapter.CategorySelectListener
import app.garrodor.adapter.OpdAdapter
import app.garrodor.adapter.OpdDataCallback
import app.garrodor.navigation.ClearClickListener
import app.garrodor.navigation.CreateRequestServicesAction
import app.garrodor.navigation.FilterClickListener
import app.garrodor.navigation.DradaNexViewModelLambda
import app.garrodor.navigation.RefreshClickListener
import app.garrodor.navigation.ServiceNavigator
import app.garrodor.navigation.ServicesStateHandler
import app.garrodor.navigation.LoginGate
import app.navigation.ChooseCategoryAction
import app.lifecycle.LazyModeHolder
import app.refresh.RefreshListener
import app.region.RegionUtils
import app.resources3.ArrayIds
import app.resources3.ColorResources
import app.resources3.DrawableRes
import app.resources3.LayoutIds
import app.resources3.StringResources
import app.resources8.DrawableIds
import app.resources8.StringIds
import app.results.PassDataListener
import app.draft.SearchKeyListener
import app.state.BaseActionHolder
import app.state.EmptyState
import app.state.ErrorEvent
import app.state.LoadingState
import app.resources4.StringResources as StateStrings
import app.state.ValueHolder
import app.state.ViewBindingDelegate
import co.id.valdevel.domain_garrodor.data.CategoryDomainDao
import co.id.valdevel.domain_garrodor.data.OpdDomainDao
import com.valdevel.component_base_feature.BaseAppFragment
import com.valdevel.core.ValdevelApp
import com.valdevel.core.utils.LocalGovtDomainDao
import com.valdevel.feature_garrodor.ui.create.CreateMyRequestViewModel
import com.valdevel.feature_user.ui.profile.ProfileFragment
import com.valdevel.feature_user.ui.profile.ProfileViewModel
import com.valdevel.feature_user.ui.profile.observeState
import com.google.gson.reflect.TypeToken
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.binding.CreateRequestServicesBinding

/**
 * Base Fragment used in the search field function of e-Garrodor services.
 * Responsible for showing list of services.
 */
open class CreateRequestServicesFragment : BaseAppFragment(),
    CategorySelectListener, OpdDataCallback {
    /**
     * Removed from mainHandler in onDestroyView, so it cannot run after the view is gone.
     */
    var pendingRunnable: Runnable? = null
    /**
     * Stays -1 until onStart reads a stored area; it is passed unchanged to searchServiceCategory.
     */
    var kabupatenKotaId: Int = -1
    var areaName: String? = null
    /**
     * Null when the argument is missing or is the literal "null" or the service string; an empty
     * string is kept as it is.
     */
    var passedService: String? = null
    /**
     * Shared with opdAdapter; only its first element reaches the view model, and firstOrNull turns
     * an empty list into a null filter.
     */
    val opdList = ArrayList<OpdDomainDao>()
    var categoryDao: CategoryDomainDao? = null
    /**
     * Passed as a whole to searchServiceCategory on every loadServices call.
     */
    val selectedServices = ArrayList<CategoryDomainDao>()
    lateinit var serviceAdapter: CategoryAdapter
    lateinit var opdAdapter: OpdAdapter
    /**
     * openPendingTaxService does nothing while this is null.
     */
    var pendingCategoryDao: CategoryDomainDao? = null

    val requestViewModel: CreateMyRequestViewModel by viewModel()

    /**
     * LazyThreadSafetyMode.NONE adds no synchronization, so the first access must not race between
     * threads.
     */
    val dradaNexViewModel by lazy(
        LazyThreadSafetyMode.NONE,
        DradaNexViewModelLambda(this, null, LazyModeHolder, null)
    )

    val binding: CreateRequestServicesBinding by ViewBindingDelegate(CreateRequestServicesBinding::bind)

    val profileViewModel: ProfileViewModel by viewModel()

    /**
     * The observer is attached before the check starts, so the result that the check posts has a
     * receiver tied to this fragment's lifecycle.
     */
    fun loadTaxObjectData() {
        requestViewModel.taxObjectDataResult.observe(this, ServicesStateHandler(this, 3))
        requestViewModel.checkVerifiedTaxObjectData()
    }

    fun loadTaxObjectCount() {
        requestViewModel.taxObjectCountResult.observe(this, ServicesStateHandler(this, 4))
        requestViewModel.checkVerifiedTaxObjectCount()
    }

    // Reacts to the loading, value, error and empty states of a request
    fun handleUiState(baseActionHolder: BaseActionHolder?) {
        // The when has no else branch, so a null holder or any other state type leaves the UI
        // unchanged.
        when (baseActionHolder) {
            is LoadingState -> {
                showBanner()
            }
            is ValueHolder<*> -> {
                showEmptyState(false)
                hideBanner()
            }
            is ErrorEvent -> {
                hideBanner()
                val error = baseActionHolder.throwable
                // The comparison is case-sensitive. Only an exact session-expired message shows
                // the toast and opens the login URI. Any other error, including a null throwable,
                // shows the error empty state.
                if (error != null && error.message.equals(ErrorMessages.sessionExpired(), false)) {
                    // The toast uses the application context, not the fragment's context.
                    val context = ValdevelApp.application
                    Toast.makeText(
                        context,
                        context.getString(StringResources.error_message_session_expired),
                        Toast.LENGTH_SHORT
                    ).show()
                    tryOpenUri(getString(StateStrings.feature_user_login))
                } else showEmptyState(true)
            }
            is EmptyState -> {
                showEmptyState(true)
                hideBanner()
            }
        }
    }

    fun searchServices() {
        requestViewModel.categoryResult.observe(this, ServicesStateHandler(this, 6))
        // An empty field is sent as a null keyword, so the filter then uses only the first OPD.
        val keyword = binding.searchInput.text
        requestViewModel.filterCategories(
            if (TextUtils.isEmpty(keyword)) null else keyword.toString(),
            opdList.firstOrNull()
        )
    }

    final override fun onPreNavigate() {
        super.onPreNavigate()
        // Results delivered under the pass_data key are routed to PassDataListener.
        observeResult(getString(StringResources.pass_data), PassDataListener(this, 3))
    }

    override fun initArguments() {
        passedService = requireArguments().getString(getString(StringResources.pass_data), null)
        // For example, "null" becomes null, while "" fails the isEmpty check and stays as an empty
        // string.
        if (!TextUtils.isEmpty(passedService) &&
            (passedService.equals("null", false) ||
                    passedService.equals(getString(StringResources.service), false))
        )
            passedService = null
        val tmpOpdList = ArrayList<OpdDomainDao>()
        // Missing or malformed JSON is swallowed, which leaves tmpOpdList empty and the filter
        // unset.
        try {
            val prefsOpdList = PrefsUtil.getPreference("FILTER_OPD_SERVICES")
            if (!TextUtils.isEmpty(prefsOpdList)) {
                val type = object : TypeToken<ArrayList<OpdDomainDao?>?>() {}.type
                tmpOpdList.addAll(
                    ValdevelApp.gson.fromJson<ArrayList<OpdDomainDao>>(prefsOpdList, type)
                )
            }
        } catch (ex: Exception) {
        }
        // The key is removed even when parsing failed, so a stored filter is read by at most one
        // initArguments call.
        PrefsUtil.removePreference("FILTER_OPD_SERVICES")
        if (tmpOpdList.size > 0) {
            opdList.addAll(tmpOpdList)
        }
    }

    override fun onNotSafe() {
        ProfileFragment.observeState(this, profileViewModel, CreateRequestServicesAction(this, 6))
    }

    final override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // The item has no explicit id, so onOptionsItemSelected treats every non-home item as this
        // refresh action.
        menu.add(getString(StringResources.refresh))
            .setTitle(getString(StringResources.refresh))
            .setIcon(DrawableRes.ic_refresh)
            .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
    }

    final override fun onDestroyView() {
        pendingRunnable?.let { mainHandler.removeCallbacks(it) }
        requestViewModel.cancelJobs()
        super.onDestroyView()
    }

    final override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // A refresh is skipped while isBannerShown is true. Both branches return false.
        if (item.itemId != android.R.id.home) {
            if (!isBannerShown) {
                binding.swipeRefresh.isRefreshing = false
                loadServices(true)
            }
        } else {
            navigateUp()
        }
        return false
    }

    /**
     * The area is read again on every start. If it is missing or its JSON fails to parse,
     * navigateUp is called, but the method still runs to the end with kabupatenKotaId and areaName
     * keeping their earlier values.
     */
    final override fun onStart() {
        val area: LocalGovtDomainDao?
        val prefsArea = PrefsUtil.getPreference("SELECTED_AREA")
        if (TextUtils.isEmpty(prefsArea)) area = null
        else area = try {
            ValdevelApp.gson.fromJson(prefsArea, LocalGovtDomainDao::class.java)
        } catch (ex: Exception) {
            null
        }
        if (area != null) {
            kabupatenKotaId = area.kabupatenKotaId
            areaName = area.name
        } else {
            super.navigateUp()
        }
        // super.onStart runs only after the area lookup, so showToolbar below receives the newly
        // read areaName.
        super.onStart()
        showToolbar(getString(StringResources.request_service), areaName, 0)
        setupTabs()
        // A stored "3" or "0" hides the filter button. "-1", an empty value or a non-numeric value
        // leaves the button as it was.
        var selectedOpdId: Int? = null
        val prefsOpdId = PrefsUtil.getPreference("SELECTED_OPD")
        if (!TextUtils.isEmpty(prefsOpdId)) {
            try {
                selectedOpdId = prefsOpdId?.toInt()
            } catch (ex: Exception) {
            }
        }

        if (selectedOpdId != null && selectedOpdId > -1) binding.filterButton.visibility = View.GONE
    }

    /**
     * showBlocker is forwarded unchanged. The ChainServicesFragment type check is the only
     * argument that depends on the concrete subclass.
     */
    fun loadServices(showBlocker: Boolean) {
        requestViewModel.categoryResult.observe(this, ServicesStateHandler(this, 5))
        val keyword = binding.searchInput.text
        requestViewModel.searchServiceCategory(
            showBlocker,
            kabupatenKotaId,
            opdList.firstOrNull(),
            null,
            false,
            this is ChainServicesFragment,
            false,
            false,
            selectedServices,
            passedService,
            if (TextUtils.isEmpty(keyword)) null else keyword.toString()
        )
    }

    /**
     * Click listeners are attached here, once, rather than on every start.
     */
    override fun onFirstStart() {
        binding.filterButton.setOnClickListener(FilterClickListener(binding.filterButton, this))
        binding.clearButton.setOnClickListener(ClearClickListener(binding.clearButton, this))
    }

    /**
     * Empty hook for subclasses to override.
     */
    open fun onExtraSetup() {
    }

    final override fun getLayoutId() = LayoutIds.fragment_create_request_services

    override fun setupViews() {
    }

    /**
     * Delegates to the shared ServiceNavigator, with a ChooseCategoryAction bound to this
     * fragment, the target fragment and the category.
     */
    open fun chooseCategory(fragment: BaseAppFragment, categoryDao: CategoryDomainDao) {
        servicesHelper.handleServiceType(
            fragment,
            categoryDao,
            ChooseCategoryAction(this, fragment, categoryDao, 2)
        )
    }

    /**
     * Open, so subclasses can draw a different step header.
     */
    open fun setupTabs() {
        renderSteps(
            this,
            1,
            resources.getStringArray(ArrayIds.create_service_request),
            DrawableRes.shape_circle_primary_4,
            DrawableRes.shape_circle_white_1,
            ColorResources.primary_1,
            ColorResources.primary_1,
            ColorResources.primary_5,
            ColorResources.white_1,
            ColorResources.primary_1
        )
    }

    /**
     * Needs opdAdapter to be initialized. It ends by calling searchServices, so every change to
     * the OPD list also re-filters the categories.
     */
    fun updateList() {
        opdAdapter.notifyDataSetChanged()
        if (opdList.size == 0) {
            binding.selectedOpdLayout.visibility = View.GONE
        } else {
            binding.selectedOpdLayout.visibility = View.VISIBLE
        }

        searchServices()
    }

    open fun showEmptyState(error: Boolean) {
        // This also runs for successful values with error set to false. The branch below depends
        // only on whether categoryList is empty.
        binding.swipeRefresh.isRefreshing = false
        binding.searchInput.requestFocus()
        binding.searchInput.isFocusable = true
        if (!TextUtils.isEmpty(binding.searchInput.text))
            binding.searchInput.setSelection(binding.searchInput.text.length)
        binding.searchInput.hideKeyboard()
        // With an empty list, error picks the generic failure texts; otherwise
        // RegionUtils.isRegionA picks the "coming soon" texts over "data not found". With a
        // non-empty list, only the recycler view is shown.
        if (requestViewModel.categoryList.size == 0) {
            binding.retryButton.visibility = View.VISIBLE
            binding.retryButton.setOnClickListener(
                RefreshClickListener(binding.retryButton, this)
            )
            binding.emptyLayout.visibility = View.VISIBLE
            binding.serviceRecyclerView.visibility = View.GONE
            if (error) {
                binding.emptyImage.setImageResource(DrawableIds.img_action_not_found)
                binding.emptyTitle.text = getString(StringIds.error_message_something_went_wrong)
                binding.emptyMessage.text = getString(StringIds.please_try_again)
            } else if (RegionUtils.isRegionA()) {
                binding.emptyTitle.text = getString(StringResources.coming_soon)
                binding.emptyMessage.text = getString(StringResources.please_wait_for_the_services)
                binding.emptyImage.setImageResource(DrawableIds.img_action_waiting)
            } else {
                binding.emptyImage.setImageResource(DrawableIds.img_action_not_found)
                binding.emptyTitle.text = getString(StringIds.error_message_data_not_found)
                binding.emptyMessage.text = getString(StringIds.please_try_again)
            }
        } else {
            binding.emptyLayout.visibility = View.GONE
            binding.serviceRecyclerView.visibility = View.VISIBLE
        }
        // Runs in every branch, so the adapter reflects categoryList after each state change.
        serviceAdapter.notifyDataSetChanged()
    }

    fun setupViews2() {
        // serviceAdapter wraps the view model's list directly, so the view model's changes show up
        // after notifyDataSetChanged.
        serviceAdapter = CategoryAdapter(this, requestViewModel.categoryList)
        binding.serviceRecyclerView.layoutManager = LinearLayoutManager(
            context, RecyclerView.VERTICAL, false
        )
        binding.serviceRecyclerView.adapter = serviceAdapter
        // The saved search text is consumed once. It is restored before the watcher is added, so
        // setText does not trigger ServiceSearchWatcher.
        val prefsSearch = PrefsUtil.getPreference("FILTER_SEARCHTEXT_SERVICES")
        PrefsUtil.removePreference("FILTER_SEARCHTEXT_SERVICES")
        if (prefsSearch != null) binding.searchInput.setText(prefsSearch)
        binding.searchInput.addTextChangedListener(ServiceSearchWatcher(this, 2))
        binding.searchInput.setOnKeyListener(SearchKeyListener(this, 1))
        loadServices(false)
        // opdAdapter must exist before updateList, because updateList calls notifyDataSetChanged
        // on it.
        opdAdapter = OpdAdapter(this, opdList)
        binding.opdRecyclerView.layoutManager =
            LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.opdRecyclerView.adapter = opdAdapter
        // updateList calls searchServices, so setup issues a searchServiceCategory request
        // followed by a filterCategories request.
        updateList()
        binding.swipeRefresh.setOnRefreshListener(RefreshListener(this, 6))
    }

    open fun loadCategories(categoryDao: CategoryDomainDao) {
    }

    /** A service of type 5 was chosen; the app subclass opens the Dukcapil screen for its tile. */
    override fun onCategorySelected(category: CategoryDomainDao) {
    }

    /** The OPD filter changed (a result of the filter screen). */
    override fun onFilterChanged() {
    }

    fun onReload() {
    }

    /**
     * Copied to a local val so the null check and the call use the same value.
     */
    fun openPendingTaxService() {
        val pending = pendingCategoryDao
        if (pending != null) {
            servicesHelper.openTaxService(
                this,
                pending,
                requestViewModel,
                CreateRequestServicesAction(this, 7),
                BaseFragmentLambda(this, 0),
                CreateRequestServicesAction(this, 8)
            )
        }
    }

    companion object {
        /**
         * Shared by every instance and subclass through the companion object.
         */
        val servicesHelper = ServiceNavigator

        /** The login check of the navigator, for the subclasses (app subclass, chained services). */
        fun requireLogin(fragment: BaseAppFragment, onLoggedIn: () -> Unit) =
            LoginGate.requireLogin(fragment, onLoggedIn)

        /**
         * Forwards to ServiceNavigator.openCategory with the caller's fragment.
         */
        fun openCategory(fragment: BaseAppFragment, categoryDao: CategoryDomainDao) =
            servicesHelper.openCategory(fragment, categoryDao)
    }
}
