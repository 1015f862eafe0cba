/*
 * Relays a string extra from each received broadcast to an attached CallEventListener, passing an
 * empty string when the context or the extra is missing; exceptions thrown along the way are
 * swallowed.
 */
package com.valdevel.feature_vcall.broadcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.resources2.StringResources
import callevents.CallEventListener

class VcallBroadcastReceiver : BroadcastReceiver() {

    companion object

    /**
     * Set by the holder before broadcasts arrive; while it is null, every broadcast is dropped.
     */
    var activity: CallEventListener? = null

    override fun onReceive(context: Context?, intent: Intent) {
        if (context != null) {
            try {
                val data = intent.getStringExtra(context.getString(StringResources.pass_data))
                activity?.onCallDataReceived(data ?: "")
            } catch (e: Exception) {
                // Failures while reading the extra or notifying the listener are ignored.
            }
        } else {
            activity?.onCallDataReceived("")
        }
    }

}
