/*
 * Click handler that tracks the tap, removes the preferences matched by the text "tickets/search",
 * and then runs the fragment's back-press handling.
 */
package app.garrodor;

import android.view.View;

import app.config2.PrefsUtil;
import tracking.ClickTracker;

import com.valdevel.core.ValdevelApp;
import com.valdevel.feature_garrodor.ui.create.form.CreateMyRequestFragment;

public final class SearchClickListener implements View.OnClickListener {
    public final CreateMyRequestFragment fragment;

    public SearchClickListener(View view, CreateMyRequestFragment fragment) {
        this.fragment = fragment;
    }


    public final void onClick(View view) {
        if (view.getContext() != null) ClickTracker.track(view,ValdevelApp.Companion,view);
        PrefsUtil.removePreferencesContaining("tickets/search");
        fragment.handleBackPressed();
    }
}
