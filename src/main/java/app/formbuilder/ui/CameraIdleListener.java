/*
 * Reacts to the map camera coming to rest. Modes 0 and 1 pass the map and element straight to the
 * MapController in target. Mode 2, built from a renderer, debounces a MapDataLoader on the
 * renderer's handler and then forwards the idle event to the renderer's mapController.
 */
package app.formbuilder.ui;

import android.os.Handler;

import com.valdevel.domain_form_builder.data.ElementDomainDao;
import com.google.android.gms.maps.GoogleMap;

import tasks.MapDataLoader;

public final class CameraIdleListener implements GoogleMap.OnCameraIdleListener {
    public final int mode;
    /**
     * Holds a MapController for modes 0 and 1 and a FormElementRenderer for mode 2. Any other mode
     * given to the first constructor reaches the renderer cast and throws ClassCastException.
     */
    public final Object target;
    public final GoogleMap map;
    public final ElementDomainDao dao;

    public CameraIdleListener(MapController controller, GoogleMap map, ElementDomainDao dao, int mode) {
        this.mode = mode;
        this.target = controller;
        this.map = map;
        this.dao = dao;
    }

    public CameraIdleListener(FormElementRenderer renderer, ElementDomainDao dao, GoogleMap map) {
        this.mode = 2;
        this.target = renderer;
        this.dao = dao;
        this.map = map;
    }

    @Override
    public void onCameraIdle() {
        switch (mode) {
            case 0:
                ((MapController) target).showElementOnMap(map, dao);
                return;
            case 1:
                ((MapController) target).showElementOnMap(map, dao);
                return;
            default:
                FormElementRenderer helper = (FormElementRenderer) target;
                MapController callbacks = helper.callbacks;
                if (callbacks != null) {
                    android.os.Handler handler = helper.handler;
                    MapDataLoader existingLoader = helper.dataLoader;
                    // Restart the delayed load on every idle event
                    if (existingLoader != null) {
                        handler.removeCallbacks(existingLoader);
                    }
                    // The loader is stored so the next idle can cancel it. For example, idles at 0
                    // ms and 600 ms leave a single load, which runs at 1600 ms.
                    handler.postDelayed(helper.dataLoader = new MapDataLoader(helper, dao, callbacks, map, 1), 1000L);
                }
                helper.mapController.onCameraIdle();
        }
    }
}
