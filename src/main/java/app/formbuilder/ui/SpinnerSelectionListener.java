/*
 * Handles a spinner selection in one of three ways chosen by mode: clear a form title's error,
 * pick a CCTVFragment camera entry and reload its stream, or set a DinsosFragment url and load it.
 * source and data change type with the mode, so a mismatch makes the casts throw.
 */
package app.formbuilder.ui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valdevel.domain_miterio.data.MiteRioCommonDomainDao;
import com.valdevel.domain_form_builder.data.ElementDomainDao;

import id.fendador.miterio.ui.cctv.CCTVFragment;
import id.fendador.miterio.ui.dinsos.DinsosFragment;

import java.util.ArrayList;

public final class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {
    public final int mode;

    public final Object source;

    public final Object data;

    public SpinnerSelectionListener(int mode, Object instance, Object items) {
        this.mode = mode;
        this.source = instance;
        this.data = items;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        switch (mode) {
            case 0:
                try {
                    // Casting null succeeds, so a null layout skips the lookup; any exception in
                    // this branch is caught and ignored.
                    if ((LinearLayout) source != null) {
                        LinearLayout layout = (LinearLayout) source;
                        TextView errorView = (TextView) layout.findViewWithTag(FormWidgetUtils.titleKey((ElementDomainDao) data));
                        if (errorView != null) {
                            errorView.setError(null);
                        }
                    }
                    break;
                } catch (Exception e) {
                    break;
                }
            case 1:
                // Position 0 means no entry, so the list index is position minus one. Position 3,
                // for example, reads data.get(2), and position 0 reloads the stream with null.
                if (position > 0) {
                    ((CCTVFragment) source).commonDomainDao = (MiteRioCommonDomainDao) ((ArrayList<?>) data).get(position - 1);
                } else {
                    ((CCTVFragment) source).commonDomainDao = null;
                }
                ((CCTVFragment) source).loadCctvStream();
                break;
            default:
                // Indexing matches mode 1, but only the entry's url is kept.
                if (position > 0) {
                    ((DinsosFragment) source).url = ((MiteRioCommonDomainDao) ((ArrayList<?>) data).get(position - 1)).getUrl();
                } else {
                    ((DinsosFragment) source).url = null;
                }
                ((DinsosFragment) source).loadWebContent();
                break;
        }
    }

    /**
     * Nothing changes here, so the last chosen entry or url stays set.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
