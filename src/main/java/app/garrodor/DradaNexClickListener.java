/*
 * Click handler that tracks the tap, clears the fragment's submitted and navigateBack flags, sets
 * hasPendingData and hides loading. It then attaches a mode 4 state handler to the shared DradaNex
 * view model's events before launching a load for the fragment's dataId.
 */
package app.garrodor;

import android.view.View;

import dradanex.ui.LoadDradaNexLambda;
import tracking.ClickTracker;

import com.valdevel.core.ValdevelApp;
import com.valdevel.feature_common.ui.operational.DradaNexViewModel;
import com.valdevel.feature_garrodor.ui.create.form.CreateMyRequestFragment;

import kotlin.Lazy;

public final class DradaNexClickListener implements View.OnClickListener {
    public final CreateMyRequestFragment fragment;

    public DradaNexClickListener(View view, CreateMyRequestFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public final void onClick(View view) {
        if (view.getContext() != null) ClickTracker.track(view,ValdevelApp.Companion,view);
        fragment.submitted = false;
        fragment.navigateBack = false;
        fragment.hasPendingData = true;
        fragment.hideLoading();
        // The Lazy is read twice with getValue. A Kotlin Lazy yields the same instance each time,
        // so observing and launching act on one view model.
        Lazy viewModelLazy = fragment.getSharedViewModel();
        ((DradaNexViewModel) viewModelLazy.getValue()).getEvents()
                .observe(fragment, new CreateMyRequestStateHandler(fragment, 4));
        DradaNexViewModel viewModel = (DradaNexViewModel) viewModelLazy.getValue();
        int dataId = fragment.dataId;
        viewModel.launchSafe(new LoadDradaNexLambda(viewModel, dataId));
    }
}
