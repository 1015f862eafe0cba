/*
 * Receives location updates for the map information fragment, hides its banner and passes on the
 * newest coordinates.
 */
package app.detail.lambdas;

import android.location.Location;

import com.valdevel.feature_garrodor.ui.detail.PrivaRaMapInformationFragment;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;

public final class MapLocationCallback extends LocationCallback {

    public final PrivaRaMapInformationFragment fragment;

    public MapLocationCallback(PrivaRaMapInformationFragment privaRaMapInformationFragment) {
        this.fragment = privaRaMapInformationFragment;
    }

    @Override
    public final void onLocationResult(LocationResult locationResult) {
        PrivaRaMapInformationFragment fragment = this.fragment;
        fragment.hideBanner();
        Location lastLocation = locationResult.getLastLocation();
        // With no last location the fragment still gets a call with latitude and longitude 0.0, so
        // the banner hide and the callback happen for every result.
        if (lastLocation != null) {
            fragment.onLocationReceived(lastLocation.getLatitude(), lastLocation.getLongitude());
        } else {
            fragment.onLocationReceived(0.0, 0.0);
        }
    }
}
