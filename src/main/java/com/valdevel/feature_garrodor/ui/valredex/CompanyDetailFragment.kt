/*
 * Shows the services under one parent entry chosen on CompaniesFragment, using
 * CreateMyRequestViewModel and its servicesState instead of CompanyViewModel. initArguments reads
 * the parent name and id. onStart leaves the screen if the parent or the stored area is missing,
 * and loadData then asks getJobFairs for that area and parent. handleCategoryState and showResult
 * mirror the companies list, but check currentList for emptiness. Tapping an item or a menu item
 * other than refresh opens the request form after login, and onDestroyView resets the view model.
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
import com.valdevel.feature_garrodor.ui.create.CreateMyRequestViewModel
import com.valdevel.feature_garrodor.ui.create.services.CreateRequestServicesFragment
import com.valdevel.feature_smartgov_lite.R
import com.valdevel.feature_smartgov_lite.databinding.FragmentCreateRequestServicesBinding
import com.valdevel.feature_user.ui.profile.ProfileFragment
import com.valdevel.feature_user.ui.profile.ProfileViewModel
import app.config2.PrefsUtil
import app.region.RegionUtils
import com.valdevel.feature_user.ui.profile.observeState
import org.koin.androidx.viewmodel.ext.android.viewModel
import co.id.valdevel.domain_garrodor.data.OpdDomainDao
import app.valredex.CompanyDetailSetupAction
import app.state.ErrorEvent
import app.state.EmptyState
import app.state.LoadingState
import app.state.ValueHolder
import app.state.ViewBindingDelegate
import app.state.BaseActionHolder as ViewState
import viewutils.ElementDefaultValues
import resources.R as CommonR

class CompanyDetailFragment : BaseAppFragment(), CategoryClickListener2 {
    val handler = Handler(Looper.getMainLooper())
    var pendingRunnable: Runnable? = null
    private var areaId = -1
    private var areaName: String? = null
    private var parentName: String? = null
    /**
     * Stays -1 when no id argument is passed; onStart treats any value below 1 as invalid.
     */
    private var parentId = -1
    lateinit var adapter: ValreDexAdapter
    val viewModel: CreateMyRequestViewModel by viewModel()
    val binding: FragmentCreateRequestServicesBinding by ViewBindingDelegate(FragmentCreateRequestServicesBinding::bind)
    private val profileViewModel: ProfileViewModel by viewModel()

    /**
     * Uses the same mapping as the companies list: errors and empty results both go to
     * showResult(true), and null or unknown states change nothing.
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
     * parentId is wrapped in an OpdDomainDao as its opdKabupatenKotaId. An empty search is sent as
     * null, whereas CompaniesFragment sends "". Unlike the companies list, this method neither
     * clears the spinner nor cancels anything.
     */
    fun loadData(isRefresh: Boolean) {
        viewModel.servicesState.observe(this) { handleCategoryState(it) }

        val model = viewModel
        model.getJobFairs(
            isRefresh, areaId, OpdDomainDao(opdKabupatenKotaId = parentId), 7,
            if (TextUtils.isEmpty(binding.searchEditText.text)) null else binding.searchEditText.text.toString())
    }

    /**
     * Stops the spinner, focuses the search box and shows the keyboard. It then shows a
     * placeholder when viewModel.currentList is empty and the list otherwise, and redraws the
     * adapter.
     */
    private fun showResult(isError: Boolean) {
        binding.swipeRefreshLayout.isRefreshing = false
        binding.searchEditText.requestFocus()
        binding.searchEditText.isFocusable = true

        // Puts the cursor after any existing query so further typing appends to it.
        if (!TextUtils.isEmpty(binding.searchEditText.text))
            binding.searchEditText.setSelection(binding.searchEditText.text.length)

        ElementDefaultValues.showKeyboard(binding.searchEditText)

        if (viewModel.currentList.size == 0) {
            binding.retryButton.visibility = View.VISIBLE
            binding.retryButton.setOnClickListener { loadData(true) }

            binding.emptyLayout.visibility = View.VISIBLE
            binding.contentLayout.visibility = View.GONE

            // The placeholder text depends on why the list is empty
            if (isError) {
                binding.emptyImageView.setImageResource(CommonR.drawable.img_action_not_found)
                binding.emptyTitleTextView.text = getString(CommonR.string.error_message_something_went_wrong)
                binding.emptyDescriptionTextView.text = getString(CommonR.string.please_try_again)
            } else {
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
     * Filters through updateCurrentList, using the search text or null when the box is empty; the
     * second argument is always null here.
     */
    fun filterData() {
        viewModel.servicesState.observe(this) { handleCategoryState(it) }

        val text = binding.searchEditText.text
        viewModel.updateCurrentList(if (TextUtils.isEmpty(text)) null else text.toString(), null)
    }

    /**
     * Underscores in the parent name become spaces, so "Public_Works" is shown as "Public Works".
     * A missing id falls back to -1.
     */
    override fun initArguments() {
        parentName = requireArguments().getString(getString(R.string.pass_parent))
            ?.replace("_", " ")

        parentId = requireArguments().getInt(getString(R.string.pass_id), -1)
    }

    override fun getLayoutId(): Int = R.layout.fragment_create_request_services

    override fun setupViews() {
    }

    /**
     * This check runs before the area is read, so a missing parent and a missing area can each
     * call navigateUp. For example, parentId 0 fails the check, and so does a blank name.
     */
    override fun onStart() {
        if (TextUtils.isEmpty(parentName) || parentId < 1)
            navigateUp()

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

        // The title is the parent name passed in, and the subtitle is the area name.
        setStatusBar(parentName, areaName, 0)

        // The OPD section is hidden for any stored numeric value of 0 or more; text that does not
        // parse becomes null and leaves the section visible.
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

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        menu.add(getString(R.string.refresh))
            .setTitle(getString(R.string.refresh))
            .setIcon(R.drawable.ic_refresh)
            .setShowAsAction(SHOW_AS_ACTION_ALWAYS)
    }

    /**
     * Removes any pending runnable and resets the view model before the base class tears down the
     * view.
     */
    override fun onDestroyView() {
        pendingRunnable?.let { handler.removeCallbacks(it) }
        viewModel.reset()
        super.onDestroyView()
    }

    /**
     * Unlike CompaniesFragment, refresh is recognised by its title. Refresh is skipped while the
     * banner shows. Every other non-home item opens the request form with no arguments, after
     * login.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                navigateUp()
            }
            else -> {
                if (item.title.toString() == getString(R.string.refresh)) {
                    if (!isBannerShown) {
                        binding.swipeRefreshLayout.isRefreshing = false
                        loadData(true)
                    }
                } else {
                    CreateRequestServicesFragment.requireLogin(this) {
                        findNavController().navigate(R.id.createValreDexRequestFragment)
                    }
                }
            }
        }
        return false
    }

    /**
     * Passes the category's name and id under the same pass_parent and pass_id keys that this
     * screen itself receives.
     */
    override fun onCategoryClick(categoryDomainDao: CategoryDomainDao) {
        CreateRequestServicesFragment.requireLogin(this) {
            findNavController().navigate(
                R.id.createValreDexRequestFragment,
                bundleOf(
                    getString(R.string.pass_parent) to categoryDomainDao.name,
                    getString(R.string.pass_id) to categoryDomainDao.id
                )
            )
        }
    }

    /**
     * Hands profile-state observation to ProfileFragment.observeState, with a
     * CompanyDetailSetupAction for this fragment.
     */
    override fun onNotSafe() {
        ProfileFragment.observeState(this, profileViewModel, CompanyDetailSetupAction(this))
    }

}
