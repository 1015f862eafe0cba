/*
 * Shows one group of a form-builder form and rebuilds its state from three JSON strings that the
 * caller leaves in preferences, then renders it with FormBuilderWidget. initArguments reads the
 * arguments and those strings. setupViews defers setupForm until the profile state binder calls
 * back. setupForm builds the renderer, copies saved location answers into fields, renders, and
 * after one second asks for location updates if an active map element exists. Location fixes,
 * settings results and permission results come back through setCurrentLocation, onActivityResult
 * and onRequestPermissionsResult, which redraw maps or re-run setupForm, requestLocationUpdates or
 * launchCamera. onDestroyView cancels pending handler work and location updates.
 */
package com.valdevel.feature_garrodor.ui.group

import app.toast.ToastHelper
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.groupform.GroupFormCallback
import app.groupform.GroupFormMapListener
import app.groupform.GroupFormLocationCallback
import app.groupform.GroupFormTask
import app.groupform.OptionSelectCallback
import app.groupform.GroupFormSaveClickListener
import app.fileviewer.listeners.DialogButtonListener
import com.valdevel.component_base_feature.BaseAppFragment
import com.valdevel.core.ValdevelApp
import com.valdevel.domain_form_builder.data.ElementDomainDao
import com.valdevel.domain_form_builder.data.ElementResultDomainDao
import com.valdevel.domain_form_builder.data.FormBuilderDomainDao
import com.valdevel.domain_form_builder.data.LocationResultDomainDao
import com.valdevel.feature_garrodor.ui.create.ExternalDataViewModel
import app.profile.ProfileStateBinder
import com.valdevel.feature_user.ui.profile.ProfileViewModel
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.tasks.Task
import app.config2.PrefsUtil
import app.resources3.DrawableRes
import app.resources3.LayoutIds
import app.resources3.StringResources
import com.valdevel.feature_smartgov_lite.databinding.FragmentCreateMyrequestBinding
import app.formbuilder.ui.FormElementRenderer as FormBuilderWidget
import app.formbuilder.ui.FormWidgetUtils
import app.files.FileUtils
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.state.AlertDialogTheme
import app.state.ViewBindingDelegate
import app.externaldata.ExternalDataSubmitJob

class GroupFormFragment : BaseAppFragment() {

    companion object {
        /**
         * Request code for the location-settings resolution dialog; onActivityResult returns at
         * once for any other code.
         */
        private const val REQUEST_CHECK_SETTINGS = 232
        /**
         * On this code, launchCamera runs again only when every permission in the result was
         * granted.
         */
        private const val REQUEST_CAMERA = 124
        /**
         * On this code, setupForm re-runs unless some permission was denied while an active
         * location element exists.
         */
        private const val REQUEST_LOCATION = 130
    }

    val externalDataViewModel by viewModel<ExternalDataViewModel>()

    /**
     * Stays null when the preference is missing, because Gson returns null for null input; onStart
     * and setupForm then navigate up.
     */
    var viewerDao: FormBuilderDomainDao? = null
    private var dao: ElementDomainDao? = null
    var formBuilder: FormBuilderWidget? = null
    /**
     * Keeps constantMinusOne when the argument is absent; at or below that value no delete item is
     * added to the menu.
     */
    var passData = FormWidgetUtils.constantMinusOne
    /**
     * Chooses the element list and the editability: 0, constantTwo and constantThree use elements,
     * other values use officerElements, and constantOne ties editing to isMyResponsibility.
     */
    var passId: Int = 0
    /**
     * Filled by the renderer's element and map-initialized callbacks and keyed by the renderer's
     * key; setCurrentLocation walks it to draw every known map once the first fix arrives.
     */
    private val elementsByKey = HashMap<String, ElementDomainDao>()

