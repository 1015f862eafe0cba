/*
 * Lists job fair services for the area stored in the SELECTED_AREA preference. onStart reads and
 * parses that area, keeps its id and name, and puts the name in the status bar. loadJobFairs
 * attaches CategoryStateObserverCopy3 and asks the create view model for job fairs filtered by
 * area id and search text. updateEmptyState then restores the search box and picks the list or a
 * tailored empty message. Two title-only menu items lead either to a refresh or, behind
 * requireLogin, to ValreDexAction.
 */
package com.valdevel.feature_garrodor.ui.valredex

import app.garrodor.adapter.CategoryClickListener2
import app.garrodor.adapter.ValreDexAdapter
import android.os.Handler
import android.os.Looper
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import callbacks.FallbackAction
import co.id.valdevel.domain_garrodor.data.CategoryDomainDao
import com.valdevel.component_base_feature.BaseAppFragment
import com.valdevel.core.ValdevelApp
import com.valdevel.core.utils.LocalGovtDomainDao
import com.valdevel.feature_garrodor.ui.create.CreateMyRequestViewModel
import com.valdevel.feature_garrodor.ui.create.services.CreateRequestServicesFragment
import com.valdevel.feature_smartgov_lite.databinding.FragmentCreateRequestServicesBinding
import com.valdevel.feature_user.ui.profile.ProfileFragment
import com.valdevel.feature_user.ui.profile.ProfileViewModel
import app.config2.PrefsUtil
import app.state.ViewBindingDelegate
import valredex.ValreDexAction
import app.valredex.ValreDexClickListener
import app.valredex.CategoryStateObserverCopy3
import app.valredex.handleState
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.region.RegionUtils
import app.resources3.DrawableRes
import app.resources3.LayoutIds
import app.resources3.StringResources
import app.resources5.DrawableIds
import app.resources8.StringIds
import app.ui.recycler.AdapterCountCheck
import viewutils.ElementDefaultValues
import com.valdevel.feature_user.ui.profile.observeState

/**
 * Fragment listing job fair services for the selected area
 */
class ValreDexFragment : BaseAppFragment(), CategoryClickListener2 {

    val handler = Handler(Looper.getMainLooper())
    /**
     * Area id taken from the stored area in onStart and passed to every job fair query. It stays
     * -1 until an area is read.
     */
    private var kabupatenKotaId: Int = -1
    private var areaName: String? = null
    lateinit var adapter: ValreDexAdapter
    var refreshRunnable: Runnable? = null
    val createViewModel: CreateMyRequestViewModel by viewModel()
    val binding: FragmentCreateRequestServicesBinding by ViewBindingDelegate(
        FragmentCreateRequestServicesBinding::bind
    )
    /**
     * Cancelled before each refresh to stop the work it tracks.
     */
    var cancellable: AdapterCountCheck? = null
    private val profileViewModel: ProfileViewModel by viewModel()

    override fun getLayoutId(): Int = LayoutIds.fragment_create_request_services

    override fun initArguments() {
    }

    override fun setupViews() {
    }

    fun loadJobFairs(isRefresh: Boolean) {
        // A refresh cancels the tracked work and hides the spinner before requesting again. The
        // observer is attached before getJobFairs is called.
        if (isRefresh) {
            cancellable?.cancel()
            binding.swipeRefresh.isRefreshing = false
        }

        createViewModel.jobFairsLiveData.observe(this, CategoryStateObserverCopy3(this))
        createViewModel.getJobFairs(
            isRefresh,
            kabupatenKotaId,
            null,
            7,
            if (binding.searchInput.text.isNullOrEmpty()) null else binding.searchInput.text.toString()
        )
    }

    override fun onNotSafe() {
        ProfileFragment.observeState(this, profileViewModel, ValreDexAction(this, 2))
    }

