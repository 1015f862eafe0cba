package com.valdevel.feature_garrodor.ui.detail

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.activity.e_2
import cache.CacheKeys
import callback.SuccessCallback
import co.id.valdevel.domain_garrodor.data.CategoryDomainDao
import co.id.valdevel.domain_garrodor.data.TicketDomainDao
import com.valdevel.component_base_feature.BaseAppActivity
import com.valdevel.component_base_feature.BaseAppFragment
import com.valdevel.core.ValdevelApp
import com.valdevel.domain_form_builder.data.FormBuilderDomainDao
import com.valdevel.feature_garrodor.ui.create.CreateMyRequestViewModel
import com.valdevel.feature_garrodor.ui.create.services.CreateRequestServicesFragment
import com.valdevel.feature_garrodor.ui.group.GroupDetailFragment
import com.valdevel.feature_smartgov_lite.R
import com.valdevel.feature_smartgov_lite.databinding.FragmentServiceInformationBinding
import com.valdevel.feature_user.ui.profile.ProfileFragment
import com.valdevel.feature_user.ui.profile.ProfileViewModel
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.maps.model.LatLng
import app.state.EmptyState
import common.ErrorState
import common.FragmentViewBindingDelegate
import app.state.LoadingState
import common.SuccessState
import common.UiState
import app.detail.lambdas.ElementFormCallback
import detail.FormCallbacks
import detail.FormListener
import detail.RetryClickListener
import detail.StateObserver
import detail.SumberDataCallbacks
import detail.SumberDataMapAction
import detail.SumberDataMapCallback
import form.CheckFormCallback
import form.FormBuilder
import listener.FailureCallback
import org.koin.androidx.viewmodel.ext.android.viewModel
import prefs.Prefs
import services.FragmentAction
import toast.ToastUtil

/**
 * Shows the sumber data of one ticket category on a map built by FormBuilder and gets the device
 * location before loading it.
 */
class PrivaRaMapInformationFragment : BaseAppFragment() {
    var formDao: FormBuilderDomainDao? = null
    var categoryDao: CategoryDomainDao? = null
    val viewModel: CreateMyRequestViewModel by viewModel()
    private val fragmentBinding by FragmentViewBindingDelegate(FragmentServiceInformationBinding::bind)

    var formController: FormBuilder? = null
    var locationRequest: LocationRequest? = null
    var fusedLocationClient: FusedLocationProviderClient? = null
    var locationCallback: LocationCallback? = null
    var parentName: String? = null
    /**
     * The back callback only navigates back when this flag is set, so back is ignored by default.
     */
    var isBackEnabled = false
    /**
     * Stays -1 when the arguments carry no id, and is then passed on as is to loading, clearing
     * the cache and building the form.
     */
    var ticketCategoryId = -1

    private val profileViewModel: ProfileViewModel by viewModel()

    companion object

    override fun getLayoutResourceID(): Int {
        return R.layout.fragment_service_information
    }

    /**
     * When isBackEnabled is false the back press is swallowed and nothing happens.
     */
    override fun onBackPressedCallback() {
        if (isBackEnabled) {
            onBackPressed()
        }
    }

    override fun registerFragmentResultsListener() {
        super.registerFragmentResultsListener()
        // The numbers pick which handler SumberDataMapAction runs, so each result key must keep
        // its own number.
        registerFragmentResult("SUMBER_DATA_INFORMATION_FILTER_RESULT", SumberDataMapAction(this, 0))
        registerFragmentResult("LIST_INFO_RESULT", SumberDataMapAction(this, 2))
        registerFragmentResult("SUMBER_DATA_INFORMATION_CRUD_RESULT", SumberDataMapAction(this, 3))
    }

    override fun initArguments() {
        ticketCategoryId = requireArguments().getInt(getString(R.string.pass_data), -1)
        parentName = requireArguments().getString(getString(R.string.pass_parent))
        // An empty or missing parent name falls back to the service detail title, and underscores
        // become spaces, e.g. "Data_Umum" shows as "Data Umum".
        parentName = if (TextUtils.isEmpty(parentName)) {
            getString(R.string.detail_request_service)
        } else {
            parentName?.replace("_", " ")
        }
        val json = Prefs.get("SUMDAT_MAP_CATEGORYDAO")
        if (json != null) {
            // A stored category that fails to parse is ignored, so categoryDao stays null and
            // adding sumber data does nothing.
            try {
                categoryDao = ValdevelApp.json.fromJson(CategoryDomainDao::class.java, json)
            } catch (e: Exception) {
            }
        }
        // Clears any filter left from an earlier visit before data is loaded.
        viewModel.setFilter(null)
    }

    override fun bindListeners() {
        val view = getBtnActionError()
        view.setOnClickListener(RetryClickListener(view, this))
    }

    override fun bindDatas() {
        ProfileFragment.getLocationFeature(this, profileViewModel, SumberDataMapCallback(this, 4))
    }

