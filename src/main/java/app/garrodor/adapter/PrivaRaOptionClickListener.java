/*
 * Toggles the selection of one form entry when its row is tapped. After optional click tracking,
 * it calls toggleItemSelection on the adapter's callback with the stored position, the captured
 * form and the adapter's multiSelect flag. multiSelect is read at click time rather than at
 * construction, so a change to that field also affects listeners already attached. The
 * constructor's view argument is not kept.
 */
package app.garrodor.adapter;

import android.view.View;

import com.valdevel.core.ValdevelApp;
import com.valdevel.domain_form_builder.data.FormBuilderDomainDao;
import com.valdevel.feature_garrodor.ui.privaRa.PrivaRaFragment;

import tracking.ClickTracker;

public final class PrivaRaOptionClickListener implements View.OnClickListener {
    public final DataSourceListAdapter holder;
    /**
     * Adapter position captured when the listener was built; it is not updated if items move
     * before the click.
     */
    public final int position;
    public final FormBuilderDomainDao form;

    public PrivaRaOptionClickListener(View view, DataSourceListAdapter dataSourceListAdapter, int position, FormBuilderDomainDao formBuilderDomainDao) {
        this.holder = dataSourceListAdapter;
        this.position = position;
        this.form = formBuilderDomainDao;
    }

    @Override
    public void onClick(View view) {
        if (view.getContext() != null) {
            ClickTracker.track(view, ValdevelApp.Companion, view);
        }
        // The adapter callback must be a PrivaRaFragment, else this cast throws
        // ClassCastException.
        DataSourceListAdapter dataSourceListAdapter = this.holder;
        ((PrivaRaFragment) dataSourceListAdapter.callback).toggleItemSelection(this.position, this.form, dataSourceListAdapter.multiSelect);
    }
}
