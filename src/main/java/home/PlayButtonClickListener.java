/*
 * A tap sets play to true when the MEDIA_AUDIO_ACTION preference is null or empty. It passes that
 * one flag to startRadioService and then to updatePlayButton, so the service and the button agree.
 */
package home;

import android.view.View;
import android.text.TextUtils;
import app.config2.PrefsUtil;
import id.fendador.miterio.ui.home.CustomHomeFragment;

/** Starts or pauses the regional radio stream. */
public final class PlayButtonClickListener implements View.OnClickListener {

    public final CustomHomeFragment fragment;

    public PlayButtonClickListener(View view, CustomHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // MEDIA_AUDIO_ACTION is set while the radio plays; a tap flips it.
        boolean play = TextUtils.isEmpty(PrefsUtil.getDefaultPreference("MEDIA_AUDIO_ACTION"));
        fragment.startRadioService(play);
        fragment.updatePlayButton(play);
    }
}
