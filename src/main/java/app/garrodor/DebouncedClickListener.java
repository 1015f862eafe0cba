/*
 * Click handler that blocks repeat taps. It disables the view, tracks the tap and submits the
 * form, then posts ViewReenableRunnable on the main looper to enable the view again 1400 ms later.
 */
package app.garrodor;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import tracking.ClickTracker;
import app.ui.ViewEnabler;

import com.valdevel.core.ValdevelApp;
import com.valdevel.feature_garrodor.ui.create.form.CreateMyRequestFragment;

public final class DebouncedClickListener implements View.OnClickListener {
    public final CreateMyRequestFragment fragment;

    public DebouncedClickListener(View view, CreateMyRequestFragment fragment) {
        this.fragment = fragment;
    }


    public final void onClick(View view) {
        ViewEnabler.disable(view);
        // For a TextView, enabled and clickable are also set to false directly, alongside
        // ViewEnabler.
        if (view instanceof TextView) {
            view.setEnabled(false);
            view.setClickable(false);
        }
        if (view.getContext() != null) ClickTracker.track(view, ValdevelApp.Companion, view);
        
        fragment.submitForm();
        // A failure to post is swallowed, and the view then stays disabled.
        try {
            new Handler(Looper.getMainLooper()).postDelayed(new ViewReenableRunnable(view), 1400);
        } catch (Exception unused) {
        }
    }
}
