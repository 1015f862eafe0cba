/*
 * Hides parts of the element's UI in response to the map. A tap on the map hides the element's
 * view in the renderer's container, and any camera move hides the TextView tagged by
 * infoListResearchKey.
 */
package app.formbuilder.ui;

import android.view.View;
import android.widget.TextView;

import com.valdevel.domain_form_builder.data.ElementDomainDao;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

public final class MapClickListener implements GoogleMap.OnMapClickListener, GoogleMap.OnCameraMoveListener {
    public final int mode;
    public final FormElementRenderer host;
    public final ElementDomainDao dao;

    public MapClickListener(FormElementRenderer host, ElementDomainDao dao, int mode) {
        this.mode = mode;
        this.host = host;
        this.dao = dao;
    }

    @Override
    public void onMapClick(LatLng latLng) {
        switch (mode) {
            case 0: {
                androidx.fragment.app.FragmentManager fragmentManager = host.getFragmentManager();
                int id = dao.getElementId();
                // The element is located by getElementId within host.getContainer(); both modes
                // behave the same.
                ElementViewUtil.INSTANCE.hideElement(host.getContainer(), id);
                break;
            }
            default: {
                androidx.fragment.app.FragmentManager fragmentManager = host.getFragmentManager();
                int id = dao.getElementId();
                ElementViewUtil.INSTANCE.hideElement(host.getContainer(), id);
                break;
            }
        }
    }

    @Override
    public void onCameraMove() {
        String tag = FormWidgetUtils.infoListResearchKey(dao);
        // A missing view is skipped; a tagged view that is not a TextView throws
        // ClassCastException.
        TextView view = (TextView) host.getContainer().findViewWithTag(tag);
        if (view != null) {
            // GONE also frees the view's layout space, unlike INVISIBLE.
            view.setVisibility(View.GONE);
        }
    }
}
