/*
 * Setting this listener replaces any earlier click action on the button, since a view holds one
 * OnClickListener. A screen that wants a real action must set its own afterwards.
 */
package app.state;

import android.view.View;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.valdevel.component_base_feature.BaseAppFragment;

/**
 * Click on the activity's floating button while a base screen shows it. The base screen gives
 * the button no action of its own, so the click does nothing.
 */
public final class FabClickListener implements View.OnClickListener {
    public final FloatingActionButton fab;
    public final BaseAppFragment fragment;

    public FabClickListener(FloatingActionButton fab, BaseAppFragment fragment) {
        this.fab = fab;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
    }
}
