/*
 * Runnable that undoes DebouncedClickListener's lock on a view. It re-enables the view through
 * ViewEnabler and, for a TextView, restores enabled and clickable directly. It does nothing for a
 * null view and ignores any exception.
 */
package app.garrodor;

import android.view.View;
import android.widget.TextView;

import app.ui.ViewEnabler;

public final class ViewReenableRunnable implements Runnable {
    public final View view;

    public ViewReenableRunnable(View view) {
        this.view = view;
    }

    public final void run() {
        View view2 = view;
        if (view2 != null) {
            try {
                ViewEnabler.enable(view2);
                if (view2 instanceof TextView) {
                    view2.setEnabled(true);
                    view2.setClickable(true);
                }
            } catch (Exception unused) {
            }
        }
    }
}
