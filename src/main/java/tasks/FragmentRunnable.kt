/*
 * Replaces any running player with a new one on the picked camera's URL, attaches it to the player
 * view and starts playback; nothing happens once the view is gone.
 */
package tasks

import android.view.View
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import id.fendador.miterio.ui.cctv.CCTVFragment

/**
 * The CCTV screen's delayed start after a camera is picked (kind 14): the wait indicator goes and
 * a player starts on the camera's stream, with the screen as its listener.
 */
class FragmentRunnable(val fragment: CCTVFragment, val kind: Int) : Runnable {
    override fun run() {
        if (fragment.view == null) return
        fragment.binding.progressBar.visibility = View.GONE
        // The old player is released first, so two never play at once.
        fragment.player?.release()
        fragment.player = ExoPlayer.Builder(fragment.requireContext()).build().apply {
            addListener(fragment)
            setMediaItem(MediaItem.fromUri("${fragment.commonDomainDao?.url}"))
            prepare()
            playWhenReady = true
        }
        fragment.binding.playerView.player = fragment.player
    }
}
