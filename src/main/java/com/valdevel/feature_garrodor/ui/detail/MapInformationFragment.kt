/*
 * Works like the list information screen, but loads the category's form only after a device
 * location is known. onNotSafe passes profile state to MapInformationActions.
 * requestLocationUpdates asks for two high-accuracy fixes and checks the location settings,
 * sending success to MapInformationCallback and failure to LocationSettingsFailureListener.
 * onLocationReceived stores the first fix in the shared view model and then calls fetchData. A
 * form chosen on the list screen comes back under "LIST_INFO_RESULT", and onDestroyView removes
 * location updates and clears the saved draft.
 */
package com.valdevel.feature_garrodor.ui.detail

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.text.TextUtils
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import app.config2.PrefsUtil
import app.detail.lambdas.FragmentStateHandler
import app.formbuilder.ui.FormElementRenderer
import app.detail.lambdas.LocationSettingsFailureListener
import app.detail.lambdas.LocationUpdateCallback
import app.detail.lambdas.MapIconClickListener
import app.detail.lambdas.MapInformationActions
import app.detail.lambdas.MapInformationCallback
import app.externaldata.FormBuilderLoader
import app.resources3.DrawableRes
import app.resources3.LayoutIds
import app.resources3.StringResources
import app.state.ViewBindingDelegate
import app.tasks.TaskSuccessListener
import app.toast.ToastHelper
import co.id.valdevel.domain_garrodor.data.TicketDomainDao
import com.valdevel.component_base_feature.BaseAppFragment
import com.valdevel.domain_form_builder.data.FormBuilderDomainDao
import com.valdevel.feature_garrodor.ui.create.CreateMyRequestViewModel
import app.groupform.GroupDetailLauncher
import com.valdevel.feature_smartgov_lite.databinding.FragmentServiceInformationBinding
import app.profile.ProfileStateBinder
import com.valdevel.feature_user.ui.profile.ProfileViewModel
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.tasks.Task
import org.koin.androidx.viewmodel.ext.android.viewModel
import ticket.TicketApi

class MapInformationFragment : BaseAppFragment(){
    val fragmentBinding by ViewBindingDelegate(FragmentServiceInformationBinding::bind)
    val viewModel: CreateMyRequestViewModel by viewModel()
    var title: String? = null
    var locationRequest: LocationRequest? = null
    var locationClient: FusedLocationProviderClient? = null
    /**
     * Set outside this class. onDestroyView removes it from locationClient when both are present.
     */
    var gmsLoadCallback: LocationUpdateCallback? = null
    /**
     * When this is true, onActivityReady closes the screen as soon as the activity is ready.
     */
    var locationPending = false
    var ticketCategoryId = -1
    var renderer: FormElementRenderer? = null
    private val profileViewModel: ProfileViewModel by viewModel()

    override fun onActivityReady() {
        if (locationPending) navigateUp()
    }

    override fun onPreNavigate() {
        super.onPreNavigate()
        // MapListInformationFragment returns the chosen form as JSON under this key, and
        // MapInformationCallback handles it.
        observeResult("LIST_INFO_RESULT") { MapInformationCallback(this, 1).invoke(it) }
    }

    override fun initArguments() {
        ticketCategoryId = requireArguments().getInt(getString(StringResources.pass_data), -1)
        title = requireArguments().getString(getString(StringResources.pass_parent))
        if(TextUtils.isEmpty(title)) {
            title = getString(StringResources.detail_request_service)
        } else {
            title = title!!.replace("_", " ")
        }
        viewModel.saveFormBuilder(null)
    }

    override fun onNotSafe() {
        ProfileStateBinder.observeState(this, profileViewModel, MapInformationActions(this, 3))
    }

