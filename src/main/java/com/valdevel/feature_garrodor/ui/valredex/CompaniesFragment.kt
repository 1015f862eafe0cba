/*
 * Shows a searchable list of company categories for the area saved in preferences and sends taps
 * on to a detail screen. onStart parses the "SELECTED_AREA" JSON into areaId and areaName, or
 * navigates up when there is none. loadData passes areaId and the search text to a
 * CompanyCategoryLoader, which runs inside the view model's launchSafe. Results arrive on
 * viewModel.state, and handleCategoryState routes them to the loading banner or to showResult.
 * showResult chooses between the list and an empty placeholder based on the view model's
 * filteredList. filterData re-filters the companies already loaded through viewModel.filter
 * without fetching again.
 */
package com.valdevel.feature_garrodor.ui.valredex

import app.garrodor.adapter.CategoryClickListener2
import app.garrodor.adapter.ValreDexAdapter
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.MenuItem.SHOW_AS_ACTION_ALWAYS
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import co.id.valdevel.domain_garrodor.data.CategoryDomainDao
import com.valdevel.component_base_feature.BaseAppFragment
import com.valdevel.core.ValdevelApp
import com.valdevel.core.utils.LocalGovtDomainDao
import com.valdevel.feature_garrodor.ui.create.services.CreateRequestServicesFragment
import com.valdevel.feature_smartgov_lite.R
import com.valdevel.feature_smartgov_lite.databinding.FragmentCreateRequestServicesBinding
import com.valdevel.feature_user.ui.profile.ProfileFragment
import com.valdevel.feature_user.ui.profile.ProfileViewModel
import app.config2.PrefsUtil
import app.region.RegionUtils
import com.valdevel.feature_user.ui.profile.observeState
import app.valredex.CompanyCategoryLoader
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ui.recycler.AdapterCountCheck
import app.valredex.CompaniesSetupAction
import app.state.ErrorEvent
import app.state.EmptyState
import app.state.LoadingState
import app.state.ValueHolder
import app.state.ViewBindingDelegate
import app.state.BaseActionHolder as ViewState
import viewutils.ElementDefaultValues
import resources.R as CommonR

class CompaniesFragment : BaseAppFragment(), CategoryClickListener2 {
    /**
     * Main-thread handler; whatever runnable is stored in pendingRunnable is removed from it in
     * onDestroyView, so it cannot run after the view is gone.
     */
    val handler = Handler(Looper.getMainLooper())
    var pendingRunnable: Runnable? = null
    /**
     * Stays -1 until onStart reads a stored area; loadData passes the value on to the loader
     * unchanged.
     */
    private var areaId = -1
    private var areaName: String? = null
    lateinit var adapter: ValreDexAdapter
    val viewModel: CompanyViewModel by viewModel()
    /**
     * Cancelled before every refresh from loadData and from the refresh menu item; a null value
     * means there is nothing to cancel.
     */
    var countCheck: AdapterCountCheck? = null
    val binding: FragmentCreateRequestServicesBinding by ViewBindingDelegate(FragmentCreateRequestServicesBinding::bind)
    private val profileViewModel: ProfileViewModel by viewModel()

    /**
     * LoadingState shows the banner and a ValueHolder shows the results. ErrorEvent and EmptyState
     * both call showResult(true), so an empty list gets the "something went wrong" placeholder.
     * Any other state, including null, changes nothing on screen.
     */
    fun handleCategoryState(state: ViewState?) {
        when (state) {
            is LoadingState -> showBanner()
            is ValueHolder<*> -> {
                showResult(false)
                hideBanner()
            }
            is ErrorEvent -> {
                showResult(true)
                hideBanner()
            }
            is EmptyState -> {
                showResult(true)
                hideBanner()
            }
        }
    }

    /**
     * On refresh, the pending count check is cancelled and the swipe spinner is cleared before the
     * new load starts. The current search text becomes the query, and an empty box is sent as ""
     * rather than null.
     */
    fun loadData(isRefresh: Boolean) {
        if (isRefresh) {
            countCheck?.cancel()
            binding.swipeRefreshLayout.isRefreshing = false
        }
        viewModel.state.observe(this) { handleCategoryState(it) }
        val text = binding.searchEditText.text
        viewModel.launchSafe { CompanyCategoryLoader(viewModel, isRefresh, areaId,
            if (TextUtils.isEmpty(text)) "" else text.toString())() }
    }

