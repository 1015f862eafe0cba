package home;

import android.view.View;
import app.resources6.StringIds;
import id.fendador.miterio.ui.home.CustomHomeFragment;

/** Opens the county's website. */
public final class WebsiteClickListener implements View.OnClickListener {

    public final CustomHomeFragment fragment;

    public WebsiteClickListener(View view, CustomHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.openUrl(fragment.getString(StringIds.public_app_website));
    }
}
