/*
 * Runnable that re-enables a stored view through ViewEnabler and, for a TextView, also sets it
 * enabled and clickable; a null view does nothing.
 */
package app.groupform;

import android.view.View;
import android.widget.TextView;

import app.ui.ViewEnabler;

public final class EnableViewRunnable implements Runnable {
    public final View view;

    public EnableViewRunnable(View view) {
        this.view = view;
    }

    @Override
    public final void run() {
        View view = this.view;
        if (view != null) {
            // Any exception from enabling is caught and dropped, so a failure ends the task
            // quietly.
            try {
                ViewEnabler.enable(view);
                if (view instanceof TextView) {
                    view.setEnabled(true);
                    view.setClickable(true);
                }
            } catch (Exception e) {
            }
        }
    }
}
