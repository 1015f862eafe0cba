package home;

import android.view.View;
import id.fendador.miterio.R;
import id.fendador.miterio.ui.home.CustomHomeFragment;

/** Opens the county's YouTube channel. */
public final class YoutubeClickListener implements View.OnClickListener {

    public final CustomHomeFragment fragment;

    public YoutubeClickListener(View view, CustomHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.openUrl(fragment.getString(R.string.home_youtube_url));
    }
}
