/*
 * Checks the three spinners on the Bogor request screen when the submit button is clicked. Any
 * spinner still on its placeholder (position below 1) gets the mandatory error. Only when all
 * three have real selections does it open the chosen service category through ServiceNavigator.
 * Earlier errors are cleared first, so a fixed field loses its error on the next click.
 */
package app.garrodor.navigation;

import android.view.View;

import co.id.valdevel.domain_garrodor.data.CategoryDomainDao;

import com.valdevel.core.ValdevelApp;
import com.valdevel.feature_garrodor.ui.create.services.BogorCreateRequestServicesFragment;
import com.valdevel.feature_garrodor.ui.create.services.CreateRequestServicesFragment;

import app.resources3.StringResources;

import tracking.ClickTracker;

import kotlin.reflect.KProperty;

public final class BogorSubmitClickListener implements View.OnClickListener {
    public final BogorCreateRequestServicesFragment fragment;

    public BogorSubmitClickListener(View view, BogorCreateRequestServicesFragment bogorCreateRequestServicesFragment) {
        this.fragment = bogorCreateRequestServicesFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (view.getContext() != null) {
            ClickTracker.track(view, ValdevelApp.Companion, view);
        }
        // The same mandatory message is reused for all three fields.
        String message = this.fragment.getString(StringResources.mandatory);
        BogorCreateRequestServicesFragment bogorCreateRequestServicesFragment = this.fragment;
        bogorCreateRequestServicesFragment.getBinding().tvKecamatan.setError(null);
        boolean valid = true;
        // Position 0 is the placeholder, so a value below 1 means nothing has been chosen.
        if (this.fragment.getBinding().spKecamatan.getSelectedItemPosition() < 1) {
            this.fragment.getBinding().tvKecamatan.setError(message);
            valid = false;
        }
        this.fragment.getBinding().tvKelurahan.setError(null);
        if (this.fragment.getBinding().spKelurahan.getSelectedItemPosition() < 1) {
            this.fragment.getBinding().tvKelurahan.setError(message);
            valid = false;
        }
        this.fragment.getBinding().tvService.setError(null);
        // The service check sets no flag. Because of the else-if, navigation happens only when a
        // service is chosen and both area spinners passed.
        if (this.fragment.getBinding().spService.getSelectedItemPosition() < 1) {
            this.fragment.getBinding().tvService.setError(message);
        } else if (valid) {
            try {
                // Categories leave out the placeholder, so spinner position 2 maps to category
                // index 1. Any exception, such as an index past the list end, is swallowed and the
                // click does nothing.
                CategoryDomainDao categoryDomainDao = (CategoryDomainDao) this.fragment.getRequestViewModel().getCategories().get(this.fragment.getBinding().spService.getSelectedItemPosition() - 1);
                BogorCreateRequestServicesFragment bogorCreateRequestServicesFragment2 = this.fragment;
                ServiceNavigator.INSTANCE.openCategory(bogorCreateRequestServicesFragment2, categoryDomainDao);
            } catch (Exception unused) {
            }
        }
    }
}
