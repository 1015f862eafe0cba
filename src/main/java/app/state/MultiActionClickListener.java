package app.state;

import android.text.TextUtils;
import android.view.View;

import collect.ImmutableSequence;

import com.valdevel.component_base_feature.BaseAppFragment;

import player.PlayerCommands;
import player.PlayerController;
import player.PlayerInfo;

import selection.TrackOverride;

import tracks.MediaTrackGroup;

/**
 * One listener type for two actions; fields are reused with different meanings per kind, so the
 * constructor order of assignments matters for the casts in onClick.
 */
public final class MultiActionClickListener implements View.OnClickListener {
    // Selects which of the merged click actions this listener performs.
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public MultiActionClickListener(com.google.android.exoplayer2.ui.j0_2 selectionAdapter, PlayerInfo eventListener, MediaTrackGroup group, com.google.android.exoplayer2.ui.s0_2 trackInfo) {
        this.kind = 1;
        this.first = selectionAdapter;
        this.second = eventListener;
        this.third = group;
        this.fourth = trackInfo;
    }

    /**
     * For this action the fragment goes in fourth and title in second, not in argument order.
     */
    public MultiActionClickListener(String url, BaseAppFragment fragment, String title, String device) {
        this.kind = 0;
        this.first = url;
        this.fourth = fragment;
        this.second = title;
        this.third = device;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        switch (this.kind) {
            case 0:
                String url = (String) this.first;
                BaseAppFragment fragment = (BaseAppFragment) this.fourth;
                String title = (String) this.second;
                String device = (String) this.third;
                BaseAppFragmentCompanion companion = BaseAppFragment.Companion;
                // An empty or null url makes the click a no-op.
                if (!TextUtils.isEmpty(url)) {
                    fragment.openUrl(title, url, "Authorization", device);
                    return;
                }
                return;
            default:
                com.google.android.exoplayer2.ui.t0_2 selectionAdapter = (com.google.android.exoplayer2.ui.t0_2) this.first;
                PlayerInfo eventListener = (PlayerInfo) this.second;
                MediaTrackGroup group = (MediaTrackGroup) this.third;
                com.google.android.exoplayer2.ui.s0_2 trackInfo = (com.google.android.exoplayer2.ui.s0_2) this.fourth;
                PlayerCommands commands = (PlayerCommands) eventListener;
                // Applies the chosen track as an override only when the player allows it.
                if (commands.isCommandAvailable(29)) {
                    PlayerController playerController = (PlayerController) commands;
                    // The override selects a single track index within the group and also enables
                    // that track's type, in case it was disabled.
                    playerController.setTrackSelectionParameters(playerController.getTrackSelectionParameters().buildUpon().setOverrideForType(new TrackOverride(group, ImmutableSequence.of(Integer.valueOf(trackInfo.b)))).enableTrackType(trackInfo.a.s.t).build());
                    com.google.android.exoplayer2.ui.j0_2 trackAdapter = (com.google.android.exoplayer2.ui.j0_2) selectionAdapter;
                    // Only adapter variant 0 records the chosen track in the shared array; other
                    // variants skip it.
                    switch (trackAdapter.c) {
                        case 0:
                            trackAdapter.d.w.b[1] = trackInfo.c;
                            break;
                    }
                    // The selection dialog is dismissed only after an override was applied; if
                    // command 29 is unavailable it stays open.
                    selectionAdapter.b.B.dismiss();
                    return;
                }
                return;
        }
    }
}
