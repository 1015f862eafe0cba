/*
 * Shows one ticket category's data-source form and map, and lets the user add or edit entries from
 * it. initArguments reads the category id, the title and a cached category. onLocationReceived
 * stores the first position in the view model and starts loadPrivaRa. The loaded form is drawn by
 * openFormOrTicket, which builds the form renderer once and afterwards only rebuilds its map.
 * Results from other screens come back under the filter, list and CRUD keys registered in
 * onPreNavigate. The options menu offers Refresh, and Add when the loaded form allows it; Add
 * hands the map's centre to the create screen through a preference.
 */
package com.valdevel.feature_garrodor.ui.detail

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import app.config2.PrefsUtil as Prefs
import app.tasks.TaskSuccessListener
import co.id.valdevel.domain_garrodor.data.CategoryDomainDao
import co.id.valdevel.domain_garrodor.data.TicketDomainDao
import com.valdevel.component_base_feature.BaseAppActivity
import com.valdevel.component_base_feature.BaseAppFragment
import com.valdevel.core.ValdevelApp
import com.valdevel.domain_form_builder.data.FormBuilderDomainDao
import com.valdevel.feature_garrodor.ui.create.CreateMyRequestViewModel
import com.valdevel.feature_garrodor.ui.create.services.CreateRequestServicesFragment
import app.groupform.GroupDetailLauncher
import com.valdevel.feature_smartgov_lite.R
import com.valdevel.feature_smartgov_lite.databinding.FragmentServiceInformationBinding
import app.profile.ProfileStateBinder
import com.valdevel.feature_user.ui.profile.ProfileViewModel
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.maps.model.LatLng
import app.state.EmptyState
import app.state.ErrorEvent
import app.state.ViewBindingDelegate as FragmentViewBindingDelegate
import app.state.LoadingState
import app.state.ValueHolder
import app.state.BaseActionHolder as UiState
import app.formbuilder.ui.ElementCallbacks
import app.formbuilder.ui.NoOpAction
import app.detail.lambdas.MapToggleClickListener
import app.detail.lambdas.FragmentStateHandler as StateObserver
import app.detail.lambdas.MapInformationCallback2 as SumberDataMapAction
import app.detail.lambdas.MapInformationAction as SumberDataMapCallback
import app.detail.lambdas.LocationSettingsFailureListener as FailureCallback
import app.detail.lambdas.MapReadyCallback
import app.externaldata.FormBuilderLoader
import app.formbuilder.ui.FormElementRenderer as FormBuilder
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.toast.ToastHelper
import kotlin.jvm.internal.Ref
import ticket.TicketApi

class PrivaRaMapInformationFragment : BaseAppFragment() {
    /**
     * Set from the view model's saved form by loadInitialData, openFormOrTicket and refreshMap;
     * its isAddSumdat flag decides whether the Add menu item appears.
     */
    var formDao: FormBuilderDomainDao? = null
    /**
     * Parsed from the SUMDAT_MAP_CATEGORYDAO preference in initArguments; it stays null if that
     * preference is missing or unparsable, and then openAddPrivaRa and the edit path of
     * loadInitialData do nothing.
     */
    var categoryDao: CategoryDomainDao? = null
    val viewModel: CreateMyRequestViewModel by viewModel()
    val fragmentBinding by FragmentViewBindingDelegate(FragmentServiceInformationBinding::bind)

    /**
     * Built once by openFormOrTicket; while it is null, Add falls back to LatLng(0.0, 0.0).
     */
    var formController: FormBuilder? = null
    var locationRequest: LocationRequest? = null
    var fusedLocationClient: FusedLocationProviderClient? = null
    var locationCallback: LocationCallback? = null
    var parentName: String? = null
    var isBackEnabled = false
    /**
     * -1 means the arguments carried no category id.
     */
    var ticketCategoryId = -1

    private val profileViewModel: ProfileViewModel by viewModel()

    companion object {}

    override fun getLayoutId(): Int {
        return R.layout.fragment_service_information
    }

    /**
     * Screens flagged with isBackEnabled close as soon as the activity is ready.
     */
    override fun onActivityReady() {
        if (isBackEnabled) {
            navigateUp()
        }
    }

