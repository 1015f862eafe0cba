/*
 * Click handler that only touches the filter fragment's companion and changes no view or state.
 */
package app.detail.lambdas;

import android.view.View;

import com.valdevel.feature_garrodor.ui.detail.PrivaRaInformationFilterFragment;

public final class FilterEmptyClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        PrivaRaInformationFilterFragment.Companion helper = PrivaRaInformationFilterFragment.Companion;
    }
}
