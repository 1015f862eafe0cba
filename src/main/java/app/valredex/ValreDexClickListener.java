package app.valredex;

import android.view.View;

import tracking.ClickTracker;

import com.valdevel.core.ValdevelApp;
import com.valdevel.feature_garrodor.ui.valredex.ValreDexFragment;

public final class ValreDexClickListener implements View.OnClickListener {
    public final ValreDexFragment fragment;

    public ValreDexClickListener(View rootView, ValreDexFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        View it = view;
        if (it.getContext() != null) {
            ClickTracker.track(it, ValdevelApp.Companion, it);
        }
        this.fragment.loadJobFairs(true);
    }
}
