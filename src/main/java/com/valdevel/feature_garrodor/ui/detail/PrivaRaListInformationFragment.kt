/*
 * Shows a service's sumber data list and routes the user to add, refresh or open entries.
 * initArguments reads the ticket id and title from the arguments and the category from a JSON
 * preference, then clears the form builder saved in the view model. loadInitialData clears cached
 * preferences for the ticket's attachment config and launches the category loader; reloadList
 * works out the page, filter text and element requests, then launches LoadPrivaRaFormJob. Results
 * from the filter and CRUD screens arrive through PrivaRaListCallback modes 0 and 1.
 * openFormDetail sends editable forms through the category flow and opens the others in the group
 * detail.
 */
package com.valdevel.feature_garrodor.ui.detail

import android.text.TextUtils
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem

import androidx.recyclerview.widget.RecyclerView

import co.id.valdevel.domain_garrodor.data.CategoryDomainDao
import co.id.valdevel.domain_garrodor.data.TicketDomainDao

import com.valdevel.component_base_feature.BaseAppFragment
import com.valdevel.core.ValdevelApp
import com.valdevel.domain_form_builder.data.ElementDomainDao
import com.valdevel.domain_form_builder.data.FormBuilderDomainDao
import com.valdevel.feature_garrodor.ui.create.CreateMyRequestViewModel
import com.valdevel.feature_garrodor.ui.create.services.CreateRequestServicesFragment
import app.groupform.GroupDetailLauncher
import com.valdevel.feature_smartgov_lite.R
import com.valdevel.feature_smartgov_lite.databinding.FragmentServiceInformationBinding
import app.profile.ProfileStateBinder
import com.valdevel.feature_user.ui.profile.ProfileViewModel

import app.config2.PrefsUtil

import org.koin.androidx.viewmodel.ext.android.viewModel

import app.formbuilder.ui.FormElementRenderer
import app.formbuilder.ui.FormWidgetUtils

import app.text.StringUtils

import app.state.ViewBindingDelegate

import app.externaldata.LoadPrivaRaFormJob
import app.externaldata.FormBuilderLoader as LoadTicketCategoryJob

import app.detail.lambdas.FragmentStateHandler
import app.detail.lambdas.ServiceInformationBinder
import app.detail.lambdas.PrivaRaListActions
import app.detail.lambdas.PrivaRaListCallback
import app.detail.lambdas.PrivaRaListInfoClickListener
import ticket.TicketApi

/** Shows the sumber data list of a service with add and refresh actions. */
open class PrivaRaListInformationFragment : BaseAppFragment() {
    /**
     * Shared with the job classes: it keeps the saved form builder, exposes formState and
     * sessionResult, and runs jobs through launchSafe.
     */
    val viewModel: CreateMyRequestViewModel by viewModel()
    val profileViewModel: ProfileViewModel by viewModel()
    var screenTitle: String? = null
    /**
     * Stays -1 when the argument is missing. It serves as the category id and as the element id
     * used to find the list view.
     */
    var ticketId = -1
    /**
     * When true, onActivityReady navigates up right away.
     */
    var isBackEnabled = false
    var categoryDao: CategoryDomainDao? = null
    val fragmentBinding: FragmentServiceInformationBinding by ViewBindingDelegate(ServiceInformationBinder)
    /**
     * Set in openFormDetail from the saved form builder; onCreateOptionsMenu shows "add" only when
     * its isAddSumdat is true.
     */
    var formDao: FormBuilderDomainDao? = null
    var formRenderer: FormElementRenderer? = null
    /**
     * Set by the refresh action. While true, reloadList stays on page 1 and passes the flag on to
     * the job.
     */
    var isRefreshing = false

    override fun getLayoutId(): Int = R.layout.fragment_service_information

    override fun onActivityReady() {
        if (isBackEnabled) navigateUp()
    }

    override fun onPreNavigate() {
        super.onPreNavigate()
        // Both results are handled by PrivaRaListCallback, in mode 0 for filter results and mode 1
        // for CRUD results.
        observeResult("SUMBER_DATA_INFORMATION_FILTER_RESULT") { PrivaRaListCallback(this, 0)(it) }
        observeResult("SUMBER_DATA_INFORMATION_CRUD_RESULT") { PrivaRaListCallback(this, 1)(it) }
    }

    override fun initArguments() {
        ticketId = requireArguments().getInt(getString(R.string.pass_data), -1)
        screenTitle = requireArguments().getString(getString(R.string.pass_parent))
        // A missing or empty title falls back to the detail string; otherwise underscores become
        // spaces, so "Service_A" becomes "Service A".
        screenTitle =
            if (TextUtils.isEmpty(screenTitle)) {
                getString(R.string.detail_request_service)
            } else {
                StringUtils.replace(
                    screenTitle,
                    "_",
                    " ",
                    false,
                )
            }
        // When this is absent or fails to parse, categoryDao stays null, and both the add action
        // and the editable branch of openFormDetail do nothing.
        val category = PrefsUtil.getPreference("SUMDAT_LIST_CATEGORYDAO")
        if (category != null) {
            try {
                categoryDao =
                    ValdevelApp.gson.fromJson(
                        category,
                        CategoryDomainDao::class.java,
                    )
            } catch (_: Exception) {
            }
        }
        // Clears the saved form builder; openFormDetail reads it back with getSavedFormBuilder.
        viewModel.saveFormBuilder(null)
    }

    override fun setupViews() {}

    override fun onStart() {
        super.onStart()
        setStatusBar(screenTitle, null, 0)
    }

    override fun onFirstStart() {
        val view = getIconView()
        // getIconView may return null, and then no listener is set.
        view?.setOnClickListener(PrivaRaListInfoClickListener(view, this))
    }

