/*
 * Sets up a Google map once it is ready, in one of two ways chosen by variant, from three untyped
 * references whose types depend on that variant. Variant 0 shows a location button only when both
 * location permissions are granted and wires its click to a handler holding the given function and
 * the map. Any other variant reads latitude and longitude text from two fields inside a layout and
 * moves the camera to that point at zoom 17. Passing references of the wrong type for the variant
 * fails with a ClassCastException when the map becomes ready.
 */
package app.formbuilder.ui;

import android.content.Context;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.valdevel.domain_form_builder.data.ElementDomainDao;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;

import app.blog.ClickHandler;
import kotlin.jvm.functions.Function1;

public final class MapReadyCallback2 implements OnMapReadyCallback {

    // selects which map setup this callback performs
    public final int variant;
    /**
     * In the default branch this must be the LinearLayout that contains both coordinate fields.
     */
    public final Object host;
    public final Object primary;
    public final Object secondary;

    public MapReadyCallback2(Object host, Object primary, Object secondary, int variant) {
        this.variant = variant;
        this.host = host;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override // com.google.android.gms.maps.OnMapReadyCallback
    public final void onMapReady(GoogleMap map) {
        int i = this.variant;
        Object secondary = this.secondary;
        Object primary = this.primary;
        Object host = this.host;

        switch (i) {
            case 0:
                // Variant 0 expects a FormElementRenderer host, an ImageView and a Function1 taking the
                // map click action.
                FormElementRenderer controller = (FormElementRenderer) host;
                ImageView view = (ImageView) primary;
                // These casts sit outside any try block, so a wrong type here throws instead of
                // being ignored.
                Function1 function = (Function1) secondary;
                Context context = controller.getContext();
                // The button is shown only when both fine and coarse location are granted;
                // otherwise it keeps whatever visibility it had.
                if (androidx.core.content.ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED && androidx.core.content.ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
                    view.setVisibility(View.VISIBLE);
                    // The click handler receives variant 4, the given function and this map.
                    view.setOnClickListener(new ClickHandler(4, function, map));
                    return;
                }
                return;

            default:
                // The default branch expects a LinearLayout host and two ElementDomainDao values:
                // the latitude element first, the longitude element second.
                LinearLayout parent = (LinearLayout) host;
                ElementDomainDao latDao = (ElementDomainDao) primary;
                ElementDomainDao longDao = (ElementDomainDao) secondary;

                try {
                    // a comma is accepted as decimal separator
                    EditText etLat = (EditText) parent.findViewWithTag(FormWidgetUtils.widgetKey(latDao));
                    // A missing field gives 0.0; e.g. a latitude text of "-6,2" is read as -6.2.
                    double lat = etLat != null
                            ? Double.parseDouble(kotlin.text.StringsKt.replace(etLat.getText().toString(), ",", ".", false)) : 0.0;

                    EditText etLng = (EditText) parent.findViewWithTag(FormWidgetUtils.widgetKey(longDao));
                    // Empty or non-numeric text throws here, and the catch below skips the camera
                    // move entirely rather than using 0.0.
                    double lng = etLng != null
                            ? Double.parseDouble(kotlin.text.StringsKt.replace(etLng.getText().toString(), ",", ".", false)) : 0.0;

                    LatLng latLng = new LatLng(lat, lng);

                    float zoomLevel = 17.0f;
                    // The camera is animated to the parsed point rather than moved at once.
                    map.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoomLevel));

                } catch (Exception ex) {
                }
                return;
        }
    }
}
