package home;

import android.view.View;
import android.net.Uri;
import app.resources6.StringIds;
import id.fendador.miterio.ui.home.CustomHomeFragment;

/** Opens the market prices screen from the home's price section. */
public final class AddGroupClickListener implements View.OnClickListener {

    public final CustomHomeFragment fragment;

    public AddGroupClickListener(View view, CustomHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        if (fragment.getView() != null) {
            fragment.navigateToUri(Uri.parse(fragment.getString(StringIds.feature_miterio_market)), true);
        }
    }
}
