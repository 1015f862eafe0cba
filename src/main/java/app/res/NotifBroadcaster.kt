/*
 * Sends a broadcast restricted to this app's own package that carries the notice as Gson JSON
 * under a key read from string resources. Any exception while building or sending is swallowed, so
 * callers get no feedback. A null notice is sent as the JSON text "null".
 */
package app.res

import android.content.Context
import android.content.Intent
import com.valdevel.component_notif.NotifDao
import com.valdevel.core.ValdevelApp

object NotifBroadcaster {
    fun sendNotifBroadcast(context: Context, dao: NotifDao?) {
        try {
            val intent = Intent()
            intent.setFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES)
                .setAction(context.getString(StringIds.notification_broadcast_receiver))
            intent.setPackage(context.packageName)
            intent.putExtra(context.getString(StringIds.pass_data), ValdevelApp.gson.toJson(dao))
            context.sendBroadcast(intent)
        } catch (e: Exception) {
        }
    }
}
