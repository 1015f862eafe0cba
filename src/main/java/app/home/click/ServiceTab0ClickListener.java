/*
 * Records the click and then hands navigation to LoginGate.requireLogin. It passes a
 * HomeNavigationAction built from the home fragment and index 0, so the action is gated behind
 * login.
 */
package app.home.click;

import android.view.View;

import app.garrodor.navigation.LoginGate;
import com.valdevel.core.ValdevelApp;
import id.fendador.miterio.ui.home.CustomHomeFragment;
import tracking.ClickTracker;

public final class ServiceTab0ClickListener implements View.OnClickListener {

    public final CustomHomeFragment fragment;

    public ServiceTab0ClickListener(View view, CustomHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        if (view.getContext() != null) {
            ClickTracker.track(view, ValdevelApp.Companion, view);
        }
        CustomHomeFragment fragment = this.fragment;
        // A fresh action object is created on every click. The index passed here is the only value
        // that differs from the index 1 and 2 listeners.
        LoginGate.INSTANCE.requireLogin(fragment, new HomeNavigationAction(fragment, 0));
    }
}
