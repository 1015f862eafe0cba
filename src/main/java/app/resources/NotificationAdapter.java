package app.resources;

import app.text.StringUtils;

import android.app.PendingIntent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.valdevel.component_mediaplayer.AudioPlayerService;
import com.google.android.exoplayer2.ui.o_2;

import app.player.PlayerInfo;

/**
 * Notification content for the player; the large icon is always the app icon and no content intent
 * is set.
 */
public final class NotificationAdapter implements o_2 {

    public final AudioPlayerService context;

    public final AudioPlayerService service;

    public NotificationAdapter(AudioPlayerService context, AudioPlayerService service) {
        this.context = context;
        this.service = service;
    }

    @Override
    public CharSequence b(PlayerInfo player) {
        return null;
    }

    @Override
    public Bitmap e(PlayerInfo player) {
        // Decoded again on every call; nothing is cached here.
        var resID = DrawableIds.ic_app;
        return BitmapFactory.decodeResource(service.getResources(), resID);
    }

    @Override
    public PendingIntent a() {
        return null;
    }

    @Override
    public CharSequence c(PlayerInfo player) {
        // Title comes from the service's current mediaTitle, never null.
        return StringUtils.orEmpty(context.mediaTitle);
    }

    @Override
    public void d() {
        // Do Nothing!
    }
}