    // Location
    var locationRequest: LocationRequest? = null
    var locationClient: FusedLocationProviderClient? = null
    var locationCallback: GroupFormLocationCallback? = null
    /**
     * A value of 0.0 on either axis counts as no fix yet, so loadMapFor does nothing and
     * setCurrentLocation accepts the next fix.
     */
    var latitude = 0.0
    var longitude = 0.0
    /**
     * Taken from a saved type 9 answer and used as the marker position when loadMapFor is called
     * with locationPicker set to true.
     */
    private var selectedLat = 0.0
    private var selectedLng = 0.0
    /**
     * Keyed by widget key and filled from saved type 10 answers and from the renderer's
     * resultCallback.
     */
    val locationResults = HashMap<String, LocationResultDomainDao>()

    // Map
    val mapReadyPending = Handler(Looper.getMainLooper())
    var mapReadyRunnable: Runnable? = null

    val postRenderHandler = Handler(Looper.getMainLooper())
    var postRenderRunnable: GroupFormTask? = null

    val binding by ViewBindingDelegate(FragmentCreateMyrequestBinding::bind)

    private val wipViewModel: ProfileViewModel by viewModel()

    /**
     * The submit listener is attached here once and not again on each start.
     */
    override fun onFirstStart() {
        binding.btnSubmit.setOnClickListener(GroupFormSaveClickListener(binding.btnSubmit, this))
    }

    override fun onStart() {
        super.onStart()
        // navigateUp does not return here, so setStatusBar still runs, with a null title.
        if (viewerDao == null) navigateUp()
        setStatusBar(viewerDao?.title, null, 0)
    }

    override fun initArguments() {
        passData = requireArguments().getInt(
            getString(StringResources.pass_data),
            FormWidgetUtils.constantMinusOne
        )
        passId = requireArguments().getInt(getString(StringResources.pass_id), 0)

        // Parsed only to check that the parent data is readable
        val daoParent = PrefsUtil.getPreference("GROUP_DETAIL_PARENT_DAO")
        try {
            ValdevelApp.gson.fromJson(daoParent, FormBuilderDomainDao::class.java)
        } catch (e: Exception) {
            navigateUp()
        }
        // Every key is cleared after it is read, whether or not parsing worked, so a second entry
        // without the caller writing them again finds no data.
        PrefsUtil.removePreference("GROUP_DETAIL_PARENT_DAO")

        val daoString = PrefsUtil.getPreference("GROUP_DETAIL_GROUP")
        try {
            dao = ValdevelApp.gson.fromJson(daoString, ElementDomainDao::class.java)
        } catch (e: Exception) {
            navigateUp()
        }
        PrefsUtil.removePreference("GROUP_DETAIL_GROUP")

        val viewerString = PrefsUtil.getPreference("GROUP_DETAIL_VIEWER")
        try {
            viewerDao = ValdevelApp.gson.fromJson(viewerString, FormBuilderDomainDao::class.java)
        } catch (e: Exception) {
            navigateUp()
        }
        PrefsUtil.removePreference("GROUP_DETAIL_VIEWER")
    }

    override fun setupViews() {
        // setupForm is not called directly; it runs from the binder's callback for wipViewModel.
        ProfileStateBinder.observeState(this, wipViewModel) { setupForm() }
    }

    override fun getLayoutId(): Int = LayoutIds.fragment_create_myrequest

    fun initObserver() {}

    fun loadExternalData() {
        // Submits only when nothing is loading and both the selected ids and the selected elements
        // are non-empty; when the submit job changes selectedState, the form is rebuilt.
        if (!externalDataViewModel.isLoading &&
            externalDataViewModel.selectedIds.size > 0 &&
            externalDataViewModel.selectedElements.size > 0
        ) {
            externalDataViewModel.selectedState.observe(this) { setupForm() }
            val model = externalDataViewModel
            model.launchSafe(ExternalDataSubmitJob(model))
        }
    }

