package app.valredex;

import android.view.View;

import tracking.ClickTracker;

import com.valdevel.core.ValdevelApp;
import com.valdevel.feature_garrodor.ui.valredex.CompaniesFragment;

public final class CompaniesClickListener implements View.OnClickListener {
    public final CompaniesFragment fragment;

    public CompaniesClickListener(View rootView, CompaniesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        View it = view;
        if (it.getContext() != null) {
            ClickTracker.track(it, ValdevelApp.Companion, it);
        }
        this.fragment.loadData(true);
    }
}
