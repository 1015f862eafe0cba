/*
 * Location callback for the group form that hides the fragment's banner on every result and passes
 * the latest fix's latitude and longitude to the fragment.
 */
package app.groupform;

import android.location.Location;

import com.valdevel.feature_garrodor.ui.group.GroupFormFragment;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;

public final class GroupFormLocationCallback extends LocationCallback {
    public final GroupFormFragment fragment;

    public GroupFormLocationCallback(GroupFormFragment groupFormFragment) {
        this.fragment = groupFormFragment;
    }

    @Override
    public final void onLocationResult(LocationResult locationResult) {
        GroupFormFragment groupFormFragment = this.fragment;
        groupFormFragment.hideBanner();
        Location lastLocation = locationResult.getLastLocation();
        if (lastLocation != null) {
            groupFormFragment.setCurrentLocation(lastLocation.getLatitude(), lastLocation.getLongitude());
        } else {
            groupFormFragment.setCurrentLocation(0.0d, 0.0d);
        }
    }
}