    override fun onPreNavigate() {
        super.onPreNavigate()
        // Each key's result goes to the same action type with a different index; LIST_INFO_RESULT
        // is the key PrivaRaMapListInformationFragment sends back.
        observeResult("SUMBER_DATA_INFORMATION_FILTER_RESULT") { SumberDataMapAction(this, 0)(it) }
        observeResult("LIST_INFO_RESULT") { SumberDataMapAction(this, 2)(it) }
        observeResult("SUMBER_DATA_INFORMATION_CRUD_RESULT") { SumberDataMapAction(this, 3)(it) }
    }

    override fun initArguments() {
        ticketCategoryId = requireArguments().getInt(getString(R.string.pass_data), -1)
        parentName = requireArguments().getString(getString(R.string.pass_parent))
        // An empty or missing name falls back to a default title; otherwise underscores become
        // spaces, so "a_b" is shown as "a b".
        parentName = if (TextUtils.isEmpty(parentName)) {
            getString(R.string.detail_request_service)
        } else {
            parentName?.replace("_", " ")
        }
        val json = Prefs.getPreference("SUMDAT_MAP_CATEGORYDAO")
        if (json != null) {
            // A parse failure is ignored and leaves categoryDao null.
            try {
                categoryDao = ValdevelApp.gson.fromJson(json, CategoryDomainDao::class.java)
            } catch (e: Exception) {
            }
        }
        // Starts with no saved form in the view model, before any load stores one.
        viewModel.saveFormBuilder(null)
    }

    override fun onFirstStart() {
        val view = getIconView()
        view?.setOnClickListener(MapToggleClickListener(view, this))
    }

    /**
     * Starts observing profile state; the permission result also calls this once no permission was
     * refused.
     */
    override fun onNotSafe() {
        ProfileStateBinder.observeState(this, profileViewModel, SumberDataMapCallback(this, 4))
    }

    override fun setupViews() {}

