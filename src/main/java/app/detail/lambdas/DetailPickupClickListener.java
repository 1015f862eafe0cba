/*
 * Records the click and then asks the request detail fragment to save its QR code image. Only the
 * fragment is stored; the view passed to the constructor is not kept.
 */
package app.detail.lambdas;

import android.view.View;

import com.valdevel.core.ValdevelApp;
import com.valdevel.feature_garrodor.ui.detail.DetailMyRequestFragment;

import tracking.ClickTracker;

public final class DetailPickupClickListener implements View.OnClickListener {

    public final DetailMyRequestFragment fragment;

    public DetailPickupClickListener(View view, DetailMyRequestFragment detailMyRequestFragment) {
        this.fragment = detailMyRequestFragment;
    }

    @Override
    public final void onClick(View view) {
        // Tracking depends on the view having a context, but the save below runs regardless.
        if (view.getContext() != null) {
            ClickTracker.track(view, ValdevelApp.Companion, view);
        }
        DetailMyRequestFragment.Companion helper = DetailMyRequestFragment.Companion;
        this.fragment.saveQrCodeImage();
    }
}
