/*
 * Collapses the sheet directly instead of going through onBackPressed as BackClickListener does,
 * so no screen's back handling runs.
 */
package app.state;

import android.view.View;

import com.valdevel.component_base_feature.BaseAppActivity;

/**
 * Closes the activity's bottom sheet. The view argument is not kept.
 */
public final class DismissClickListener implements View.OnClickListener {
    public final BaseAppActivity activity;

    public DismissClickListener(View view, BaseAppActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.collapseBottomSheet();
    }
}
