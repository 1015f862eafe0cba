/*
 * Binder that gives bound clients the AudioPlayerService instance it was created with.
 */
package app.resources;

import android.os.Binder;

import com.valdevel.component_mediaplayer.AudioPlayerService;

public final class PlayerBinder extends Binder {

    public final AudioPlayerService service;

    public PlayerBinder(AudioPlayerService service) {
        this.service = service;
    }
}
