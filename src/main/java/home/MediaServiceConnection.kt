/*
 * The pause flag is fixed at construction and passed on at every connect.
 */
package home

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import app.resources.PlayerBinder
import id.fendador.miterio.ui.home.CustomHomeFragment

/** The home's binding to the radio service: reports the play state back, and the player's release. */
class MediaServiceConnection(val fragment: CustomHomeFragment, val pause: Boolean) : ServiceConnection {

    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
        // Bound only if the binder is a PlayerBinder, yet the listener below is registered either
        // way.
        fragment.isServiceBound = service is PlayerBinder
        fragment.setAudioActionRegisteredListener(pause)
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        // Android calls this when the service's process is lost, not after unbindService.
        fragment.isServiceBound = false
        fragment.onPlayerReleased()
    }
}
