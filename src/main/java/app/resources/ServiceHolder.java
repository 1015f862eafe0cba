/*
 * Immutable holder that keeps a reference to one AudioPlayerService instance.
 */
package app.resources;

import com.valdevel.component_mediaplayer.AudioPlayerService;

public final class ServiceHolder {

    public final AudioPlayerService service;

    public ServiceHolder(AudioPlayerService service) {
        this.service = service;
    }
}
