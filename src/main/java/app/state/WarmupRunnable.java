/*
 * kind does not change what run does. Glide's clearDiskCache throws when called on the main
 * thread, so post this runnable to a background executor.
 */
package app.state;

import com.bumptech.glide.Glide;
import com.valdevel.core.ValdevelApp;

/**
 * Background task run after the session is cleared: empties Glide's disk cache, which must not
 * run on the main thread, so no image of the old session is shown again.
 */
public final class WarmupRunnable implements Runnable {
    public final int kind;

    public WarmupRunnable(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        Glide.get(ValdevelApp.application).clearDiskCache();
    }
}
