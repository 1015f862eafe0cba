/*
 * Single entry point for registering broadcast receivers. It always passes RECEIVER_EXPORTED, so
 * the receiver accepts broadcasts sent from outside the app, such as the system's download
 * manager.
 */
package app.compat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

/**
 * Receiver registration for API 33 and later, where a receiver must say whether other apps may
 * send to it. The download-complete broadcast comes from the system's download manager, so the
 * receiver is exported.
 */
public final class ReceiverHelper {

    public static void registerReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
    }
}
