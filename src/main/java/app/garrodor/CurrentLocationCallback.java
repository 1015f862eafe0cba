/*
 * Location-update callback that hides the fragment's banner and passes the coordinates of the
 * result's latest fix to the fragment's applyLocation.
 */
package app.garrodor;

import android.location.Location;

import com.valdevel.feature_garrodor.ui.create.form.CreateMyRequestFragment;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;

import kotlin.Unit;

public final class CurrentLocationCallback extends LocationCallback {
    public final CreateMyRequestFragment fragment;

    public CurrentLocationCallback(CreateMyRequestFragment fragment) {
        super();
        this.fragment = fragment;
    }


    @Override
    public final void onLocationResult(LocationResult locationResult) {

        fragment.hideBanner();
        Location location = locationResult.getLastLocation();
        // unit records whether a real fix was applied. With no last location it stays null and
        // applyLocation receives 0.0, 0.0 instead, so applyLocation runs exactly once for each
        // result.
        Unit unit;
        if (location != null) {
            fragment.applyLocation(location.getLatitude(), location.getLongitude());
            unit = Unit.INSTANCE;
        } else unit = null;
        if (unit == null) fragment.applyLocation(0.0, 0.0);
    }
}
