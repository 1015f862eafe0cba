/*
 * Passes a string extra from a received broadcast to a listener, substituting an empty string when
 * the data is missing.
 */
package com.valdevel.component_notif

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import app.res.StringArrayToken
import app.res.StringIds

class NotificationBroadcastReceiver : BroadcastReceiver() {
    @JvmField
    var listener: StringArrayToken? = null

    override fun onReceive(context: Context?, intent: Intent?) {
        if (context != null) {
            try {
                // The extra's key comes from a string resource, so senders must use the same
                // resource value.
                val data = intent!!.getStringExtra(context.getString(StringIds.pass_data))
                // A null intent or listener throws here into the catch, so nothing is delivered;
                // empty or null data arrives as "".
                listener!!.onDataReceived(if (!TextUtils.isEmpty(data)) data else "")
            } catch (e: Exception) {
                // failures while delivering the notification data are ignored
            }
        } else {
            // Without a context the listener, if set, still gets "".
            listener?.onDataReceived("")
        }
    }

    companion object
}
