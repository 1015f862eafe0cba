/*
 * Each start command reads the title, makes sure the notification channel exists on Android 8 and
 * later, and puts the service in the foreground. It then creates the player once from the URL and
 * sets play or pause from the stored preference. Binding returns a PlayerBinder over this service,
 * and destruction releases the player.
 */
package com.valdevel.component_mediaplayer

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import app.resources.MediaAudioActions
import app.resources.PlayerBinder
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import id.fendador.miterio.R

/**
 * Foreground player of the regional radio: plays the stream the intent names (MEDIA_AUDIO_URL,
 * title MEDIA_AUDIO_TITLE) under notification 9943, paused while MEDIA_AUDIO_ACTION is unset.
 */
class AudioPlayerService : Service() {

    @JvmField
    var mediaTitle: String? = null
    var player: ExoPlayer? = null

    override fun onBind(intent: Intent?): IBinder = PlayerBinder(this)

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        mediaTitle = intent?.getStringExtra("MEDIA_AUDIO_TITLE")
        val manager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel name falls back to "radio" when no title was given.
            manager.createNotificationChannel(NotificationChannel(CHANNEL_ID, mediaTitle ?: CHANNEL_ID, NotificationManager.IMPORTANCE_LOW))
        }
        startForeground(
            NOTIFICATION_ID,
            NotificationCompat.Builder(this, CHANNEL_ID).setSmallIcon(R.drawable.ic_app).setContentTitle(mediaTitle).build()
        )
        val url = intent?.getStringExtra("MEDIA_AUDIO_URL")
        // The player is built only once, so a later start with another URL keeps playing the first
        // stream; a first start without a URL leaves no player.
        if (player == null && url != null) {
            player = ExoPlayer.Builder(this).build().apply {
                setMediaItem(MediaItem.fromUri(url))
                prepare()
            }
        }
        // The preference is re-read on every start, so clearing it and starting again pauses
        // playback.
        player?.playWhenReady = isAudioActionRegistered()
        // START_NOT_STICKY means the system does not recreate the service after killing it.
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        player?.release()
        player = null
        super.onDestroy()
    }

    companion object {
        const val NOTIFICATION_ID = 9943
        const val CHANNEL_ID = "radio"

        /** true: the radio plays (stored as MEDIA_AUDIO_ACTION); false: paused. */
        @JvmStatic
        fun setAudioActionRegistered(registered: Boolean) = MediaAudioActions.setAudioActionRegistered(registered)

        @JvmStatic
        fun isAudioActionRegistered(): Boolean = !app.config2.PrefsUtil.getDefaultPreference("MEDIA_AUDIO_ACTION").isNullOrEmpty()
    }
}
