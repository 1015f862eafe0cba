/*
 * Configures a GoogleMap for one form element once the map is ready. Camera listeners are attached
 * only if the host has callbacks. A locked map then loses zoom, scrolling and the location button,
 * while an unlocked one gets the location layer and a repositioned button only when both location
 * permissions are granted. The shared latitude and longitude refs are read at that moment, so
 * values set before the map is ready decide where the camera first goes.
 */
package app.formbuilder.ui

import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.valdevel.domain_form_builder.data.ElementDomainDao
import com.valdevel.form_builder.CustomSupportMapFragment
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import androidx.core.content.ContextCompat as ContextColors
import kotlin.jvm.internal.Ref

/**
 * Sets up the listeners, controls and initial camera of an element's map once it is ready.
 */
class MapSetupCallback(
    private val host: FormController,
    private val locked: Ref.BooleanRef,
    private val mapFragment: CustomSupportMapFragment,
    private val formElement: ElementDomainDao,
    private val latitude: Ref.DoubleRef,
    private val longitude: Ref.DoubleRef,
    private val container: LinearLayout,
    private val idleElement: ElementDomainDao,
    private val moveElement: ElementDomainDao
) : OnMapReadyCallback {

    override fun onMapReady(googleMap: GoogleMap) {
        val mapCallback = host.callbacks
        // With no callbacks, none of the camera or location-button listeners are set, but the rest
        // of the setup still runs.
        if (mapCallback != null) {
            val icc = CameraPositionUpdater(googleMap, container, idleElement, moveElement, mapCallback, formElement)
            googleMap.setOnCameraIdleListener(icc)
            googleMap.setOnCameraMoveListener(MapCameraListener(mapCallback, googleMap, formElement, 4))
            googleMap.setOnMyLocationButtonClickListener(MapCameraListener(mapCallback, googleMap, formElement, 5))
        }
        // locked is read once here, so changing it later does not alter this map's settings.
        if (locked.element) {
            val settings = googleMap.uiSettings
            settings.setZoomControlsEnabled(false)
            settings.setZoomGesturesEnabled(false)
            settings.setScrollGesturesEnabled(false)
            googleMap.setOnMapClickListener(androidx.fragment.app.d_2(2, latitude, longitude))
            googleMap.uiSettings.setMyLocationButtonEnabled(false)
        } else {
            // Both checks must return 0, PackageManager.PERMISSION_GRANTED, before
            // setMyLocationEnabled, which throws SecurityException without location permission; if
            // either is missing, the location layer and button stay off.
            if (ContextColors.checkSelfPermission(host.context, "android.permission.ACCESS_FINE_LOCATION") == 0
                && ContextColors.checkSelfPermission(host.context, "android.permission.ACCESS_COARSE_LOCATION") == 0
            ) {
                googleMap.setMyLocationEnabled(true)
                val settings2 = googleMap.uiSettings
                // In viewFormMode the location layer stays on but its button is hidden.
                settings2.setMyLocationButtonEnabled(host.mode != FormWidgetUtils.viewFormMode)
                val fragView = mapFragment.view
                if (fragView != null) {
                    val mapTag = FormWidgetUtils.mapPrefix + formElement.elementId
                    // The tag is set before the button is moved, so it stays even if the lookup
                    // below fails.
                    fragView.tag = mapTag
                    try {
                        // Moves the button found through view ids 1 and 2 to the bottom of its parent
                        val locationButton = (
                                fragView.findViewById<View>(java.lang.Integer.parseInt("1")).parent
                                    as View
                                ).findViewById<View>(java.lang.Integer.parseInt("2"))
                        val layoutParams =
                            locationButton.layoutParams as RelativeLayout.LayoutParams
                        // A value of 0 removes the top rule and -1, RelativeLayout.TRUE, sets the
                        // bottom one; the margins are 30 pixels on the right and bottom. Any
                        // lookup or cast failure leaves the button where it was.
                        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0)
                        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, -1)
                        layoutParams.setMargins(0, 0, 30, 30)
                        locationButton.layoutParams = layoutParams
                    } catch (ignored: Exception) {
                    }
                }
            }
        }
        // Only an exact 0,0 pair counts as unset and leaves the camera alone; any other pair zooms
        // to level 17, so latitude 0 with longitude 10 still moves the camera.
        if (latitude.element != 0.0 || longitude.element != 0.0) {
            googleMap.animateCamera(
                CameraUpdateFactory.newLatLngZoom(
                    LatLng(latitude.element, longitude.element),
                    17.0f
                )
            )
        }
    }
}