    /**
     * Runs when loading ends. It stops the swipe spinner and gives the search box focus and the
     * keyboard. It shows the list or a placeholder depending on how many items filteredList holds,
     * and in both cases redraws the adapter.
     */
    private fun showResult(isError: Boolean) {
        binding.swipeRefreshLayout.isRefreshing = false
        binding.searchEditText.requestFocus()
        binding.searchEditText.isFocusable = true

        // Moves the cursor to the end of any existing query so typing continues after it; this
        // step is skipped when the box is empty.
        if (!TextUtils.isEmpty(binding.searchEditText.text))
            binding.searchEditText.setSelection(binding.searchEditText.text.length)

        ElementDefaultValues.showKeyboard(binding.searchEditText)

        if (viewModel.filteredList.size == 0) {
            binding.retryButton.visibility = View.VISIBLE
            // Retry reloads with isRefresh true, the same path the refresh menu item takes.
            binding.retryButton.setOnClickListener { loadData(true) }

            binding.emptyLayout.visibility = View.VISIBLE
            binding.contentLayout.visibility = View.GONE
            // The placeholder text depends on why the list is empty
            if (isError) {
                binding.emptyImageView.setImageResource(CommonR.drawable.img_action_not_found)
                binding.emptyTitleTextView.text = getString(CommonR.string.error_message_something_went_wrong)
                binding.emptyDescriptionTextView.text = getString(CommonR.string.please_try_again)
            } else {
                // For an empty result that is not an error, the region decides the text: region A
                // shows a "coming soon" message with the waiting image, and every other region
                // shows "data not found".
                if (RegionUtils.isRegionA()) {
                    binding.emptyTitleTextView.text = getString(R.string.coming_soon)
                    binding.emptyDescriptionTextView.text = getString(R.string.please_wait_for_the_services)
                    binding.emptyImageView.setImageResource(CommonR.drawable.img_action_waiting)
                } else {
                    binding.emptyImageView.setImageResource(CommonR.drawable.img_action_not_found)
                    binding.emptyTitleTextView.text = getString(CommonR.string.error_message_data_not_found)
                    binding.emptyDescriptionTextView.text = getString(CommonR.string.please_try_again)
                }
            }
        } else {
            binding.emptyLayout.visibility = View.GONE
            binding.contentLayout.visibility = View.VISIBLE
        }
        adapter.notifyDataSetChanged()
    }

    /**
     * Filters the companies already in memory; empty text is passed as null, which
     * CompanyViewModel.filter treats as "show all".
     */
    fun filterData() {
        viewModel.state.observe(this) { handleCategoryState(it) }

        val text = binding.searchEditText.text
        viewModel.filter(if (TextUtils.isEmpty(text)) null else text.toString())
    }

    override fun initArguments() {
    }

    override fun getLayoutId(): Int = R.layout.fragment_create_request_services

    override fun setupViews() {
    }

    /**
     * A missing area, or JSON that throws while parsing, leaves localGovt null and triggers
     * navigateUp. Otherwise areaId takes the parsed kabupatenKotaId and areaName takes its name.
     */
    override fun onStart() {
        val area = PrefsUtil.getPreference("SELECTED_AREA")
        val localGovt = if (!TextUtils.isEmpty(area)) {
            try {
                ValdevelApp.gson.fromJson(area, LocalGovtDomainDao::class.java)
            } catch (e: Exception) {
                null
            }
        } else {
            null
        }

        // Without a selected area there is nothing to show
        localGovt?.run {
            areaId = kabupatenKotaId
            areaName = name
        } ?: run {
            navigateUp()
        }

        super.onStart()

        // The title is the fixed screen name and the subtitle is areaName, which stays null when
        // no area was read.
        setStatusBar(getString(R.string.valredex), areaName, 0)

        // SELECTED_OPD is stored as text. Non-numeric text becomes null through the caught
        // exception. Any value of 0 or more hides the OPD section, so "5" hides it, while "-1" or
        // a missing value leaves it visible.
        val opd = PrefsUtil.getPreference("SELECTED_OPD")
        val opdId = if (!TextUtils.isEmpty(opd)) {
            try {
                opd!!.toInt()
            } catch (e: Exception) {
                null
            }
        } else {
            null
        }
        if (opdId != null && opdId > -1) {
            binding.opdLayout.visibility = View.GONE
        }
    }

    /**
     * The refresh item is added with the default item id, so onOptionsItemSelected handles it in
     * its catch-all branch.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        menu.add(getString(R.string.refresh))
            .setTitle(getString(R.string.refresh))
            .setIcon(R.drawable.ic_refresh)
            .setShowAsAction(SHOW_AS_ACTION_ALWAYS)
    }

    override fun onDestroyView() {
        pendingRunnable?.let { handler.removeCallbacks(it) }
        super.onDestroyView()
    }

    /**
     * Home navigates up, and every other item acts as refresh. A refresh is ignored while the
     * loading banner is showing. The method returns false in both cases.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                navigateUp()
            }
            else -> {
                if (!isBannerShown) {
                    countCheck?.cancel()
                    binding.swipeRefreshLayout.isRefreshing = false
                    loadData(true)
                }
            }
        }
        return false
    }

    /**
     * Navigation only happens inside requireLogin. The category's opdName and dinasId are passed
     * under the pass_parent and pass_id keys, which CompanyDetailFragment.initArguments reads
     * back.
     */
    override fun onCategoryClick(categoryDomainDao: CategoryDomainDao) {
        CreateRequestServicesFragment.requireLogin(this) {
            findNavController().navigate(
                R.id.companyDetailFragment,
                bundleOf(
                    getString(R.string.pass_parent) to categoryDomainDao.opdName,
                    getString(R.string.pass_id) to categoryDomainDao.dinasId
                )
            )
        }
    }

    /**
     * Hands profile-state observation to ProfileFragment.observeState, with a CompaniesSetupAction
     * bound to this fragment.
     */
    override fun onNotSafe() {
        ProfileFragment.observeState(this, profileViewModel, CompaniesSetupAction(this))
    }

}
