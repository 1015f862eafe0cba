/*
 * Centres a form's map widget once the Google map is ready, for one of two hosts chosen by
 * constructor: the create-request fragment in mode 0 or the group form in mode 1. The camera
 * animates to zoom 17 on a position taken from a stored preference, the view model or the group
 * fragment. It is left in place when the element already holds a saved non-zero location, unless a
 * stored preference position is used. restored skips both the preference lookup and the
 * saved-location check.
 */
package app.garrodor;

import app.config2.PrefsUtil;
import app.groupform.GroupDetailLauncher;

import com.valdevel.component_base_feature.BaseAppFragment;
import com.valdevel.core.ValdevelApp;
import com.valdevel.domain_form_builder.data.ElementDomainDao;
import com.valdevel.domain_form_builder.data.ElementResultDomainDao;
import com.valdevel.domain_form_builder.data.LocationResultDomainDao;
import com.valdevel.feature_garrodor.ui.create.form.CreateMyRequestFragment;
import com.valdevel.feature_garrodor.ui.group.GroupFormFragment;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;

public final class ElementMapReadyCallback implements OnMapReadyCallback {
    /**
     * 0 for CreateMyRequestFragment and 1 for GroupFormFragment; onMapReady casts fragment
     * according to this value.
     */
    public final int mode;
    public final boolean restored;
    public final ElementDomainDao elementDomain;
    public final BaseAppFragment fragment;

    public ElementMapReadyCallback(boolean restored, CreateMyRequestFragment fragment, ElementDomainDao elementDomain) {
        this.mode = 0;
        this.restored = restored;
        this.fragment = fragment;
        this.elementDomain = elementDomain;
    }

    public ElementMapReadyCallback(ElementDomainDao elementDomain, GroupFormFragment fragment, boolean restored) {
        this.mode = 1;
        this.restored = restored;
        this.elementDomain = elementDomain;
        this.fragment = fragment;
    }

    @Override

    public void onMapReady(GoogleMap googleMap) {
        switch (mode) {
            case 0: {
                CreateMyRequestFragment createRequestFragment = (CreateMyRequestFragment) fragment;


                double lat = 0.0;
                double lng = 0.0;
                // needFallback stays true unless a position stored in the preferences is found.
                boolean needFallback = true;
                // a stored position is always shown; the view model's one only while the element has no saved location
                boolean moveCamera = false;

                String latlngStr;
                // A position stored under SUMDAT_MAP_LATLNG is read once and removed before
                // parsing, and it takes the place of the view-model position.
                if (!restored && (latlngStr = PrefsUtil.getPreference("SUMDAT_MAP_LATLNG")) != null) {
                    try {
                        PrefsUtil.removePreference("SUMDAT_MAP_LATLNG");
                        needFallback = false;
                        moveCamera = true;
                        ValdevelApp.Companion.getClass();
                        LatLng latLng = (LatLng) ValdevelApp.gson.fromJson(latlngStr, LatLng.class);
                        lat = latLng.latitude;
                        lng = latLng.longitude;
                    } catch (Exception unused) {
                    }
                }

                if (needFallback) {
                    lat = createRequestFragment.getCreateRequestViewModel().getLatitude();
                    lng = createRequestFragment.getCreateRequestViewModel().getLongitude();
                    // The view-model position counts only when both coordinates are non-zero. For
                    // example, lat 0.0 with lng 106.8 leaves the camera where it is.
                    if (lat != 0.0 && lng != 0.0) {
                        moveCamera = true;
                        if (!restored) {
                            ElementResultDomainDao defaultData = elementDomain.getElementResult();
                            if (defaultData != null) {
                                String defaultVal = defaultData.getValue();
                                try {
                                    ValdevelApp.Companion.getClass();
                                    LocationResultDomainDao result = (LocationResultDomainDao) ValdevelApp.gson.fromJson(defaultVal, LocationResultDomainDao.class);
                                    // A saved element value that parses to a non-zero lat and lng
                                    // cancels the move, so an existing pick is not overridden. A
                                    // parse failure keeps the move.
                                    if (result != null &&
                                            result.getLat() != 0.0 && result.getLng() != 0.0) {
                                        moveCamera = false;
                                    }
                                } catch (Exception unused2) {
                                }
                            }
                        }
                    }
                }

                if (moveCamera) {
                    LatLng fallbackLatLng = new LatLng(lat, lng);
                    float zoom = 17.0f;
                    googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(fallbackLatLng, zoom));
                    return;
                }
                return;
            }
            default: {
                GroupFormFragment groupFormFragment = (GroupFormFragment) fragment;
                boolean restored_ = restored;
                // Mode 1 has no preference lookup. Unless restored is set, a saved element
                // location with both coordinates non-zero returns early without moving the camera.
                if (!restored_) {
                    ElementDomainDao element = elementDomain;
                    ElementResultDomainDao defaultData = element.getElementResult();
                    if (defaultData != null) {
                        String defaultVal = defaultData.getValue();
                        try {
                            ValdevelApp.Companion.getClass();
                            LocationResultDomainDao result = (LocationResultDomainDao) ValdevelApp.gson.fromJson(defaultVal, LocationResultDomainDao.class);
                            if (result != null && result.getLat() != 0.0) {
                                if (result.getLng() != 0.0) {
                                    return;
                                }
                            }
                        } catch (Exception unused2) {
                        }
                    }
                }
                // Otherwise the group fragment's latitude and longitude are used as they are,
                // including 0.0 values, at zoom 17.
                LatLng fallbackLatLng = new LatLng(groupFormFragment.getLatitude(), groupFormFragment.getLongitude());
                googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(fallbackLatLng, 17.0F));
                return;
            }
        }
    }
}
