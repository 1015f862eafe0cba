/*
 * Extends the android-maps-utils DefaultClusterRenderer so that a group of markers is drawn as one
 * cluster only while the map is zoomed out.
 */
package app.formbuilder.ui;

import android.content.Context;

import com.google.android.gms.maps.GoogleMap;

import app.map.MapMarkerOptions;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;

public final class ZoomThresholdRenderer extends DefaultClusterRenderer<MapMarkerOptions> {

    /**
     * Read on every clustering decision to get the current camera zoom.
     */
    public final GoogleMap map;

    public ZoomThresholdRenderer(GoogleMap map, Context context, ClusterManager<MapMarkerOptions> elementStore) {
        super(context, map, elementStore);
        this.map = map;
    }

    // Groups of more than one render as a cluster below zoom 16, or always if the camera can't be read
    @Override
    protected final boolean shouldRenderAsCluster(Cluster<MapMarkerOptions> cluster) {
        try {
            float zoom = map.getCameraPosition().zoom;
            // Five markers at zoom 15.5 form a cluster; at zoom 16 or above they draw singly.
            if (cluster.getSize() <= 1 || !(zoom < 16.0f)) {
                return false;
            }
        } catch (Exception e) {
            if (cluster.getSize() <= 1) {
                return false;
            }
        }
        return true;
    }
}