    fun setupForm() {
        try {
            // The root view is made visible only for editable forms.
            val isNotEditable = !canEdit()
            if (!isNotEditable) binding.root.visibility = View.VISIBLE

            val localViewerDao = viewerDao
            if (localViewerDao == null) {
                navigateUp()
                return
            }

            // Each call builds a new renderer that replaces the old one, and its callbacks lead
            // back into this fragment's location, file and external-data methods.
            formBuilder = FormBuilderWidget(
                ctx = requireContext(),
                fragment = this,
                container = binding.formContainer,
                viewerDao = localViewerDao,
                passId = passId,
                shouldSyncMode = 0,
                isNotEditable = isNotEditable,
                scrollView = binding.scrollView,
                elementCallback = { key, element ->
                    elementsByKey[key] = element
                    loadMapFor(element, true)
                },
                resultCallback = { key, result -> locationResults[key] = result },
                elementSelectedCallback = OptionSelectCallback(this),
                errorCallback = { message ->
                    ToastHelper.makeToast(requireContext(), 0, message).show()
                },
                elementInputCallback = { _, _ -> },
                stepChangeCallback = { _, _ -> },
                refreshViewCallback = GroupFormCallback(this, 4),
                externalDataCallback = { loadExternalData() },
                fileSelectCallback = { launchCamera() },
                mapInitializedCallback = { key, element ->
                    elementsByKey[key] = element
                    loadMapFor(element, false)
                },
                locationCallback = { requestLocationUpdates() }
            )

            // Read saved location results before the views are rendered
            if (passId == 0 || passId == FormWidgetUtils.constantThree || passId == FormWidgetUtils.constantTwo) {
                // Example: with passId 1 the officerElements branch runs instead, and the same
                // list choice is repeated below for the map lookup.
                localViewerDao.elements.forEach {
                    extractElementResult(localViewerDao, it, it.elementResult)
                }
            } else {
                localViewerDao.officerElements.forEach {
                    extractElementResult(localViewerDao, it, it.elementResult)
                }
            }

            // Extraction runs before rendering, so selectedLat, selectedLng and locationResults
            // are already filled when the render callbacks can reach loadMapFor.
            formBuilder?.render()
            // Replaces the renderer's callbacks only after render has finished.
            formBuilder?.callbacks = GroupFormMapListener(this)

            // Post-render location setup with delay
            val mapElement = if (passId == 0 || passId == FormWidgetUtils.constantThree || passId == FormWidgetUtils.constantTwo) {
                localViewerDao.elements
            } else {
                localViewerDao.officerElements
            }.find { (it.type == 9 || it.type == 10) && it.status == 1 }

            // The lambda is not stored in postRenderRunnable; onDestroyView still drops it through
            // removeCallbacksAndMessages(null).
            postRenderHandler.postDelayed({
                if (mapElement != null) requestLocationUpdates()
            }, 1000L)
        } catch (e: Exception) {
        }
    }

    private fun canEdit(): Boolean {
        // Only passId constantOne looks at isMyResponsibility, and a null viewerDao falls through
        // to true.
        if (passId == FormWidgetUtils.constantOne) {
            viewerDao?.let { return it.isMyResponsibility }
        }
        return true
    }

    private fun hasActiveLocationElement(): Boolean {
        // Looks only at elements, never at officerElements, and gives false when viewerDao is
        // null.
        return viewerDao?.elements
            ?.any { (it.type == 10 || it.type == 9) && it.status == 1 } == true
    }

    fun loadMapFor(dao: ElementDomainDao, locationPicker: Boolean) {
        // Example: with latitude 12.5 and longitude 0.0 this still returns, so the map waits for a
        // fix where both values are non-zero.
        if (latitude == 0.0 || longitude == 0.0) return
        val mapFragment = formBuilder?.findCustomMapFragment(dao)
        mapFragment?.getMapAsync { googleMap ->
            formBuilder?.prepareCustomMap(
                googleMap, dao, latitude, longitude,
                if (locationPicker) selectedLat else latitude,
                if (locationPicker) selectedLng else longitude,
                locationPicker
            )
        }
    }

