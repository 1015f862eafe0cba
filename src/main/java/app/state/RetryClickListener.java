/*
 * Collapses before invoking, so an action that opens the sheet again does so after this collapse
 * rather than being undone by it. The action's return value is ignored.
 */
package app.state;

import android.view.View;

import com.valdevel.component_base_feature.BaseAppActivity;

import kotlin.jvm.functions.Function0;

/**
 * "Try again" button of the no-connection sheet: closes the sheet, then runs the retry action.
 * The view argument is not kept.
 */
public final class RetryClickListener implements View.OnClickListener {
    public final BaseAppActivity activity;
    public final Function0 action;

    public RetryClickListener(View view, BaseAppActivity activity, Function0 action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        activity.collapseBottomSheet();
        action.invoke();
    }
}
