/*
 * Shows a service category's information screen and loads that category's form definition.
 * initArguments reads the category id and title from the arguments and clears the form builder
 * saved in the view model. onNotSafe passes profile state to ListInformationAction. fetchData,
 * which the refresh menu item also runs, deletes stored attachment-config preferences for the
 * category, observes sessionResult and launches FormBuilderLoader. openForm opens the form for a
 * new ticket that carries the category id, and subclasses can replace it.
 */
package com.valdevel.feature_garrodor.ui.detail

import android.text.TextUtils
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import app.config2.PrefsUtil
import app.detail.lambdas.FragmentStateHandler
import app.detail.lambdas.ListIconClickListener
import app.detail.lambdas.ListInformationAction
import app.externaldata.FormBuilderLoader
import app.resources3.DrawableRes
import app.resources3.LayoutIds
import app.resources3.StringResources
import app.state.ViewBindingDelegate
import co.id.valdevel.domain_garrodor.data.TicketDomainDao
import com.valdevel.component_base_feature.BaseAppFragment
import com.valdevel.domain_form_builder.data.FormBuilderDomainDao
import com.valdevel.feature_garrodor.ui.create.CreateMyRequestViewModel
import app.groupform.GroupDetailLauncher
import com.valdevel.feature_smartgov_lite.databinding.FragmentServiceInformationBinding
import app.profile.ProfileStateBinder
import com.valdevel.feature_user.ui.profile.ProfileViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import ticket.TicketApi

open class ListInformationFragment : BaseAppFragment() {

    val viewModel: CreateMyRequestViewModel by viewModel()
    val fragmentBinding by ViewBindingDelegate(FragmentServiceInformationBinding::bind)
    private var title: String? = null
    /**
     * When this is true, onActivityReady closes the screen as soon as the activity is ready.
     */
    var shouldNavigateUp = false
    var ticketCategoryId = -1
    val profileViewModel: ProfileViewModel by viewModel()

    override fun onActivityReady() {
        if (shouldNavigateUp) {
            navigateUp()
        }
    }

    override fun initArguments() {
        // The value stays -1 when the arguments have no category id.
        ticketCategoryId = requireArguments().getInt(getString(StringResources.pass_data), -1)
        title = requireArguments().getString(getString(StringResources.pass_parent))
        // A missing title falls back to a string resource, and underscores become spaces, so
        // "Tax_Service" becomes "Tax Service".
        if (TextUtils.isEmpty(title)) {
            title = getString(StringResources.detail_request_service)
        } else {
            title = title!!.replace("_", " ")
        }
        viewModel.saveFormBuilder(null)
    }

    fun fetchData() {
        // Deletes every stored preference whose key contains this category's attachment-config URL
        // before the form is loaded again.
        PrefsUtil.removePreferencesContaining(TicketApi.attachmentConfigUrl(ticketCategoryId))
        viewModel.sessionResult.observe(this, FragmentStateHandler(this, 13))
        viewModel.launchSafe(FormBuilderLoader(viewModel, ticketCategoryId, true))
    }

    override fun onNotSafe() {
        ProfileStateBinder.observeState(this, profileViewModel, ListInformationAction(this, 2))
    }

    open fun openForm(entity: FormBuilderDomainDao) {
        entity.title = getString(StringResources.detail_service)
        GroupDetailLauncher.openForm(
            this,
            TicketDomainDao().apply {
                // The qualified this is needed because inside apply the bare name would mean the
                // new ticket's own ticketCategoryId.
                ticketCategoryId = this@ListInformationFragment.ticketCategoryId
            },
            entity,
            0,
            -1
        )
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        val refreshItem = menu.add(getString(StringResources.refresh))
            .setTitle(getString(StringResources.refresh))
            .setIcon(DrawableRes.ic_refresh)
        refreshItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
    }

    /**
     * Any item other than home reloads the data. Refresh is the only item this class adds.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            navigateUp()
        } else {
            fetchData()
        }
        return false
    }

    override fun onStart() {
        super.onStart()
        setStatusBar(title, null, 0)
    }

    override fun onFirstStart() {
        val view = getIconView()
        view?.setOnClickListener(
            ListIconClickListener(view, this)
        )
    }

    override fun setupViews() {
    }

    override fun getLayoutId(): Int = LayoutIds.fragment_service_information
}
