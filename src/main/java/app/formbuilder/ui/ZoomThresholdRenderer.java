package app.formbuilder.ui;

import android.content.Context;

import com.google.android.gms.maps.GoogleMap;

import app.maps.ElementStore;
import app.maps.MarkerCluster;
import app.maps.render.MapState;

/**
 * Map marker renderer that decides clustering from the current camera zoom.
 */
public final class ZoomThresholdRenderer extends MapState {

    public final GoogleMap map;

    public ZoomThresholdRenderer(GoogleMap map, Context context, ElementStore elementStore) {
        super(context, map, elementStore);
        this.map = map;
    }

    // Groups of more than one render as a cluster below zoom 16, or always if the camera can't be read
    @Override
    public final boolean shouldRenderAsCluster(MarkerCluster cluster) {
        try {
            float zoom = map.getCameraPosition().zoom;
            // Single markers never cluster; at zoom 16 or closer every group shows as individual
            // markers.
            if (cluster.size() <= 1 || !(zoom < 16.0f)) {
                return false;
            }
        } catch (Exception e) {
            if (cluster.size() <= 1) {
                return false;
            }
        }
        return true;
    }
}
