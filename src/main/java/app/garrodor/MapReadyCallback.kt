/*
 * Map-ready callback whose mode decides how the target is used. Mode 0 enables the my-location
 * layer and button for a CreateMyRequestFragment, mode 1 writes the camera target into a shared
 * reference, and any other mode does the same as mode 0 for a GroupFormFragment. A lambda is
 * chosen first and then invoked once with the map. The target must match the mode, or the cast
 * throws ClassCastException.
 */
package app.garrodor

import android.content.pm.PackageManager
import com.valdevel.feature_garrodor.ui.create.form.CreateMyRequestFragment
import com.valdevel.feature_garrodor.ui.group.GroupFormFragment
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import androidx.core.content.ContextCompat
import kotlin.jvm.internal.Ref

class MapReadyCallback(private val target: Any, private val mode: Int) : OnMapReadyCallback {
    override fun onMapReady(googleMap: GoogleMap) {
        // The empty default is replaced in every branch.
        var mapReady: (GoogleMap) -> Unit = { }
        when (mode) {
            0 -> {
                val fragment = target as CreateMyRequestFragment
                // The layer is enabled only when both fine and coarse permissions are granted,
                // since the Maps SDK throws SecurityException without location permission.
                mapReady = { map ->
                    if (ContextCompat.checkSelfPermission(
                            fragment.requireContext(),
                            "android.permission.ACCESS_FINE_LOCATION"
                        ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                            fragment.requireContext(),
                            "android.permission.ACCESS_COARSE_LOCATION"
                        ) == PackageManager.PERMISSION_GRANTED
                    ) {
                        map.uiSettings.isMyLocationButtonEnabled = true
                        map.isMyLocationEnabled = true
                    }
                }
            }

            1 -> {
                // The generic type is not checked at runtime, so a wrong element type fails only
                // when the value is later read as LatLng.
                val mapPosition = target as Ref.ObjectRef<LatLng>
                // Records the camera target at the moment the map becomes ready; later camera
                // moves are not tracked.
                mapReady = { map ->
                    mapPosition.element = map.cameraPosition.target
                }
            }

            else -> {
                // Reached for every mode other than 0 and 1, including negative values.
                val fragment = target as GroupFormFragment
                mapReady = { map ->
                    if (ContextCompat.checkSelfPermission(
                            fragment.requireContext(),
                            "android.permission.ACCESS_FINE_LOCATION"
                        ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                            fragment.requireContext(),
                            "android.permission.ACCESS_COARSE_LOCATION"
                        ) == PackageManager.PERMISSION_GRANTED
                    ) {
                        map.uiSettings.isMyLocationButtonEnabled = true
                        map.isMyLocationEnabled = true
                    }
                }
            }
        }
        mapReady.invoke(googleMap)
    }
}
