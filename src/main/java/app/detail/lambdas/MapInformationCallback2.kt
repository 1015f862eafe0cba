/*
 * Single-argument callbacks for PrivaRaMapInformationFragment, where kind decides both how the
 * argument is cast and what runs. invoke sends JSON strings to handleJson (kinds 0, 2 and 3), form
 * data to loadInitialData (kinds 1 and 8), and elements to handleElement (kind 9 and every kind
 * not listed). Kinds 4 to 7 directly handle location updates, map refresh, camera moves and the
 * filter screen. Most branches read or replace fragment state such as formController,
 * locationCallback and fusedLocationClient. Kind 4 calls requireContext and requireActivity, which
 * throw if the fragment is not attached.
 */
package app.detail.lambdas

import android.content.pm.PackageManager
import android.os.Looper
import android.text.TextUtils
import android.widget.EditText
import androidx.core.content.ContextCompat
import com.valdevel.core.ValdevelApp
import com.valdevel.domain_form_builder.data.ElementDomainDao
import com.valdevel.domain_form_builder.data.FormBuilderDomainDao
import com.valdevel.domain_form_builder.data.PrivaRaRulesDomainDao
import com.valdevel.feature_garrodor.ui.detail.PrivaRaMapInformationFragment
import app.privara.ui.PrivaRaNavigator
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import app.formbuilder.ui.FormWidgetUtils
import app.resources3.StringResources
import app.state.LocationResultListener
import java.util.ArrayList

class MapInformationCallback2(
    val fragment: PrivaRaMapInformationFragment,
    val kind: Int,
) : Function1<Any?, Unit> {

    fun handleElement(element: ElementDomainDao) {
        when (kind) {
            // Kind 9 offers the element's attachment template for download, labelled with the
            // template string and the attachment name; an element without an attachment does
            // nothing. Every other kind opens the PrivaRa screen for the element.
            9 -> {
                val attachment = element.attachmentDomainDao
                if (attachment != null) {
                    fragment.setDownloadRequest(
                        fragment.getString(StringResources.template) + " " + attachment.nameJenisLampiran,
                        attachment.templateFilePath,
                        null,
                        null,
                    )
                }
            }
            else -> PrivaRaNavigator.navigateToPrivaRa(fragment, element)
        }
    }

    fun handleJson(json: String?) {
        when (kind) {
            0 -> {
                val renderer = fragment.formController
                if (renderer != null) {
                    try {
                        val rules = ArrayList<PrivaRaRulesDomainDao>()
                        // The list type gives Gson the element type, so it builds
                        // PrivaRaRulesDomainDao objects.
                        val type = PrivaRaRulesListTypeToken().type
                        // A null or malformed json makes fromJson return null or throw, so the
                        // catch below skips both the summary and the map refresh.
                        rules.addAll(ValdevelApp.gson.fromJson<Collection<PrivaRaRulesDomainDao>>(json, type))
                        renderer.showRulesSummary(fragment.ticketCategoryId, rules)
                        fragment.refreshMap()
                    } catch (e: Exception) {
                        // malformed rules are ignored
                    }
                }
            }
            2 -> {
                if (fragment.formController != null) {
                    try {
                        // A form that fails to parse goes to the outer catch and skips the map
                        // lookups.
                        val form = ValdevelApp.gson.fromJson(json, FormBuilderDomainDao::class.java)
                        val mapIndex = fragment.ticketCategoryId
                        try {
                            (
                                fragment.childFragmentManager.findFragmentByTag(
                                    FormWidgetUtils.supportMapFragmentPrefix + mapIndex,
                                ) as SupportMapFragment
                                ) // .getMapAsync(MapOverlayCallback(1, form)): the form's overlay (obfuscated callback, not in the tree)
                        } catch (e: Exception) {
                            // the map fragment may not be attached yet
                        }
                        val renderer = fragment.formController
                        if (renderer != null) {
                            val mapFragment = renderer.getMapFragment(fragment.ticketCategoryId)
                            if (mapFragment != null) {
                                // mapFragment.getMapAsync(MapCallbackAdapter2(3, fragment, form)): formbuilder's MapReadyCallback mode 3 (not built: its map setup reaches the unbuilt map controller)
                            }
                        }
                    } catch (e: Exception) {
                        // malformed form data is ignored
                    }
                }
            }
            else -> {
                // Kind 3 reloads the PrivaRa data only for a non-empty string and only while a
                // form controller exists.
                if (fragment.formController != null) {
                    try {
                        if (!TextUtils.isEmpty(json)) {
                            fragment.loadPrivaRa()
                        }
                    } catch (e: Exception) {
                        // reload failures are ignored
                    }
                }
            }
        }
    }

    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> handleJson(arg as String?)
            1 -> fragment.loadInitialData(fragment, arg as FormBuilderDomainDao)
            2 -> handleJson(arg as String?)
            3 -> handleJson(arg as String?)
            4 -> {
                // Kind 4 runs once location settings succeed. The response itself is unused, and
                // nothing happens unless both fine and coarse location are granted.
                arg as LocationSettingsResponse?
                if (ContextCompat.checkSelfPermission(
                        fragment.requireContext(),
                        "android.permission.ACCESS_FINE_LOCATION",
                    ) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(
                        fragment.requireContext(),
                        "android.permission.ACCESS_COARSE_LOCATION",
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    // Any earlier callback is unregistered first, so repeated calls do not leave
                    // several update streams running.
                    fragment.locationCallback?.let { fragment.fusedLocationClient?.removeLocationUpdates(it) }
                    fragment.locationCallback = MapLocationCallback(fragment)
                    val fusedLocationClient = LocationServices.getFusedLocationProviderClient(
                        fragment.requireActivity(),
                    )
                    fragment.fusedLocationClient = fusedLocationClient
                    // Updates are delivered on the main looper; locationRequest must already be
                    // set, or the !! throws.
                    fusedLocationClient.requestLocationUpdates(
                        fragment.locationRequest!!,
                        fragment.locationCallback!!,
                        Looper.getMainLooper(),
                    )
                    // The last known location is also fetched and handed to LocationResultListener
                    // with mode 2.
                    fragment.fusedLocationClient!!.lastLocation
                        .addOnCompleteListener(LocationResultListener(fragment, 2))
                }
            }
            5 -> {
                // Kind 5 ignores the edited text and only refreshes the map.
                arg as EditText?
                fragment.refreshMap()
            }
            6 -> {
                val map = arg as GoogleMap
                try {
                    // The camera zooms to level 17 on the view model's coordinates; any failure
                    // leaves the camera where it is.
                    map.animateCamera(
                        CameraUpdateFactory.newLatLngZoom(
                            LatLng(fragment.viewModel.latitude, fragment.viewModel.longitude),
                            17.0f,
                        ),
                    )
                } catch (e: Exception) {
                    // camera moves are best effort
                }
            }
            7 -> PrivaRaFilterNavigator.openFilter(fragment, arg as ArrayList<*>)
            // Kinds 1 and 8 both load the initial form data.
            8 -> fragment.loadInitialData(fragment, arg as FormBuilderDomainDao)
            9 -> handleElement(arg as ElementDomainDao)
            else -> handleElement(arg as ElementDomainDao)
        }
    }
}
