package home;

import android.view.View;
import id.fendador.miterio.R;
import id.fendador.miterio.ui.home.CustomHomeFragment;

/** Opens the county's Twitter page. */
public final class TwitterClickListener implements View.OnClickListener {

    public final CustomHomeFragment fragment;

    public TwitterClickListener(View view, CustomHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.openUrl(fragment.getString(R.string.home_twitter_url));
    }
}
