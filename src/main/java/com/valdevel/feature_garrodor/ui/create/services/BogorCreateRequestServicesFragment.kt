/*
 * Runs the first step of creating a service request. The user picks an entry from two cascading
 * spinners and then a service, and the chosen spKelurahan entry is submitted. On each start the
 * saved area is loaded into the filter view model before super.onStart. The toolbar then shows the
 * area name as its subtitle, and the step indicator is drawn at step 1. populateSpinner and
 * resetLevel keep the spinners and the view model lists in step as selections change.
 */
package com.valdevel.feature_garrodor.ui.create.services

import android.text.TextUtils
import android.widget.ArrayAdapter
import android.widget.Spinner
import app.state.ViewBindingDelegate
import co.id.valdevel.domain_garrodor.data.OpdDomainDao
import com.valdevel.component_base_feature.BaseAppFragment
import com.valdevel.core.ValdevelApp
import com.valdevel.core.utils.LocalGovtDomainDao
import com.valdevel.feature_garrodor.ui.create.CreateMyRequestViewModel
import com.valdevel.feature_garrodor.ui.create.filter.FilterServicesViewModel
import com.valdevel.feature_smartgov_lite.R
import com.valdevel.feature_smartgov_lite.databinding.FragmentBogorCreateRequestServicesBinding
import com.valdevel.feature_user.ui.profile.ProfileFragment
import com.valdevel.feature_user.ui.profile.ProfileViewModel
import app.config2.PrefsUtil
import app.text.StringUtils
import java.util.Locale
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.garrodor.navigation.BogorItemSelectedListener
import app.garrodor.navigation.BogorSubmitClickListener
import app.garrodor.navigation.ServicesLoadAction
import app.garrodor.navigation.ServicesStateHandler
import com.valdevel.feature_user.ui.profile.observeState

open class BogorCreateRequestServicesFragment : BaseAppFragment() {

	val filterViewModel: FilterServicesViewModel by viewModel()

	val requestViewModel: CreateMyRequestViewModel by viewModel()

	private val profileViewModel: ProfileViewModel by viewModel()

	val binding: FragmentBogorCreateRequestServicesBinding by ViewBindingDelegate(FragmentBogorCreateRequestServicesBinding::bind)

	override fun getLayoutId(): Int = R.layout.fragment_bogor_create_request_services

	override fun initArguments() {}

	override fun setupViews() {}

	override fun onNotSafe() {
		ProfileFragment.observeState(this, profileViewModel, ServicesLoadAction(this, 2))
	}

	fun submitRequest() {
		// Spinner position 0 is the hint row, so position 3 maps to districtList[2]. The
		// spKelurahan spinner is backed by districtList.
		val opd = filterViewModel.districtList[binding.spKelurahan.selectedItemPosition - 1]
		// The observer is attached before the submit call, so the result is delivered to
		// ServicesStateHandler with code 1.
		requestViewModel.categoryResult.observe(this, ServicesStateHandler(this, 1))
		requestViewModel.submitRequest(false, filterViewModel.kabupatenKotaId, opd, ArrayList())
	}

	override fun onStart() {
		// This mirrors the filter screen: empty or unparseable JSON leaves the area id and name
		// unchanged.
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
			filterViewModel.kabupatenKotaId = area.kabupatenKotaId
			filterViewModel.areaName = area.name
		}

		super.onStart()

		// The subtitle is null when no area has been saved.
		showToolbar(getString(R.string.request_service), filterViewModel.areaName, 0)

		val steps = resources.getStringArray(R.array.create_service_request)
		// The step labels come from the array, and 1 marks the current step.
		renderSteps(this, 1, steps, R.drawable.shape_circle_primary_4, R.drawable.shape_circle_white_1, R.color.primary_1, R.color.primary_1, R.color.primary_5, R.color.white_1, R.color.primary_1)
	}

	override fun onFirstStart() {
		val nextButton = binding.btnRequest
		nextButton.setOnClickListener(BogorSubmitClickListener(nextButton, this@BogorCreateRequestServicesFragment))
	}

	fun populateSpinner(level: Int, spinner: Spinner, listFromAPI: ArrayList<OpdDomainDao>) {
		spinner.adapter = null
		if (listFromAPI.isNotEmpty()) {
			val stringList = arrayOfNulls<String>(listFromAPI.size + 1)
			// Level 1 uses the kecamatan label in the hint, and every other level uses kelurahan.
			val hint = if (level == 1) getString(R.string.kecamatan) else getString(R.string.kelurahan)
			val app = ValdevelApp.application!!
			stringList[0] = app.getString(R.string.default_spinner, hint.lowercase(Locale.getDefault()))
			for (i in listFromAPI.indices) {
				stringList[i + 1] = StringUtils.formatName(listFromAPI[i].opdKabupatenKotaName)
			}
			val adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item, stringList)
			adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
			spinner.adapter = adapter
			// Unlike the filter screen, a listener is set at every level.
			spinner.onItemSelectedListener =
				BogorItemSelectedListener(
					this,
					level,
					listFromAPI
				)
		}
	}

	// Clears the lists and spinners below the given level
	fun resetLevel(level: Int) {
		// Level 1 clears districtList with spKelurahan and the categories with spService. Level 2
		// clears only the categories. Visibility is never changed here, and other levels do
		// nothing.
		when (level) {
			1 -> {
				filterViewModel.districtList.clear()
				binding.spKelurahan.setAdapter(null)
				requestViewModel.categoryList.clear()
				binding.spService.setAdapter(null)
			}

			2 -> {
				requestViewModel.categoryList.clear()
				binding.spService.setAdapter(null)
			}
		}
	}
}