    override fun bindObservers() {}

    override fun onDestroyView() {
        // Location updates are only removed when both the client and the callback were set up.
        if (fusedLocationClient != null && locationCallback != null) {
            fusedLocationClient!!.removeLocationUpdates(locationCallback!!)
        }
        // Resets the shared view model data so a later open of this screen does not show stale
        // results.
        viewModel.resetData()
        super.onDestroyView()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // The add action only shows when the loaded form allows adding sumber data, so the menu
        // must be invalidated once formDao is loaded.
        if (formDao != null && formDao!!.isAddSumdat) {
            menu.add(getString(R.string.add)).setTitle(getString(R.string.add)).setIcon(R.drawable.ic_add)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        }
        menu.add(getString(R.string.refresh)).setTitle(getString(R.string.refresh)).setIcon(R.drawable.ic_refresh)
            .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
            else -> {
                // Menu items are matched by title, so the add and refresh titles must stay
                // different from each other.
                if (("" + item.title).equals(getString(R.string.add))) {
                    var latLng = LatLng(0.0, 0.0)
                    if (formController != null) {
                        val mapFragment =
                            formController!!.getMapFragment(ticketCategoryId)
                        if (mapFragment != null) {
                            // getMapAsync may call back after openAddPrivaRa has run, and in
                            // that case latLng is still 0,0 when it is passed on.
                            mapFragment.getMapAsync { googleMap -> latLng = googleMap.cameraPosition.target }
                        }
                    }
                    openAddPrivaRa(latLng)
                } else if (("" + item.title).equals(getString(R.string.refresh))) {
                    loadPrivaRa()
                }
            }
        }
        // Returning false lets other handlers see the item as well.
        return false
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            130 -> {
                var allowedCount = 0
                for (grantResult in grantResults) {
                    // Counts results that are not granted, since 0 is
                    // PackageManager.PERMISSION_GRANTED; the name says allowed but the count is of
                    // denials.
                    if (grantResult != 0) {
                        allowedCount++
                    }
                }
                // One denied permission is enough to leave the screen, and only a full grant
                // retries the location setup.
                if (allowedCount > 0) {
                    ToastUtil.make(
                        requireContext(),
                        0,
                        getString(R.string.please_allow_location_permission_for_access_this_services, parentName)
                    ).show()
                    onBackPressed()
                } else {
                    bindDatas()
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        createOrUpdateParent(parentName, null, 0)
    }

    /**
     * Edit mode goes to the request form for the stored category, and otherwise opens the group
     * detail for this ticket category.
     */
    fun loadInitialData(fragment: PrivaRaMapInformationFragment, dao: FormBuilderDomainDao) {
        fragment.formDao = fragment.viewModel.getFormDao()
        dao.title = fragment.getString(R.string.detail_service)
        dao.elements = dao.elementDetails
        // formDao is force-unwrapped here, so the view model must already hold a form.
        dao.isCetakSumdat = fragment.formDao!!.isCetakSumdat
        if (fragment.formDao!!.isEditSumdat) {
            val categoryDomainDao = fragment.categoryDao
            if (categoryDomainDao != null) {
                categoryDomainDao.setTipeLayanan(8)
                fragment.formDao = fragment.viewModel.getFormDao()
                dao.title = fragment.getString(R.string.detail_service)
                dao.elements = dao.elementDetails
                dao.isCetakSumdat = fragment.formDao!!.isCetakSumdat
                dao.isEditSumdat = fragment.formDao!!.isEditSumdat
                dao.isAddSumdat = fragment.formDao!!.isAddSumdat
                // The form is cached so the edit screen can read it back.
                Prefs.put("PRIVARA_FORMDAO", ValdevelApp.json.toJson(dao))
                CreateRequestServicesFragment.categorySubmit(fragment, categoryDomainDao)
            }
        } else {
            val createRequestDTO = TicketDomainDao()
            createRequestDTO.setTicketCategoryId(fragment.ticketCategoryId)
            GroupDetailFragment.openDetail(fragment, createRequestDTO, dao, 0, -1)
        }
    }

    fun openFormOrTicket(fragment: PrivaRaMapInformationFragment, state: UiState) {
        when (state) {
            is LoadingState -> {
                fragment.showLoading()
            }
            is SuccessState -> {
                try {
                    fragment.formDao = fragment.viewModel.getFormDao()
                    if (fragment.formDao == null) {
                        fragment.hideLoading()
                        return
                    }
                    // A form that is already built only has its map rebuilt, so later loads keep
                    // the controller and skip a full rebuild.
                    if (fragment.formController != null) {
                        fragment.showLoading()
                        fragment.refreshMap()
                        fragment.hideLoading()
                    } else {
                        val mContext = fragment.requireContext()
                        val fLayout = fragment.fragmentBinding.llContainer
                        val formDomainDao = fragment.formDao!!
                        fragment.formController = FormBuilder(
                            mContext,
                            fragment,
                            fLayout,
                            formDomainDao,
                            0,
                            0,
                            true,
                            false,
                            null,
                            FormCallbacks.TAB,
                            ElementFormCallback.DEFAULT,
                            FormCallbacks.ADDRESS,
                            SumberDataCallbacks.PICK_FILE_PHOTO,
                            SumberDataMapAction(fragment, 8),
                            SumberDataMapCallback(fragment, 3),
                            SumberDataMapAction(fragment, 9),
                            SumberDataCallbacks.INFO_LIST,
                            SumberDataMapAction(fragment, 10),
                            FragmentAction(fragment, 6),
                            SumberDataCallbacks.SUBMIT
                        )
                        fragment.formController!!.listener = FormListener(fragment, 1)
                        fragment.formController!!.build(
                            fragment.ticketCategoryId,
                            10,
                            SumberDataMapAction(fragment, 5),
                            CheckFormCallback.DEFAULT,
                            SumberDataMapCallback(fragment, 2),
                            SumberDataMapAction(fragment, 6),
                            SumberDataMapAction(fragment, 7)
                        )
                    }
                    // Refreshes the menu so the add action matches the form that was just loaded.
                    try {
                        if (fragment.getActivity() is BaseAppActivity) {
                            (fragment.getActivity() as BaseAppActivity?)?.invalidateOptionsMenu()
                        }
                    } catch (e: Exception) {
                    }
                } catch (e: Exception) {
                }
                // Loading is always hidden after success, even when building the form threw.
                fragment.hideLoading()
            }
            is ErrorState -> {
                fragment.hideLoading()
            }
            is EmptyState -> {
                fragment.hideLoading()
            }
        }
    }

    fun loadPrivaRa() {
        // Drops the cached data for this category so the load fetches fresh data from the source.
        Prefs.clear(CacheKeys.forCategory(ticketCategoryId))
        // Each call adds another observer with this fragment as owner.
        viewModel.privaRaState.observe(
            this,
            StateObserver(this, 17)
        )
        viewModel.loadSumberDatas(
            ticketCategoryId,
            true
        )
    }

    fun openAddPrivaRa(latLng: LatLng) {
        if (categoryDao != null) {
            categoryDao?.setTipeLayanan(8)
            Prefs.remove("SUMDAT_MAP_LATLNG")
            // A 0,0 position counts as having no position, so nothing is stored and any old value
            // stays removed.
            if (latLng.latitude != 0.0 || latLng.longitude != 0.0) {
                Prefs.put("SUMDAT_MAP_LATLNG", ValdevelApp.json.toJson(latLng))
            }
            CreateRequestServicesFragment.categorySubmit(
                this,
                categoryDao!!
            )
        }
    }

    fun refreshMap() {
        formDao = viewModel.getFormDao()
        if (formDao != null) {
            showLoading()
            // Needs formController set; it is only called once the form is built.
            formController!!.rebuildMap(
                ticketCategoryId,
                formDao!!.sumberDatas
            )
            hideLoading()
        }
    }

    fun showLoadingWithDelay() {
        showLoading()
        // Runs the delayed action three seconds after the loading view is shown.
        Handler(Looper.getMainLooper()).postDelayed(e_2(this, 17), 3000L)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 232) {
            // A result code of 0 is Activity.RESULT_CANCELED, meaning location was not turned on,
            // so the screen closes.
            if (resultCode == 0) {
                ToastUtil.make(
                    requireContext(),
                    0,
                    getString(R.string.please_allow_location_permission_for_access_this_services, parentName)
                ).show()
                onBackPressed()
            } else {
                checkLocationSettings()
            }
        }
    }

    fun checkLocationSettings() {
        locationRequest = LocationRequest.create()
        // Zero intervals ask for updates as fast as possible, and numUpdates limits them to two.
        locationRequest?.interval = 0
        locationRequest?.fastestInterval = 0
        locationRequest?.numUpdates = 2
        locationRequest?.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        val builder = LocationSettingsRequest.Builder().addLocationRequest(locationRequest!!)
        val task = LocationServices.getSettingsClient(requireContext())
            .checkLocationSettings(builder.build())
        task.addOnSuccessListener(
            SuccessCallback(
                3,
                SumberDataMapAction(
                    this,
                    4
                )
            )
        )
        task.addOnFailureListener(FailureCallback(this, 8))
    }

    // Only the first known position triggers loading the data.
    fun onLocationReceived(currentLatitude: Double, currentLongitude: Double) {
        // A position counts as unknown when either coordinate is 0, so a real reading on the
        // equator or the prime meridian would load again.
        if (viewModel.latitude == 0.0 || viewModel.longitude == 0.0) {
            viewModel.latitude = currentLatitude
            viewModel.longitude = currentLongitude
            loadPrivaRa()
        }
    }
}
