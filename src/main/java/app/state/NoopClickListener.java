/*
 * Setting it drops whatever click listener the view had before.
 */
package app.state;

import android.view.View;

/**
 * Replaces an earlier click action with one that does nothing. The view argument is not kept.
 */
public final class NoopClickListener implements View.OnClickListener {

    public NoopClickListener(View view) {
    }

    @Override
    public final void onClick(View view) {
    }
}
