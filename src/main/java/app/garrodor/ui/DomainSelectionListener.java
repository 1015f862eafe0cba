/*
 * Reacts to a choice at one level of the area filter. It calls resetFilters with its level and,
 * for a real entry, loads options for the next level. The region id comes from the chosen
 * OpdDomainDao. When that id is not a number, the area saved in preferences supplies it instead. A
 * load starts only when an id of 0 or more is found.
 */
package app.garrodor.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import app.config2.PrefsUtil;

import co.id.valdevel.domain_garrodor.data.OpdDomainDao;

import com.valdevel.core.ValdevelApp;
import com.valdevel.core.utils.LocalGovtDomainDao;
import com.valdevel.feature_garrodor.ui.create.filter.FilterServicesFragment;
import com.valdevel.feature_garrodor.ui.create.filter.FilterServicesViewModel;

import java.util.ArrayList;
import java.util.List;

public final class DomainSelectionListener implements AdapterView.OnItemSelectedListener {
    public final FilterServicesFragment fragment;
    public final int level;
    /**
     * Index 0 here matches spinner position 1.
     */
    public final List domains;

    public DomainSelectionListener(FilterServicesFragment filterServicesFragment, int level, ArrayList domains) {
        this.fragment = filterServicesFragment;
        this.level = level;
        this.domains = domains;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        FilterServicesFragment filterServicesFragment = this.fragment;
        // The reset runs on every selection, position 0 included, before anything new loads.
        filterServicesFragment.resetFilters(this.level);
        if (position > 0) {
            OpdDomainDao opdDomainDao = (OpdDomainDao) this.domains.get(position - 1);
            if (!TextUtils.isEmpty(opdDomainDao.getOpdKabupatenKotaName())) {
                String kabupatenKotaId = opdDomainDao.getKabupatenKotaId();
                LocalGovtDomainDao localGovtDomainDao = null;
                // -1 means no id yet. A null id keeps that value, so no load starts.
                int parseInt = -1;
                if (kabupatenKotaId != null) {
                    try {
                        parseInt = Integer.parseInt(kabupatenKotaId);
                    } catch (Exception e) {
                        // Fall back to the area stored in the preferences
                        String value = PrefsUtil.getPreference("SELECTED_AREA");
                        // The stored area is JSON for LocalGovtDomainDao. A missing, empty or
                        // unparsable value leaves no area, and parseInt stays -1.
                        if (!TextUtils.isEmpty(value)) {
                            try {
                                LocalGovtDomainDao storedArea = ValdevelApp.gson.fromJson(value, LocalGovtDomainDao.class);
                                if (storedArea == null) {
                                    storedArea = null;
                                }
                                localGovtDomainDao = storedArea;
                            } catch (Exception ignored) {
                            }
                        }
                        if (localGovtDomainDao != null) {
                            parseInt = localGovtDomainDao.getKabupatenKotaId();
                        }
                    }
                }
                Integer opdKabupatenKotaId = opdDomainDao.getOpdKabupatenKotaId();
                if (parseInt > -1) {
                    // For example, a selection at level 1 loads level 2.
                    int nextLevel = this.level + 1;
                    // State updates from the load go to a FilterServicesEventHandler bound to the
                    // fragment's lifecycle.
                    filterServicesFragment.getViewModel().getState().observe(filterServicesFragment, new FilterServicesEventHandler(filterServicesFragment));
                    FilterServicesViewModel viewModel = filterServicesFragment.getViewModel();
                    // The load receives the resolved region id and the OPD's own region id, which
                    // may be null.
                    viewModel.launchSafe(new FilterServicesLoadCoroutine(viewModel, nextLevel, parseInt, opdKabupatenKotaId, null));
                }
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
