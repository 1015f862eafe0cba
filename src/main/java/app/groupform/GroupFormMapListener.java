/*
 * MapController for the group form that stores the map's camera target as an element's location
 * result in the fragment's location map, keeping any place id and name stored earlier for that
 * element. setupMap, moveCamera and clear do nothing.
 */
package app.groupform;

import com.valdevel.domain_form_builder.data.ElementDomainDao;
import com.valdevel.domain_form_builder.data.LocationResultDomainDao;
import com.valdevel.feature_garrodor.ui.group.GroupFormFragment;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

import app.formbuilder.ui.FormWidgetUtils;
import app.formbuilder.ui.MapController;

public final class GroupFormMapListener implements MapController {
    public final GroupFormFragment fragment;

    public GroupFormMapListener(GroupFormFragment groupFormFragment) {
        this.fragment = groupFormFragment;
    }

    /**
     * Asks the fragment to load a map for the element with true as the flag, and always reports
     * the element as a map element.
     */
    @Override
    public final boolean isMapElement(ElementDomainDao elementDomainDao) {
        this.fragment.loadMapFor(elementDomainDao, true);
        return true;
    }

    @Override
    public final void setupMap(GoogleMap googleMap) {
    }

    @Override
    public final void showElementOnMap(GoogleMap googleMap, ElementDomainDao elementDomainDao) {
        LatLng latLng = googleMap.getCameraPosition().target;
        String prefix = FormWidgetUtils.formPrefix;
        // The key from widgetKey ties the stored location to the element; the same key is used for
        // both the lookup and the put.
        String key = FormWidgetUtils.widgetKey(elementDomainDao);
        GroupFormFragment groupFormFragment = this.fragment;
        LocationResultDomainDao locationResultDomainDao = (LocationResultDomainDao) groupFormFragment.getLocationResults().get(key);
        String placeId;
        String placeName;
        // A new entry with no earlier value gets a null place id and name; an existing entry keeps
        // them while its coordinates move to the camera target.
        if (locationResultDomainDao != null) {
            placeId = locationResultDomainDao.getPlaceId();
            placeName = locationResultDomainDao.getPlaceName();
        } else {
            placeId = null;
            placeName = null;
        }
        groupFormFragment.getLocationResults().put(key, new LocationResultDomainDao(key, latLng.latitude, latLng.longitude, placeId, placeName));
    }

    @Override
    public final void moveCamera(LatLng latLng) {
    }

    @Override
    public final void clear() {
    }
}
