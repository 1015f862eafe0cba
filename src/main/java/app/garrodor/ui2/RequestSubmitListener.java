/*
 * Validates the create-request form when the submit view is clicked, then either shows the
 * closed-service notice or opens the chosen category. It reads the fragment's binding and its
 * selectedCategory field, which ServiceSelectedListener fills when a spinner item is chosen.
 */
package app.garrodor.ui2;

import android.view.View;

import app.garrodor.navigation.ServiceNavigator;
import app.resources6.StringIds;
import tracking.ClickTracker;

import co.id.valdevel.domain_garrodor.data.CategoryDomainDao;

import com.valdevel.core.ValdevelApp;

import id.fendador.miterio.ui.dukcapil.DukcapilCreateRequestServicesFragment;

public final class RequestSubmitListener implements View.OnClickListener {

    public final DukcapilCreateRequestServicesFragment fragment;

    public RequestSubmitListener(View root, DukcapilCreateRequestServicesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {

        Object appHelper = ValdevelApp.Companion;
        if (view.getContext() != null) {
            ClickTracker.track(view, appHelper, view);
        }
        String error = fragment.getString(StringIds.mandatory);

        boolean validate = true;

        fragment.getBinding().tvKecamatan.setError(null);
        // Spinner position 0 counts as nothing chosen, so a valid pick needs index 1 or later.
        if (fragment.getBinding().spKecamatan.getSelectedItemPosition() < 1) {
            fragment.getBinding().tvKecamatan.setError(error);
            validate = false;
        }

        fragment.getBinding().tvService.setError(null);
        CategoryDomainDao dao = fragment.selectedCategory;
        // A missing service flags its own error even when the first check already failed;
        // navigation needs both checks to pass.
        if (dao == null) {
            fragment.getBinding().tvService.setError(error);
        } else if (validate) {
            try {
                // ServiceSelectedListener makes this notice visible for services whose hours match
                // the empty-service or maintenance text, so such services show the notice as a
                // message and are never opened.
                if (fragment.getBinding().tvServiceClosed.getVisibility() == View.VISIBLE) {
                    fragment.showMessage("" + fragment.getBinding().tvServiceClosed.getText());
                } else {
                    ServiceNavigator.INSTANCE.openCategory(fragment, dao);
                }
            } catch (Exception e) {
                //do nothing
            }
        }
    }
}