    /**
     * Runs after a load. It puts focus and the keyboard back on the search box with the cursor at
     * the end (text of length 5 puts it at 5), then chooses between the list and the empty view.
     */
    fun updateEmptyState(hasError: Boolean) {
        binding.swipeRefresh.isRefreshing = false
        binding.searchInput.requestFocus()
        binding.searchInput.isFocusable = true
        if (binding.searchInput.text.isNullOrEmpty().not()) {
            binding.searchInput.setSelection(binding.searchInput.text.length)
        }

        ElementDefaultValues.showKeyboard(binding.searchInput)

        // Message priority: an error comes first, then region A shows a coming-soon message, and
        // otherwise a not-found message appears. The empty view gets a new ValreDexClickListener
        // each time it is shown.
        if (createViewModel.jobFairs.size == 0) {
            binding.emptyState.visibility = View.VISIBLE
            val emptyView = binding.emptyState
            emptyView.setOnClickListener(ValreDexClickListener(emptyView, this))
            binding.emptyContainer.visibility = View.VISIBLE
            binding.recyclerView.visibility = View.GONE

            if (hasError) {
                binding.emptyImage.setImageResource(DrawableIds.img_action_not_found)
                binding.emptyTitle.text = getString(StringIds.error_message_something_went_wrong)
                binding.emptyMessage.text = getString(StringIds.please_try_again)
            } else if (RegionUtils.isRegionA()) {
                binding.emptyTitle.text = getString(StringResources.coming_soon)
                binding.emptyMessage.text =
                    getString(StringResources.please_wait_for_the_services)
                binding.emptyImage.setImageResource(DrawableIds.img_action_waiting)
            } else {
                binding.emptyImage.setImageResource(DrawableIds.img_action_not_found)
                binding.emptyTitle.text = getString(StringIds.error_message_data_not_found)
                binding.emptyMessage.text = getString(StringIds.please_try_again)
            }
        } else {
            binding.emptyContainer.visibility = View.GONE
            binding.recyclerView.visibility = View.VISIBLE
        }

        // Redraws after the visibility change, so whichever view is shown has current data.
        adapter.notifyDataSetChanged()
    }

    /**
     * Both items are added by title only, so both get item id 0, and onOptionsItemSelected tells
     * them apart by title.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        menu.add(getString(StringResources.refresh))
            .setTitle(getString(StringResources.refresh))
            .setIcon(DrawableRes.ic_refresh)
            .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)

        super.onCreateOptionsMenu(menu, inflater)
        menu.add(getString(StringResources.companies)).setTitle(getString(StringResources.companies))
            .setIcon(DrawableRes.ic_company)
            .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
    }

    /**
     * Removes the queued refresh so it cannot run against a destroyed view, and calls
     * clearSavedDraft on the create view model before the view goes away.
     */
    override fun onDestroyView() {
        refreshRunnable?.let { handler.removeCallbacks(it) }
        createViewModel.clearSavedDraft()
        super.onDestroyView()
    }

    /**
     * Category taps go through requireLogin, with the chosen item wrapped in a FallbackAction.
     */
    override fun onCategoryClick(item: CategoryDomainDao) {
        CreateRequestServicesFragment.requireLogin(
            this,
            FallbackAction(7, this, item)
        )
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                navigateUp()
            }

            else -> {
                // Compares titles: the refresh title reloads unless a banner is shown, and any
                // other title, here the companies entry, goes through requireLogin with
                // ValreDexAction.
                if ("" + item?.title == getString(StringResources.refresh)) {
                    if (!isBannerShown) {
                        cancellable?.cancel()
                        binding.swipeRefresh.isRefreshing = false
                        loadJobFairs(true)
                    }
                } else {
                    val openCategory = ValreDexAction(this, 0)
                    CreateRequestServicesFragment.requireLogin(this, openCategory)
                }
            }
        }

        return false
    }

    override fun onStart() {
        // The stored area is JSON parsed with Gson. An empty value and a parse failure both give
        // null, and then the screen navigates up instead of setting the area.
        val selectedArea = PrefsUtil.getPreference("SELECTED_AREA")

        val selectedLocalGovt: LocalGovtDomainDao? = if (!selectedArea.isNullOrEmpty()) {
            try {
                ValdevelApp.gson.fromJson(selectedArea, LocalGovtDomainDao::class.java)
            } catch (e: Exception) {
                null
            }
        } else null

        if (selectedLocalGovt != null) {
            kabupatenKotaId = selectedLocalGovt.kabupatenKotaId
            areaName = selectedLocalGovt.name
        } else {
            navigateUp()
        }

        // The area fields are set before super.onStart and the status bar, so the subtitle shows
        // the area name when one was found.
        super.onStart()

        setStatusBar(getString(StringResources.valredex), areaName, 0)

        // A SELECTED_OPD value that parses to 0 or more hides the filter layout; "3" hides it,
        // while "-1", a non-number or a missing value leave it as it is.
        val selectedOpdId = PrefsUtil.getPreference("SELECTED_OPD")?.toIntOrNull()

        if (selectedOpdId != null && selectedOpdId > -1) {
            binding.filterLayout.visibility = View.GONE
        }
    }
}
