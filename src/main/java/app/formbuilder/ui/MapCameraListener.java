/*
 * Forwards map events to a MapController whatever the mode: every camera move calls clear(), and
 * every my-location button click returns isMapElement for the stored element.
 */
package app.formbuilder.ui;

import com.valdevel.domain_form_builder.data.ElementDomainDao;
import com.google.android.gms.maps.GoogleMap;

public final class MapCameraListener implements GoogleMap.OnCameraMoveListener, GoogleMap.OnMyLocationButtonClickListener {
    public final int mode;
    public final MapController owner;
    public final ElementDomainDao dao;

    public MapCameraListener(MapController owner, GoogleMap googleMap, ElementDomainDao dao, int type) {
        this.mode = type;
        this.owner = owner;
        this.dao = dao;
    }

    @Override
    public void onCameraMove() {
        // The mode only picks between identical branches; MapReadyCallback passes 0 or 2 for move
        // listeners.
        switch (mode) {
            case 0:
                owner.clear();
                return;
            case 2:
                owner.clear();
                return;
            default:
                owner.clear();
                return;
        }
    }
    @Override
    public boolean onMyLocationButtonClick() {
        switch (mode) {
            case 1:
                // A true result tells GoogleMap the click is consumed, so it skips its default
                // camera move to the user's location.
                return owner.isMapElement(dao);
            case 3:
                return owner.isMapElement(dao);
            default:
                return owner.isMapElement(dao);
        }
    }
}
