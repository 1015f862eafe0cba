/*
 * Map operations that an implementer provides: setting up a GoogleMap, moving the camera, checking
 * and showing elements, and clearing them.
 */
package app.formbuilder.ui;

import com.valdevel.domain_form_builder.data.ElementDomainDao;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

public interface MapController {
	void setupMap(GoogleMap map);
	void moveCamera(LatLng coordinate);
	boolean isMapElement(ElementDomainDao element);
	void showElementOnMap(GoogleMap map, ElementDomainDao element);
	void clear();
}
