/*
 * Location callback that hides the fragment's banner on every result and forwards the last fix's
 * latitude and longitude.
 */
package app.detail.lambdas

import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import com.valdevel.feature_garrodor.ui.detail.MapInformationFragment

/**
 * Location updates of the service information map: the banner goes and the fix reaches the screen
 * (as MapLocationCallback does for the data-source map).
 */
class LocationUpdateCallback(val fragment: MapInformationFragment) : LocationCallback() {
    override fun onLocationResult(locationResult: LocationResult) {
        // The banner is hidden even when the result has no last location. In that case nothing is
        // forwarded.
        fragment.hideBanner()
        val last = locationResult.lastLocation
        if (last != null) fragment.onLocationReceived(last.latitude, last.longitude)
    }
}
