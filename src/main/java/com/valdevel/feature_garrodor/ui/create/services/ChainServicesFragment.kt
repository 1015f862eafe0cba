/*
 * Adapts the create-request services screen for adding a follow-up service to an existing ticket.
 * The ticket id comes from the arguments, and observeTicket loads the ticket through the detail
 * view model. The inherited category list is narrowed to categoryIds inside showEmptyState.
 * Category choice goes straight to the service or through a login check first. Once isChained is
 * set, onActivityReady leaves the screen.
 */
package com.valdevel.feature_garrodor.ui.create.services

import co.id.valdevel.domain_garrodor.data.CategoryDomainDao
import co.id.valdevel.domain_garrodor.data.TicketDomainDao
import com.valdevel.component_base_feature.BaseAppFragment
import com.valdevel.feature_garrodor.ui.detail.DetailMyRequestViewModel
import com.valdevel.feature_smartgov_lite.R
import com.valdevel.feature_user.ui.profile.ProfileFragment
import com.valdevel.feature_user.ui.profile.observeState
import navigation.OpenCategoryCallback
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.garrodor.navigation.ChainServicesAction
import app.garrodor.navigation.ChainServicesClickListener
import app.garrodor.navigation.ServicesStateHandler

open class ChainServicesFragment : CreateRequestServicesFragment() {

	var ticketId: Int = -1
	var ticket: TicketDomainDao? = null
	var isChained = false
	private val detailViewModel: DetailMyRequestViewModel by viewModel()

	override fun initArguments() {
		// The id is -1 when the argument is missing.
		ticketId = requireArguments().getInt(getString(R.string.pass_id), -1)
	}

	override fun onActivityReady() {
		// Once chaining is done, coming back to this screen navigates up at once.
		if (isChained) {
			navigateUp()
		}
	}

	override fun onFirstStart() {
		super.onFirstStart()
		val submitView = getIconView()
		submitView?.setOnClickListener(ChainServicesClickListener(submitView, this@ChainServicesFragment))
	}

	override fun navigateUp() {
		if (isChained) {
			superNavigateUp()
		} else {
			super.navigateUp()
		}
	}

	// Goes back through the parent's handling, skipping the chained check
	fun superNavigateUp() {
		super.navigateUp()
	}

	override fun chooseCategory(fragment: BaseAppFragment, category: CategoryDomainDao) {
		val tipeLayanan = category.tipeLayanan
		// For example, tipeLayanan 3 opens the category directly. Values 1, 8 and anything at or
		// below 1 first go through requireLogin, with an OpenCategoryCallback for the category.
		if (tipeLayanan > 1 && tipeLayanan != 8) {
			CreateRequestServicesFragment.openCategory(fragment, category)
		} else {
			CreateRequestServicesFragment.requireLogin(fragment, OpenCategoryCallback(fragment, category, this, 1))
		}
	}

	override fun setupTabs() {
		// Only the toolbar is set here, and no tabs are built.
		showToolbar(getString(R.string.create_chain_service), null, 0)
	}

	fun observeTicket() {
		// The observer is attached before the request, so the result goes to ServicesStateHandler
		// with code 2.
		detailViewModel.ticketResult.observe(this, ServicesStateHandler(this, 2))
		detailViewModel.getTicket(ticketId)
	}

	override fun onNotSafe() {
		ProfileFragment.observeState(this, profileViewModel, ChainServicesAction(this, 2))
	}

	/** Set when the ticket could not be loaded: the sheet's close icon then leaves the screen. */
	var isFailed = false

	/** The ids of the ticket's follow-up services (its categoryChain). */
	val categoryIds = ArrayList<Int>()

	/** Shows the area's services, narrowed to the follow-up ones of the ticket (see showEmptyState). */
	fun renderCategories() {
		setupViews2()
	}

	override fun showEmptyState(error: Boolean) {
		// This filters in place before the parent decides on the empty state. With ids 4 and 7,
		// only categories 4 and 7 remain, and an empty categoryIds removes every category.
		requestViewModel.categoryList.retainAll { it.id in categoryIds }
		super.showEmptyState(error)
	}
}
