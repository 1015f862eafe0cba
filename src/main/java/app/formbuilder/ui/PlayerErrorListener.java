package app.formbuilder.ui;

import android.view.View;
import android.widget.LinearLayout;

import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.StyledPlayerView;

/**
 * Player listener that only reacts to playback errors; every other callback keeps the listener
 * interface's no-op default.
 */
public final class PlayerErrorListener implements Player.Listener {
    public final StyledPlayerView playerView;
    public final LinearLayout fallbackView;

    public PlayerErrorListener(StyledPlayerView playerView, LinearLayout fallbackView) {
        this.playerView = playerView;
        this.fallbackView = fallbackView;
    }

    /**
     * On a playback error the player is hidden and the fallback layout shown in its place, so the
     * user sees a message instead of a blank player.
     */
    @Override
    public void onPlayerError(PlaybackException playbackException) {
        // Both visibility changes run together; changing only one would leave either two views or
        // none on screen.
        playerView.setVisibility(View.GONE);
        fallbackView.setVisibility(View.VISIBLE);
    }
}
