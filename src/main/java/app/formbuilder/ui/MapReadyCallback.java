/*
 * Configures a GoogleMap once it is ready, with behaviour chosen by mode. Modes 0 and 1 set
 * gestures, the my-location layer and the camera, click and button listeners for a
 * FormElementRenderer's element. They then let the renderer's callbacks and the renderer itself
 * set up the map. Mode 2 runs only the renderer's setup, and other modes hand off to a
 * PrivaRaMapInformationFragment. host and payload are untyped, so their types must match the mode
 * or the casts throw ClassCastException.
 */
package app.formbuilder.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.valdevel.domain_form_builder.data.ElementDomainDao;
import com.valdevel.domain_form_builder.data.FormBuilderDomainDao;
import com.valdevel.feature_garrodor.ui.detail.PrivaRaMapInformationFragment;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.UiSettings;

import androidx.core.content.ContextCompat;
import listeners.RefreshListener;

public final class MapReadyCallback implements OnMapReadyCallback {
    public final int mode;
    public final Object host;
    public final Object payload;

    public MapReadyCallback(int type, Object receiver, Object data) {
        mode = type;
        host = receiver;
        payload = data;
    }

    @Override
    public void onMapReady(GoogleMap map) {
        switch (mode) {
            case 0:
                FormElementRenderer helper = (FormElementRenderer) host;
                ElementDomainDao dao = (ElementDomainDao) payload;
                UiSettings uiSettings = map.getUiSettings();
                // Pinch and scroll gestures stay on while the on-screen zoom buttons are hidden;
                // mode 1 uses the same three settings.
                uiSettings.setZoomControlsEnabled(false);
                uiSettings.setZoomGesturesEnabled(true);
                uiSettings.setScrollGesturesEnabled(true);
                // Enabled only when fine and coarse location are granted.
                if (ContextCompat.checkSelfPermission(helper.context, "android.permission.ACCESS_FINE_LOCATION") == 0
                        && ContextCompat.checkSelfPermission(helper.context, "android.permission.ACCESS_COARSE_LOCATION") == 0) {
                    // checkSelfPermission returns 0, PERMISSION_GRANTED, when a permission is
                    // allowed. setMyLocationEnabled throws SecurityException without location
                    // permission, so it stays behind this check.
                    map.setMyLocationEnabled(true);
                }
                // In mode 0 the location button is turned off even when the location layer is on,
                // so the user's position shows with no button.
                map.getUiSettings().setMyLocationButtonEnabled(false);
                MapController callbacks = helper.callbacks;
                if (callbacks != null) {
                    // Camera and button listeners are registered only when the renderer has
                    // callbacks; without them, moves and idles reach no listener from this class.
                    map.setOnCameraIdleListener(new CameraIdleListener(callbacks, map, dao, 1));
                    map.setOnCameraMoveListener(new MapCameraListener(callbacks, map, dao, 2));
                    map.setOnMyLocationButtonClickListener(new MapCameraListener(callbacks, map, dao, 3));
                }

                Context context = helper.context;
                if (ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") == 0
                        && ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_COARSE_LOCATION") == 0) {
                    // Without both permissions none of this block runs, so the map gets no click
                    // listeners and neither setupMap is called. Only mode 0 adds the long-click
                    // listener.
                    map.setOnMapClickListener(new MapClickListener(helper, dao, 1));
                    map.setOnMapLongClickListener(new RefreshListener(helper, 21));
                    MapController fragment = helper.callbacks;
                    if (fragment != null) {
                        fragment.setupMap(map);
                    }

                    helper.setupMap(map, dao);
                }
                return;
            case 1:
                FormElementRenderer helper1 = (FormElementRenderer) host;
                ElementDomainDao dao1 = (ElementDomainDao) payload;
                UiSettings uiSettings1 = map.getUiSettings();
                uiSettings1.setZoomControlsEnabled(false);
                uiSettings1.setZoomGesturesEnabled(true);
                uiSettings1.setScrollGesturesEnabled(true);
                // Mode 1 shows the location button up front; the permission block below may turn
                // it off again.
                uiSettings1.setMyLocationButtonEnabled(true);
                MapController callbacks2 = helper1.callbacks;
                if (callbacks2 != null) {
                    map.setOnCameraIdleListener(new CameraIdleListener(callbacks2, map, dao1, 0));
                    map.setOnCameraMoveListener(new MapCameraListener(callbacks2, map, dao1, 0));
                    map.setOnMyLocationButtonClickListener(new MapCameraListener(callbacks2, map, dao1, 1));
                }

                Context context1 = helper1.context;
                if (ContextCompat.checkSelfPermission(context1, "android.permission.ACCESS_FINE_LOCATION") == 0
                        && ContextCompat.checkSelfPermission(context1, "android.permission.ACCESS_COARSE_LOCATION") == 0) {
                    map.setMyLocationEnabled(true);
                    UiSettings uiSettings2 = map.getUiSettings();
                    // The button is hidden when the renderer's mode equals
                    // FormWidgetUtils.constantThree and shown otherwise. A renderer in that mode,
                    // for example, shows the location dot with no button.
                    uiSettings2.setMyLocationButtonEnabled(helper1.mode != FormWidgetUtils.constantThree);
                    map.setOnMapClickListener(new MapClickListener(helper1, dao1, 0));
                    MapController fragment = helper1.callbacks;
                    if (fragment != null) {
                        fragment.setupMap(map);
                    }

                    helper1.setupMap(map, dao1);
                }
                return;
            case 2:
                FormElementRenderer helper2 = (FormElementRenderer) host;
                ElementDomainDao dao2 = (ElementDomainDao) payload;
                // Mode 2 applies no UI settings, listeners or permission check before the
                // renderer's setupMap.
                helper2.setupMap(map, dao2);
                return;
            default:
                // payload must be a FormBuilderDomainDao here, and it is handed to the delayed
                // action.
                PrivaRaMapInformationFragment fragment1 = (PrivaRaMapInformationFragment) host;
                FormBuilderDomainDao dao3 = (FormBuilderDomainDao) payload;
                fragment1.initMap();
                // Any other mode: the host must be a PrivaRaMapInformationFragment. The
                // follow-up action runs five seconds after initMap on the main thread. No
                // reference is kept, so this delay cannot be cancelled.
                new Handler(Looper.getMainLooper()).postDelayed(new androidx.appcompat.app.s_2(20, fragment1, dao3), 5000L);
        }
    }
}