    fun setCurrentLocation(lat: Double, lng: Double) {
        // Only the first usable fix is kept, and later updates leave latitude and longitude as
        // they are.
        if (latitude == 0.0 || longitude == 0.0) {
            latitude = lat
            longitude = lng
            elementsByKey.forEach { (_, dao) ->
                loadMapFor(dao, false)
            }
        }
    }

    private fun extractElementResult(
        viewerDao: FormBuilderDomainDao,
        elementDao: ElementDomainDao,
        resultDao: ElementResultDomainDao?,
    ) {
        if (resultDao != null) {
            // Type 9 gives the saved picker coordinates and type 10 gives a place answer; every
            // other type is ignored.
            when {
                elementDao.type == 9 -> {
                    val result = resultDao.value
                    val accessible = FormWidgetUtils.isElementAccessible(elementDao, viewerDao)
                    // The double negation means the body runs when the element is accessible.
                    if (!accessible.not()) {
                        // This parse has no try block, so malformed JSON ends up in setupForm's
                        // catch and stops the rest of the setup.
                        val dao = ValdevelApp.gson.fromJson(result, LocationResultDomainDao::class.java)
                        if (dao != null) {
                            selectedLat = dao.lat
                            selectedLng = dao.lng
                        }
                    }
                }
                elementDao.type == 10 -> {
                    val result = resultDao.value
                    try {
                        val dao = ValdevelApp.gson.fromJson(result, LocationResultDomainDao::class.java)
                        if (dao != null) {
                            val placeId = dao.placeId
                            // TextUtils.isEmpty treats both null and "" as empty, so a place
                            // answer without a placeId is not stored.
                            if (!TextUtils.isEmpty(placeId)) {
                                val key = FormWidgetUtils.widgetKey(elementDao)
                                // The copy is stored under this element's widget key, not under
                                // any key found in the saved JSON.
                                locationResults[key] = LocationResultDomainDao(
                                    key,
                                    dao.lat,
                                    dao.lng,
                                    dao.placeId,
                                    dao.placeName
                                )
                            }
                        }
                    } catch (e: Exception) {
                    }
                }
                else -> {}
            }
        }
    }

    private fun requestLocationUpdates() {
        // An interval of 0 with setNumUpdates(2) asks for at most two quick high-accuracy fixes,
        // after which the provider stops.
        locationRequest = LocationRequest.create()
            .setInterval(0)
            .setFastestInterval(0)
            .setNumUpdates(2)
            .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)

        val builder = LocationSettingsRequest.Builder()
            .addLocationRequest(locationRequest!!)

        val task: Task<LocationSettingsResponse> = LocationServices.getSettingsClient(requireContext())
            .checkLocationSettings(builder.build())

        // Once the settings are satisfied, a new client and callback are created on each call, and
        // onDestroyView removes the last pair.
        task.addOnSuccessListener {
            locationClient = LocationServices.getFusedLocationProviderClient(requireContext())
            locationCallback = GroupFormLocationCallback(this)
            @Suppress("MissingPermission")
            locationClient?.requestLocationUpdates(locationRequest!!, locationCallback!!, Looper.getMainLooper())
        }
        // Only resolvable failures show the system dialog, and its result returns through
        // onActivityResult; other failures are dropped.
        task.addOnFailureListener { exception ->
            if (exception is ResolvableApiException) {
                exception.startResolutionForResult(requireActivity(), REQUEST_CHECK_SETTINGS)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode != REQUEST_CHECK_SETTINGS) return
        // Cancelling the dialog while an active location element exists leaves the screen; any
        // other result code checks the settings again.
        when (resultCode) {
            Activity.RESULT_CANCELED -> {
                if (hasActiveLocationElement()) {
                    showLocationPermissionDenied()
                }
            }
            else -> requestLocationUpdates()
        }
    }

    private fun showLocationPermissionDenied() {
        // Puts the form title into the message and then leaves the screen.
        ToastHelper.makeToast(
            requireContext(),
            0,
            getString(StringResources.please_allow_location_permission_for_access_this_services, viewerDao?.title)
        ).show()
        navigateUp()
    }

