/*
 * Click handler for a transaction card: it passes the click to ClickTracker when the view has a
 * context, then reaches the adapter's host fragment. Of the constructor arguments, only the
 * adapter is kept.
 */
package app.ui.list;

import android.view.View;

import androidx.annotation.NonNull;

import com.valdevel.core.ValdevelApp;

import tracking.ClickTracker;

public final class ActivityClickListener implements View.OnClickListener {
    public final ActivityAdapter adapter;

    public ActivityClickListener(@NonNull View card, @NonNull ActivityAdapter adapter, @NonNull String item) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(@NonNull View v) {
        if (v.getContext() != null) {
            ClickTracker.handleClick(v, ValdevelApp.Companion, v);
        }
        adapter.host.getClass();
    }
}
