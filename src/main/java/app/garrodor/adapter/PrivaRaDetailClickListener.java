/*
 * Handles a tap that opens the detail of one form entry from a DataSourceListAdapter row. After
 * optional click tracking, it hands the adapter's callback, cast to PrivaRaFragment, and the
 * captured FormBuilderDomainDao to PrivaRaDetailNavigator. Unlike the selection listeners, it
 * stores no position and leaves the selection untouched. The field named holder refers to the
 * adapter, not to a view holder.
 */
package app.garrodor.adapter;

import android.view.View;
import com.valdevel.domain_form_builder.data.ElementDomainDao;

import com.valdevel.core.ValdevelApp;
import com.valdevel.domain_form_builder.data.FormBuilderDomainDao;
import com.valdevel.feature_garrodor.ui.privaRa.PrivaRaFragment;

import app.privara.ui.PrivaRaDetailNavigator;

import tracking.ClickTracker;

public final class PrivaRaDetailClickListener implements View.OnClickListener {
    public final DataSourceListAdapter holder;
    public final FormBuilderDomainDao form;

    public PrivaRaDetailClickListener(View view, DataSourceListAdapter dataSourceListAdapter, FormBuilderDomainDao formBuilderDomainDao) {
        this.holder = dataSourceListAdapter;
        this.form = formBuilderDomainDao;
    }

    @Override
    public void onClick(View view) {
        if (view.getContext() != null) {
            ClickTracker.track(view, ValdevelApp.Companion, view);
        }

        // The adapter callback must be a PrivaRaFragment; the navigator always receives null as
        // its second argument here.
        PrivaRaFragment fragment = (PrivaRaFragment) holder.callback;
        ElementDomainDao element = null;
        PrivaRaDetailNavigator.INSTANCE.navigateToDetail(fragment, element, form);
    }
}