    override fun onDestroyView() {
        // Updates are removed only if both a client and a callback were set, so a screen that
        // never requested them skips this.
        if (fusedLocationClient != null && locationCallback != null) {
            fusedLocationClient!!.removeLocationUpdates(locationCallback!!)
        }
        viewModel.clearSavedDraft()
        super.onDestroyView()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // The Add item exists only once a form is loaded and allows adding; openFormOrTicket
        // invalidates the menu so this runs again after loading.
        if (formDao != null && formDao!!.isAddSumdat) {
            menu.add(getString(R.string.add)).setTitle(getString(R.string.add)).setIcon(R.drawable.ic_add)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        }
        menu.add(getString(R.string.refresh)).setTitle(getString(R.string.refresh)).setIcon(R.drawable.ic_refresh)
            .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> navigateUp()
            else -> {
                // Items are added by title without ids, so the title is matched against the same
                // string resources; "" + turns the nullable title into a String.
                if (("" + item.title).equals(getString(R.string.add))) {
                    // (0.0, 0.0) stands for no position, and openAddPrivaRa stores nothing for it.
                    var latLng = LatLng(0.0, 0.0)
                    if (formController != null) {
                        val mapFragment =
                            formController!!.getMapFragment(ticketCategoryId)
                        if (mapFragment != null) {
                            // The add form opens once the map reports its centre.
                            mapFragment.getMapAsync { googleMap -> openAddPrivaRa(googleMap.cameraPosition.target) }
                            // Returns here so the fallback call below does not also open the form
                            // with (0.0, 0.0).
                            return false
                        }
                    }
                    openAddPrivaRa(latLng)
                } else if (("" + item.title).equals(getString(R.string.refresh))) {
                    loadPrivaRa()
                }
            }
        }
        return false
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            130 -> {
                // Counts results that are not PERMISSION_GRANTED, which is 0. For example, results
                // [0, -1] give 1, so the toast shows and the screen closes, while [0, 0] give 0
                // and profile observation starts.
                var allowedCount = 0
                for (grantResult in grantResults) {
                    if (grantResult != 0) {
                        allowedCount++
                    }
                }
                if (allowedCount > 0) {
                    ToastHelper.make(
                        requireContext(),
                        0,
                        getString(R.string.please_allow_location_permission_for_access_this_services, parentName)
                    ).show()
                    navigateUp()
                } else {
                    onNotSafe()
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // The title is parentName as resolved in initArguments.
        setStatusBar(parentName, null, 0)
    }

    /**
     * Works on the fragment it is given rather than on this. It expects a saved form in the view
     * model, because the !! reads below fail otherwise.
     */
    fun loadInitialData(fragment: PrivaRaMapInformationFragment, dao: FormBuilderDomainDao) {
        fragment.formDao = fragment.viewModel.getSavedFormBuilder()
        dao.title = fragment.getString(R.string.detail_service)
        dao.elements = dao.elementDetails
        dao.isCetakSumdat = fragment.formDao!!.isCetakSumdat
        // Editable forms open the category's create screen, with the form cached in the
        // PRIVARA_FORMDAO preference; other forms open a new ticket of this category.
        if (fragment.formDao!!.isEditSumdat) {
            val categoryDomainDao = fragment.categoryDao
            if (categoryDomainDao != null) {
                // Sets tipeLayanan to 8 before opening, as openAddPrivaRa also does.
                categoryDomainDao.tipeLayanan = 8
                // Re-reads the saved form and copies its print, edit and add flags into dao before
                // dao is serialised.
                fragment.formDao = fragment.viewModel.getSavedFormBuilder()
                dao.title = fragment.getString(R.string.detail_service)
                dao.elements = dao.elementDetails
                dao.isCetakSumdat = fragment.formDao!!.isCetakSumdat
                dao.isEditSumdat = fragment.formDao!!.isEditSumdat
                dao.isAddSumdat = fragment.formDao!!.isAddSumdat
                Prefs.putPreference("PRIVARA_FORMDAO", ValdevelApp.gson.toJson(dao))
                CreateRequestServicesFragment.openCategory(fragment, categoryDomainDao)
            }
        } else {
            val createRequestDTO = TicketDomainDao()
            createRequestDTO.ticketCategoryId = fragment.ticketCategoryId
            GroupDetailLauncher.openForm(fragment, createRequestDTO, dao, 0, -1)
        }
    }

    /**
     * Only ValueHolder does real work, and its value is ignored: the form is read from the view
     * model's saved form instead.
     */
    fun openFormOrTicket(fragment: PrivaRaMapInformationFragment, state: UiState) {
        when (state) {
            is LoadingState -> {
                fragment.showBanner()
            }
            is ValueHolder<*> -> {
                try {
                    fragment.formDao = fragment.viewModel.getSavedFormBuilder()
                    // With no saved form, it hides the loader and stops without drawing anything.
                    if (fragment.formDao == null) {
                        fragment.hideLoading()
                        return
                    }
                    // A renderer already exists, so only the map is rebuilt from the new data
                    // sources.
                    if (fragment.formController != null) {
                        fragment.showBanner()
                        fragment.refreshMap()
                        fragment.hideLoading()
                    } else {
                        val mContext = fragment.requireContext()
                        val fLayout = fragment.fragmentBinding.formBuilder
                        val formDomainDao = fragment.formDao!!
                        // The renderer is created once, on the formBuilder layout; the indexed
                        // callbacks are all built with this fragment.
                        fragment.formController = FormBuilder(
                            mContext,
                            fragment,
                            fLayout,
                            formDomainDao,
                            0,
                            0,
                            true,
                            false,
                            null as Any?,
                            ElementCallbacks.mapAction,
                            ElementCallbacks.mapAction,
                            ElementCallbacks.mapAction,
                            ElementCallbacks.mapAction,
                            SumberDataMapAction(fragment, 8),
                            SumberDataMapCallback(fragment, 3),
                            SumberDataMapAction(fragment, 9),
                            ElementCallbacks.mapAction,
                            SumberDataMapAction(fragment, 10),
                            ElementCallbacks.mapAction,
                            ElementCallbacks.mapAction
                        )
                        fragment.formController!!.changeListener = SumberDataMapCallback(fragment, 1)
                        fragment.formController!!.renderElements(
                            fragment.ticketCategoryId,
                            10,
                            SumberDataMapAction(fragment, 5),
                            NoOpAction.noOpDefault,
                            SumberDataMapCallback(fragment, 2),
                            SumberDataMapAction(fragment, 6),
                            SumberDataMapAction(fragment, 7)
                        )
                    }
                    try {
                        // Redraws the options menu so the Add item follows the loaded form's
                        // isAddSumdat.
                        if (fragment.getActivity() is BaseAppActivity) {
                            (fragment.getActivity() as BaseAppActivity?)?.invalidateOptionsMenu()
                        }
                    } catch (e: Exception) {
                    }
                } catch (e: Exception) {
                }
                // Reached after both branches and after a swallowed exception, so the loader does
                // not stay up.
                fragment.hideLoading()
            }
            is ErrorEvent -> {
                // Errors and empty results only hide the loader; the screen keeps whatever it
                // already showed.
                fragment.hideLoading()
            }
            is EmptyState -> {
                fragment.hideLoading()
            }
        }
    }

    /**
     * The data source's form is loaded (FragmentStateHandler 17): it is drawn (openFormOrTicket, the handler of 18) and its
     * map is asked for the rows around the map's centre (MapReadyCallback); 3 s later the rows open as the map's list.
     */
    fun reloadList() {
        openFormOrTicket(this, ValueHolder(formDao))
        val renderer = formController ?: return
        renderer.getMapFragment(ticketCategoryId)?.getMapAsync(
            MapReadyCallback(renderer, this, ArrayList(), Ref.ObjectRef(), Ref.DoubleRef(), Ref.ObjectRef())
        )
        showLoadingWithDelay()
    }

    fun loadPrivaRa() {
        // Drops cached preferences whose keys contain this category's attachment config URL, so
        // the load below does not reuse them.
        Prefs.removePreferencesContaining(TicketApi.attachmentConfigUrl(ticketCategoryId))
        viewModel.sessionResult.observe(
            this,
            StateObserver(this, 17)
        )
        viewModel.launchSafe(FormBuilderLoader(
            viewModel, ticketCategoryId,
            true
        ))
    }

    fun openAddPrivaRa(latLng: LatLng) {
        // Without a cached category there is nothing to open, so the tap does nothing.
        if (categoryDao != null) {
            categoryDao?.tipeLayanan = 8
            // The old position is removed first, so a centre of (0.0, 0.0) leaves no stale
            // position for the create screen. (1.5, 0.0) is stored, because one axis is non-zero.
            Prefs.removePreference("SUMDAT_MAP_LATLNG")
            if (latLng.latitude != 0.0 || latLng.longitude != 0.0) {
                Prefs.putPreference("SUMDAT_MAP_LATLNG", ValdevelApp.gson.toJson(latLng))
            }
            CreateRequestServicesFragment.openCategory(
                this,
                categoryDao!!
            )
        }
    }

    fun refreshMap() {
        formDao = viewModel.getSavedFormBuilder()
        if (formDao != null) {
            showBanner()
            // The !! relies on openFormOrTicket, the only caller in this file, having built the
            // renderer already.
            formController!!.rebuildMap(
                ticketCategoryId,
                formDao!!.sumberDatas
            )
            hideLoading()
        }
    }

    fun showLoadingWithDelay() {
        showBanner()
        // Runs on the main looper after 3000 ms, whatever thread the caller is on.
        Handler(Looper.getMainLooper()).postDelayed(Runnable(SumberDataMapCallback(this, 2)), 3000L)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Request code 232: a cancelled result (RESULT_CANCELED is 0) shows the location toast and
        // closes the screen; any other result checks the location settings again.
        if (requestCode == 232) {
            if (resultCode == 0) {
                ToastHelper.make(
                    requireContext(),
                    0,
                    getString(R.string.please_allow_location_permission_for_access_this_services, parentName)
                ).show()
                navigateUp()
            } else {
                checkLocationSettings()
            }
        }
    }

    fun checkLocationSettings() {
        // Asks for high accuracy with zero intervals and at most 2 updates; the settings check
        // below asks whether the device settings can serve this request.
        locationRequest = LocationRequest.create()
        locationRequest?.interval = 0
        locationRequest?.fastestInterval = 0
        locationRequest?.numUpdates = 2
        locationRequest?.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        val builder = LocationSettingsRequest.Builder().addLocationRequest(locationRequest!!)
        val task = LocationServices.getSettingsClient(requireContext())
            .checkLocationSettings(builder.build())
        // The outcome arrives through listeners, with success going to the indexed action and
        // failure to FailureCallback; nothing waits on the task.
        task.addOnSuccessListener(
            TaskSuccessListener(
                3,
                SumberDataMapAction(
                    this,
                    4
                )
            )
        )
        task.addOnFailureListener(FailureCallback(this))
    }

    // Only the first known position triggers loading the data.
    fun onLocationReceived(currentLatitude: Double, currentLongitude: Double) {
        // A value of 0.0 on either axis counts as unset, so a stored (0.0, 5.0) is replaced and
        // the data loads again.
        if (viewModel.latitude == 0.0 || viewModel.longitude == 0.0) {
            viewModel.latitude = currentLatitude
            viewModel.longitude = currentLongitude
            loadPrivaRa()
        }
    }
}
