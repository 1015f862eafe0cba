/*
 * Sets up a screen of cascading spinners for filtering services by area. On each start it reads
 * the saved area from preferences into the view model, then lets the base class start and shows
 * the toolbar. populateSpinner fills a spinner with a hint row followed by OPD names, and for
 * levels other than 4 it attaches a selection listener. resetFilters empties the view model lists
 * and hides the spinners below the chosen level. The filter button is wired once, in onFirstStart.
 */
package com.valdevel.feature_garrodor.ui.create.filter

import android.text.TextUtils
import android.view.View
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.Spinner
import app.state.ViewBindingDelegate
import callbacks.StateCallback
import co.id.valdevel.domain_garrodor.data.OpdDomainDao
import com.valdevel.component_base_feature.BaseActivity
import com.valdevel.component_base_feature.BaseAppFragment
import com.valdevel.core.ValdevelApp
import com.valdevel.core.utils.LocalGovtDomainDao
import com.valdevel.feature_smartgov_lite.R
import com.valdevel.feature_smartgov_lite.databinding.FragmentFilterServicesBinding
import com.valdevel.feature_user.ui.profile.ProfileFragment
import com.valdevel.feature_user.ui.profile.ProfileViewModel
import app.config2.PrefsUtil
import app.garrodor.ui.ApplyFilterListener
import app.garrodor.ui.DomainSelectionListener as FilterItemSelectedListener
import com.valdevel.feature_user.ui.profile.observeState
import app.text.StringUtils
import java.util.Locale
import org.koin.androidx.viewmodel.ext.android.viewModel

open class FilterServicesFragment : BaseAppFragment() {

	val viewModel: FilterServicesViewModel by viewModel()

	val binding: FragmentFilterServicesBinding by ViewBindingDelegate(FragmentFilterServicesBinding::bind)

	override fun getLayoutId(): Int = R.layout.fragment_filter_services

	private val profileViewModel: ProfileViewModel by viewModel()

	override fun initArguments() {}

	override fun setupViews() {}

	override fun onNotSafe() {
		ProfileFragment.observeState(this, profileViewModel, StateCallback(this, 7))
	}

	override fun onStart() {
		// An empty preference skips parsing, and JSON that fails to parse is caught and gives
		// null. In either case the view model keeps its previous area, which is 0 and null on a
		// new instance.
		val savedArea = PrefsUtil.getPreference("SELECTED_AREA")
		var foundArea: LocalGovtDomainDao? = null

		if (!TextUtils.isEmpty(savedArea)) {
			foundArea = try {
				ValdevelApp.gson.fromJson(savedArea, LocalGovtDomainDao::class.java)
			} catch (e: Exception) {
				null
			}
		}
		foundArea?.let { area ->
			viewModel.kabupatenKotaId = area.kabupatenKotaId
			viewModel.areaName = area.name
		}

		// The area is copied into the view model before super.onStart, so the base class's start
		// handling already sees it.
		super.onStart()

		showToolbar(getString(R.string.filter_services), null, BaseActivity.DEFAULT_ICON)
	}

	override fun onFirstStart() {
		val filterButton = binding.btnFilter
		filterButton.setOnClickListener(ApplyFilterListener(filterButton, this@FilterServicesFragment))
	}

	fun populateSpinner(level: Int, spinner: Spinner, listFromAPI: ArrayList<OpdDomainDao>, layout: LinearLayout?) {
		spinner.adapter = null
		if (listFromAPI.isNotEmpty()) {
			// Index 0 holds the hint, so item i sits at position i + 1. With 3 OPDs the array has
			// 4 entries, and choosing position 2 means listFromAPI[1].
			val stringList = arrayOfNulls<String>(listFromAPI.size + 1)
			val app = ValdevelApp.application!!
			stringList[0] = app.getString(R.string.default_spinner, app.getString(R.string.organization).lowercase(Locale.getDefault()))
			for (i in listFromAPI.indices) {
				stringList[i + 1] = StringUtils.formatName(listFromAPI[i].opdKabupatenKotaName)
			}
			val adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item, stringList)
			adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
			spinner.adapter = adapter
			// At level 4 this method sets no listener, so choosing there leads to no further
			// handling from here.
			if (level != 4) spinner.onItemSelectedListener =
				FilterItemSelectedListener(
					this,
					level,
					listFromAPI
				)
			// An empty list leaves the spinner with no adapter and does not change the layout's
			// visibility. A null layout is simply skipped.
			layout?.visibility = View.VISIBLE
		}
	}

	// Clears the lists and spinners below the given level
	fun resetFilters(level: Int) {
		// Lists and spinners are paired: districtList with spKelurahan, villageList with spRw,
		// serviceList with spRt. regencyList is never cleared here, and any level other than 1 to
		// 3 does nothing.
		when (level) {
			1 -> {
				viewModel.districtList.clear()
				viewModel.villageList.clear()
				viewModel.serviceList.clear()
				resetSpinner(binding.spKelurahan, binding.llKelurahan)
				resetSpinner(binding.spRw, binding.llRw)
				resetSpinner(binding.spRt, binding.llRt)
			}

			2 -> {
				viewModel.villageList.clear()
				viewModel.serviceList.clear()
				resetSpinner(binding.spRw, binding.llRw)
				resetSpinner(binding.spRt, binding.llRt)
			}

			3 -> {
				viewModel.serviceList.clear()
				resetSpinner(binding.spRt, binding.llRt)
			}
		}
	}

	/**
	 * The spinner stays hidden until populateSpinner is given a non-empty list and a layout.
	 */
	fun resetSpinner(spinner: Spinner, layout: LinearLayout) {
		spinner.adapter = null
		layout.visibility = View.GONE
	}
}