    override fun onNotSafe() {
        ProfileStateBinder.observeState(this, profileViewModel, PrivaRaListActions(this, 3))
    }

    /**
     * With no renderer, page stays 1 and both the filter text and the requests stay empty.
     */
    fun reloadList() {
        var filterText: String? = null
        var page = 1
        val renderer = formRenderer
        if (renderer != null) {
            if (isRefreshing) {
                // A refresh tells the renderer to reload its element list with an empty list and
                // keeps page 1.
                renderer.reloadElementList(true, ticketId, arrayListOf(), false)
            } else {
                val elementId = ticketId
                val adapter: RecyclerView.Adapter<*>? =
                    try {
                        // A bare element carrying only elementId is built to produce the tag key
                        // of the list view; any failure in the lookup leaves the adapter null and
                        // the page at 1.
                        val element = ElementDomainDao()
                        element.elementId = elementId
                        renderer.container
                            .findViewWithTag<RecyclerView>(FormWidgetUtils.infoListKey(element))
                            ?.adapter
                    } catch (_: Exception) {
                        null
                    }
                // The list is loaded in pages of 50 items
                if (adapter != null) {
                    // Integer division picks the next page: 0 items gives page 1, 50 gives 2, and
                    // 120 gives 1 + 2 = 3.
                    page = 1 + adapter.itemCount / 50
                }
            }
        }
        val elementRequests = arrayListOf<com.valdevel.domain_form_builder.data.PrivaRaRulesDomainDao>()
        val currentRenderer = formRenderer
        if (currentRenderer != null) {
            val filterInput = currentRenderer.findFilterInput(ticketId)
            // Only non-empty text is used as the filter; otherwise filterText stays null.
            if (filterInput != null && !filterInput.text.isNullOrEmpty()) {
                filterText = filterInput.text.toString()
            }
            elementRequests.addAll(currentRenderer.elementRequests)
        }

        // formState results are handled by FragmentStateHandler mode 16.
        viewModel.formState.observe(
            this,
            FragmentStateHandler(this, 16),
        )
        val model = viewModel
        // Asks for the chosen page with a page size of 50, the renderer's element requests, the
        // filter text and the refresh flag.
        model.launchSafe(
            LoadPrivaRaFormJob(
                model,
                null,
                page,
                50,
                elementRequests,
                filterText,
                null,
                isRefreshing,
            )::execute,
        )
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        formDao?.apply {
            if (isAddSumdat) {
                menu.add(getString(R.string.add)).setTitle(getString(R.string.add))
                    .setIcon(R.drawable.ic_add)
                    .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
            }
        }
        // Refresh is always offered, unlike "add".
        menu.add(getString(R.string.refresh)).setTitle(getString(R.string.refresh))
            .setIcon(R.drawable.ic_refresh)
            .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> navigateUp()
            else -> {
                // The items are added without ids, so they are told apart by their titles.
                if ((item.title.toString() + "") == getString(R.string.add)) {
                    categoryDao?.apply {
                        // The category is given service type 8 before openCategory opens it.
                        tipeLayanan = 8
                        CreateRequestServicesFragment.openCategory(this@PrivaRaListInformationFragment, this)
                    }
                } else if ((item.title.toString() + "") == getString(R.string.refresh)) {
                    isRefreshing = true
                    reloadList()
                }
            }
        }
        return false
    }

    /**
     * Copies the print, edit and add flags from the saved form builder onto dao; the !! throws a
     * NullPointerException if nothing is saved.
     */
    open fun openFormDetail(dao: FormBuilderDomainDao) {
        formDao = viewModel.getSavedFormBuilder()
        dao.title = getString(R.string.detail_service)
        dao.elements = dao.elementDetails
        dao.isCetakSumdat = formDao!!.isCetakSumdat
        dao.isEditSumdat = formDao!!.isEditSumdat
        dao.isAddSumdat = formDao!!.isAddSumdat
        // Editable forms are stored as JSON under PRIVARA_FORMDAO and opened through the
        // category. Nothing opens when categoryDao is null. Other forms open read-only in the
        // group detail.
        if (formDao!!.isEditSumdat) {
            val category = categoryDao
            if (category != null) {
                category.tipeLayanan = 8
                formDao = viewModel.getSavedFormBuilder()
                dao.title = getString(R.string.detail_service)
                dao.elements = dao.elementDetails
                dao.isCetakSumdat = formDao!!.isCetakSumdat
                dao.isEditSumdat = formDao!!.isEditSumdat
                dao.isAddSumdat = formDao!!.isAddSumdat
                // The stored JSON already holds the copied flags and the elementDetails assigned
                // to elements.
                PrefsUtil.putPreference("PRIVARA_FORMDAO", ValdevelApp.gson.toJson(dao))
                CreateRequestServicesFragment.openCategory(this, category)
            }
        } else {
            // This ticket carries only ticketCategoryId, set to ticketId.
            val ticket = TicketDomainDao()
            ticket.ticketCategoryId = ticketId
            GroupDetailLauncher.openForm(this, ticket, dao, 0, -1)
        }
    }

    companion object {
        /**
         * Removes every preference whose key contains the ticket's attachment config URL, handles
         * session results with FragmentStateHandler mode 15, then loads the category for ticketId.
         */
        fun loadInitialData(serviceInformationFragment: PrivaRaListInformationFragment) {
            PrefsUtil.removePreferencesContaining(TicketApi.attachmentConfigUrl(serviceInformationFragment.ticketId))
            serviceInformationFragment.viewModel.sessionResult.observe(
                serviceInformationFragment,
                FragmentStateHandler(serviceInformationFragment, 15),
            )
            val model = serviceInformationFragment.viewModel
            model.launchSafe(LoadTicketCategoryJob(model, serviceInformationFragment.ticketId, true))
        }
    }
}
