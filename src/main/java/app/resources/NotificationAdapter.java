/*
 * Feeds ExoPlayer's media notification for AudioPlayerService. The title comes from the service's
 * media title and the large icon is the app icon. No content text or tap intent is supplied.
 */
package app.resources;

import app.text.StringUtils;

import android.app.PendingIntent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.valdevel.component_mediaplayer.AudioPlayerService;
import com.google.android.exoplayer2.ui.PlayerNotificationManager;

import com.google.android.exoplayer2.Player;

public final class NotificationAdapter implements PlayerNotificationManager.MediaDescriptionAdapter {

    public final AudioPlayerService context;

    public final AudioPlayerService service;

    public NotificationAdapter(AudioPlayerService context, AudioPlayerService service) {
        this.context = context;
        this.service = service;
    }

    @Override
    public CharSequence getCurrentContentText(Player player) {
        // ExoPlayer treats null as no content text, so the notification shows only the title.
        return null;
    }

    @Override
    public Bitmap getCurrentLargeIcon(Player player, PlayerNotificationManager.BitmapCallback callback) {
        // The bitmap is decoded and returned at once on every call, so the callback for
        // asynchronous loading is never used.
        var resID = DrawableIds.ic_app;
        return BitmapFactory.decodeResource(service.getResources(), resID);
    }

    @Override
    public PendingIntent createCurrentContentIntent(Player player) {
        return null;
    }

    @Override
    public CharSequence getCurrentContentTitle(Player player) {
        // The title falls back to the orEmpty result when no media title is set.
        return StringUtils.orEmpty(context.mediaTitle);
    }

    public void d() {
        // Do Nothing!
    }
}