    override fun onFileSelected(filePath: String) {
        if (!TextUtils.isEmpty(filePath)) {
            // The element currently picking a file is read back from preferences rather than kept
            // in a field.
            val key = FormWidgetUtils.selectedFileElementDaoPrefix
            val daoString = PrefsUtil.getPreference(key)
            if (!TextUtils.isEmpty(daoString)) {
                try {
                    val elementDao = ValdevelApp.gson.fromJson(daoString, ElementDomainDao::class.java)
                    elementDao.attachmentDomainDao?.let { attachment ->
                        attachment.filePath = filePath
                        // Setting sendStatus to 0 gives the new file a fresh status before the
                        // renderer updates the element.
                        attachment.sendStatus = 0
                    }
                    formBuilder?.updateElement(elementDao)
                } catch (e: Exception) {
                }
            }
        }
    }

    fun launchCamera() {
        val key = FormWidgetUtils.selectedFileElementDaoPrefix
        val daoString = PrefsUtil.getPreference(key)
        if (!TextUtils.isEmpty(daoString)) {
            try {
                val elementDao = ValdevelApp.gson.fromJson(daoString, ElementDomainDao::class.java)
                elementDao?.attachmentDomainDao?.let { attachments ->
                    if (FileUtils.requestPermissions(this, attachments.imageCameraOnlyForMobile ?: -1)) {
                        showFilePickerWithSaved(
                            requireContext(),
                            attachments.fileName,
                            attachments.typeFiles,
                            attachments.imageMaxSize,
                            attachments.imageOrientationType,
                            attachments.imageRatioType,
                            attachments.imageCameraOnlyForMobile
                        )
                    }
                }
            } catch (e: Exception) {
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            REQUEST_LOCATION -> {
                // An empty grantResults array gives a count of 0, so the location branch re-runs
                // setupForm and the camera branch launches again.
                val count = grantResults.count { it != PackageManager.PERMISSION_GRANTED }
                if (count > 0) {
                    if (hasActiveLocationElement()) {
                        showLocationPermissionDenied()
                        return
                    }
                }
                setupForm()
            }
            REQUEST_CAMERA -> {
                val count = grantResults.count { it != PackageManager.PERMISSION_GRANTED }
                if (count == 0) {
                    launchCamera()
                }
            }
            else -> {}
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Example: passData -1 returns here, so no delete item is shown.
        if (passData <= FormWidgetUtils.constantMinusOne) return
        if (canEdit()) {
            // The item is added without an id, so onOptionsItemSelected treats every item except
            // home as a delete request.
            val item = menu.add(getString(StringResources.delete))
            item.title = getString(StringResources.delete)
            item.setIcon(DrawableRes.ic_delete)
            item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            navigateUp()
        } else {
            // Delete asks for confirmation first; the dialog can be closed only with its buttons,
            // not by Back or by touching outside.
            val dialog = AlertDialog.Builder(requireContext(), AlertDialogTheme.FendadorAlertDialog)
            dialog.setTitle(getString(StringResources.alert))
                .setMessage(getString(StringResources.delete_data_question))
                .setCancelable(false)
                .setPositiveButton(getString(StringResources.yes), DialogButtonListener(1, dialog, this))
                .setNegativeButton(getString(StringResources.no)) { dialogInterface, _ ->
                    dialogInterface.dismiss()
                }
                .create()
                .also {
                    it.setCanceledOnTouchOutside(false)
                    it.show()
                }
        }
        // Returns false even when the item was handled.
        return false
    }

    override fun onDestroyView() {
        mapReadyRunnable?.let { mapReadyPending.removeCallbacks(it) }
        postRenderRunnable?.let { postRenderHandler.removeCallbacks(it) }
        // Removing everything with null also clears the one-second task that setupForm posted
        // without keeping a reference.
        postRenderHandler.removeCallbacksAndMessages(null)
        locationClient?.let { client ->
            locationCallback?.let { client.removeLocationUpdates(it) }
        }
        super.onDestroyView()
    }
}
