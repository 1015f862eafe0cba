/*
 * Has no logic of its own. What the icon does depends entirely on the activity's onBackPressed, so
 * any change there changes this button too.
 */
package app.state;

import android.view.View;

import com.valdevel.component_base_feature.BaseAppActivity;

/**
 * Close icon of the activity's bottom sheet: acts as the back key, so the current screen's back
 * handling closes the sheet. The view argument is not kept.
 */
public final class BackClickListener implements View.OnClickListener {
    public final BaseAppActivity activity;

    public BackClickListener(View view, BaseAppActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }
}
