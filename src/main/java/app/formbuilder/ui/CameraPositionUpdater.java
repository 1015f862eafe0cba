/*
 * Copies the map's resting camera target into the form's latitude and longitude text fields, then
 * asks the MapController to show the element on the map.
 */
package app.formbuilder.ui;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valdevel.domain_form_builder.data.ElementDomainDao;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

import app.text.StringUtils;

public final class CameraPositionUpdater implements GoogleMap.OnCameraIdleListener {
    public final GoogleMap map;
    public final LinearLayout container;
    public final ElementDomainDao latDao;
    public final ElementDomainDao lngDao;
    public final MapController handler;
    public final ElementDomainDao dao;

    public CameraPositionUpdater(GoogleMap map, LinearLayout container, ElementDomainDao latDao, ElementDomainDao lngDao, MapController handler, ElementDomainDao dao) {
        this.map = map;
        this.container = container;
        this.latDao = latDao;
        this.lngDao = lngDao;
        this.handler = handler;
        this.dao = dao;
    }

    @Override
    public void onCameraIdle() {
        LatLng target = map.getCameraPosition().target;
        // Each field is found by tag under container. A missing field is skipped, and a tagged
        // view that is not an EditText throws ClassCastException.
        TextView latLabel = (EditText) container.findViewWithTag(FormWidgetUtils.widgetKey(latDao));
        if (latLabel != null) {
            // Double.toString output gets a comma for the dot, so -6.175 becomes "-6,175" and
            // 0.0001 becomes "1,0E-4".
            latLabel.setText(StringUtils.replace(target.latitude + "", ".", ",", false));
        }

        TextView lngLabel = (EditText) container.findViewWithTag(FormWidgetUtils.widgetKey(lngDao));
        if (lngLabel != null) {
            lngLabel.setText(StringUtils.replace(target.longitude + "", ".", ",", false));
        }

        // Runs even when neither field was found.
        handler.showElementOnMap(map, dao);
    }
}