    fun requestLocationUpdates(){
        // An interval of 0 asks for fixes as fast as they come, and setNumUpdates(2) ends the
        // request after the second fix.
        locationRequest = LocationRequest.create()
        locationRequest!!.setInterval(0)
        locationRequest!!.setFastestInterval(0)
        locationRequest!!.setNumUpdates(2)
        locationRequest!!.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
        val builder: LocationSettingsRequest.Builder = LocationSettingsRequest.Builder()
            .addLocationRequest(locationRequest!!)
        val task: Task<*> = LocationServices.getSettingsClient(requireContext())
            .checkLocationSettings(builder.build())
        task.addOnSuccessListener(TaskSuccessListener(2, MapInformationCallback(this, 2)))
        task.addOnFailureListener(LocationSettingsFailureListener(this))
    }

    fun fetchData(){
        PrefsUtil.removePreferencesContaining(TicketApi.attachmentConfigUrl(ticketCategoryId))
        viewModel.sessionResult.observe(this, FragmentStateHandler(this, 14))
        viewModel.launchSafe(FormBuilderLoader(viewModel, ticketCategoryId, true))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // This answers the settings request 232. Cancel shows a toast naming the service title and
        // leaves the screen, while any other result checks the settings again.
        if (requestCode == 232) {
            if (resultCode == Activity.RESULT_CANCELED) {
                ToastHelper.create(requireContext(),0, getString(StringResources.please_allow_location_permission_for_access_this_services, title)).show()
                navigateUp()
            } else {
                requestLocationUpdates()
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        val refreshItem = menu.add(getString(StringResources.refresh))
            .setTitle(getString(StringResources.refresh))
            .setIcon(DrawableRes.ic_refresh)
        refreshItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
    }

    override fun onDestroyView() {
        // Both must be set before removal. The cast works only if the stored callback is a
        // LocationCallback at runtime.
        if (locationClient != null && gmsLoadCallback != null) {
            locationClient!!.removeLocationUpdates(gmsLoadCallback as com.google.android.gms.location.LocationCallback)
        }
        // Clearing the draft here means a screen opened later does not reuse this screen's saved
        // draft.
        viewModel.clearSavedDraft()
        super.onDestroyView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            navigateUp()
        } else {
            fetchData()
        }
        return false
    }

    @Suppress("deprecation")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // For request 130, any denied permission shows the toast and leaves. All granted, or an
        // empty result array, runs onNotSafe again.
        if (requestCode == 130) {
            var denyCount = 0
            for (result in grantResults.indices) {
                if (grantResults[result] != PackageManager.PERMISSION_GRANTED) {
                    denyCount++
                }
            }
            if (denyCount > 0) {
                ToastHelper.create(requireContext(),0, getString(StringResources.please_allow_location_permission_for_access_this_services, title)).show()
                navigateUp()
            }else {
                onNotSafe()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        setStatusBar(title, null, 0)
    }

    override fun onFirstStart() {
        val view = getIconView()
        view?.setOnClickListener(
            MapIconClickListener(view, this)
        )
    }

    fun onLocationReceived(latitude: Double, longitude: Double) {
        // A fix is taken only while either coordinate is still 0.0. For example, a first fix of
        // (-6.2, 106.8) is stored and triggers fetchData, and the second fix is then ignored. A
        // true coordinate of exactly 0.0 leaves it accepting fixes.
        if (viewModel.latitude == 0.0 || viewModel.longitude == 0.0){
            viewModel.latitude = latitude
            viewModel.longitude = longitude
            fetchData()
        }
    }

    override fun setupViews() { }

    override fun getLayoutId(): Int = LayoutIds.fragment_service_information

    companion object {
        @JvmStatic
        fun openFormForTicket(fragment: MapInformationFragment, entity: FormBuilderDomainDao){
            entity.title = fragment.getString(StringResources.detail_service)
            GroupDetailLauncher.openForm(
                fragment,
                TicketDomainDao().apply {
                    ticketCategoryId = fragment.ticketCategoryId
                },
                entity,
                0,
                -1
            )
        }
    }
}
