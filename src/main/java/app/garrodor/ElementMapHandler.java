/*
 * MapController for the create-request form in which only map discovery and element placement do
 * any work; setupMap, moveCamera and clear are empty. isMapElement records a map element and loads
 * its map. showElementOnMap stores the camera centre as that element's location in the view
 * model's filter map.
 */
package app.garrodor;

import app.formbuilder.ui.FormElementRenderer;
import app.formbuilder.ui.FormWidgetUtils;
import app.formbuilder.ui.MapController;

import com.valdevel.domain_form_builder.data.ElementDomainDao;
import com.valdevel.domain_form_builder.data.LocationResultDomainDao;
import com.valdevel.feature_garrodor.ui.create.form.CreateMyRequestFragment;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;

public final class ElementMapHandler implements MapController {
    public final CreateMyRequestFragment fragment;

    public ElementMapHandler(CreateMyRequestFragment fragment) {
        this.fragment = fragment;
    }

    @Override

    public void setupMap(GoogleMap googleMap) {
    }

    @Override

    public void showElementOnMap(GoogleMap googleMap, ElementDomainDao element) {
        LatLng target = googleMap.getCameraPosition().target;
        String wKey = FormWidgetUtils.widgetKey(element);
        // A place id and name already stored under the widget key are carried over, and only the
        // coordinates are replaced by the camera target, so moving the map keeps a chosen place.
        LocationResultDomainDao r = (LocationResultDomainDao) fragment.getCreateRequestViewModel().getOpdFilterMap().get(wKey);
        String id = null;
        String opdName = null;
        if (r != null) {
            id = r.getPlaceId();
            opdName = r.getPlaceName();
        }
        fragment.getCreateRequestViewModel().getOpdFilterMap().put(wKey, new LocationResultDomainDao(wKey,
                target.latitude, target.longitude, id, opdName));
    }

    @Override

    public void moveCamera(LatLng latLng) {
    }

    @Override

    public boolean isMapElement(ElementDomainDao element) {
        FormElementRenderer formController = fragment.formController;
        SupportMapFragment mapFragment = formController != null ? formController.findCustomMapFragment(element) : null;
        if (mapFragment != null) {
            fragment.getCreateRequestViewModel().getMapElements().put(FormWidgetUtils.widgetKey(element), element);
            mapFragment.getMapAsync(new ElementMapReadyCallback(true, fragment, element));
        }
        // Returns true for every element, whether or not a map fragment was found.
        return true;
    }

    @Override

    public void clear() {
    }
}
