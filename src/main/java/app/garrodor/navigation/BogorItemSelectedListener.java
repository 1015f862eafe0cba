/*
 * Handles a selection on one of the two cascading spinners of the Bogor create-request screen.
 * Every selection first tells the fragment to reset from this level. Position 0 is a placeholder,
 * so real items start at index 0 of the list. For level 1, the code resolves an area id from the
 * chosen OPD item, falling back to the area stored in preferences. When an id is found, it starts
 * loading level 2 through the filter view model. For level 2, the selection clears the error and
 * submits straight away.
 */
package app.garrodor.navigation;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import co.id.valdevel.domain_garrodor.data.OpdDomainDao;

import com.valdevel.core.ValdevelApp;
import com.valdevel.core.utils.LocalGovtDomainDao;
import com.valdevel.feature_garrodor.ui.create.filter.FilterServicesViewModel;
import com.valdevel.feature_garrodor.ui.create.services.BogorCreateRequestServicesFragment;

import app.config2.PrefsUtil;

import app.garrodor.ui.FilterServicesLoadCoroutine;

import java.util.ArrayList;
import java.util.List;

import kotlin.reflect.KProperty;

public final class BogorItemSelectedListener implements AdapterView.OnItemSelectedListener {
    public final BogorCreateRequestServicesFragment fragment;
    public final int level;
    public final List items;

    public BogorItemSelectedListener(BogorCreateRequestServicesFragment bogorCreateRequestServicesFragment, int level, ArrayList items) {
        this.fragment = bogorCreateRequestServicesFragment;
        this.level = level;
        this.items = items;
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public final void onItemSelected(AdapterView parent, View view, int position, long id) {
        // The reset runs before the position check, so picking the placeholder still clears
        // whatever depended on this level.
        this.fragment.resetLevel(this.level);
        // Position 0 is the placeholder row, so it only resets and does nothing else.
        if (position > 0) {
            LocalGovtDomainDao currentLocalGov = null;
            if (this.level == 1) {
                this.fragment.getBinding().tvKecamatan.setError(null);
                // The list leaves out the placeholder, so position 3 maps to list index 2.
                OpdDomainDao opdDomainDao = (OpdDomainDao) this.items.get(position - 1);
                // An item with an empty kabupaten/kota name is ignored and no load starts.
                if (!TextUtils.isEmpty(opdDomainDao.getOpdKabupatenKotaName())) {
                    String kabupatenKotaId = opdDomainDao.getKabupatenKotaId();
                    int areaId;
                    if (kabupatenKotaId != null) {
                        try {
                            // A non-numeric id such as "abc" throws NumberFormatException, which
                            // sends control to the preference fallback.
                            areaId = Integer.parseInt(kabupatenKotaId);
                        } catch (Exception unused) {
                            // Fall back to the area stored in preferences
                            String preference = PrefsUtil.getPreference("SELECTED_AREA");
                            if (!TextUtils.isEmpty(preference)) {
                                try {
                                    ValdevelApp.Companion.getClass();
                                    // The stored SELECTED_AREA value is JSON for a
                                    // LocalGovtDomainDao. A parse failure is swallowed and leaves
                                    // currentLocalGov null.
                                    LocalGovtDomainDao storedLocalGov = ValdevelApp.gson.fromJson(preference, LocalGovtDomainDao.class);
                                    if (storedLocalGov != null) {
                                        currentLocalGov = storedLocalGov;
                                    }
                                } catch (Exception unused2) {
                                }
                            }
                            // -1 means no area could be found, either from the item or from
                            // preferences.
                            areaId = currentLocalGov != null ? currentLocalGov.getKabupatenKotaId() : -1;
                        }
                    } else {
                        // A null id skips the fallback entirely, so no load starts even if an area
                        // is stored.
                        areaId = -1;
                    }
                    Integer opdKabupatenKotaId = opdDomainDao.getOpdKabupatenKotaId();
                    // A load starts only for ids of 0 or more. For example, "12" parses to 12 and
                    // loads, while -1 does not.
                    if (areaId > -1) {
                        // Registers an observer, tied to the fragment's lifecycle, that renders
                        // the loaded services, before the load is launched.
                        this.fragment.getFilterViewModel().getState().observe(this.fragment, new ServicesStateHandler(this.fragment, 0));
                        FilterServicesViewModel filterServicesViewModelOnFilterChanged = this.fragment.getFilterViewModel();
                        filterServicesViewModelOnFilterChanged.getClass();
                        // Requests level + 1, which is 2 here, for the resolved area, passing the
                        // OPD's own kabupaten/kota id (which may be null).
                        filterServicesViewModelOnFilterChanged.launchSafe(new FilterServicesLoadCoroutine(filterServicesViewModelOnFilterChanged, this.level + 1, areaId, opdKabupatenKotaId, null));
                    }
                }
            } else if (this.level == 2) {
                this.fragment.getBinding().tvKelurahan.setError(null);
                // A real level-2 pick needs no further loading, so it goes straight to submission.
                this.fragment.submitRequest();
            }
        }
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public final void onNothingSelected(AdapterView parent) {
    }
}
