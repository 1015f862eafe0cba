package home;

import android.view.View;
import android.net.Uri;
import app.resources6.StringIds;
import id.fendador.miterio.ui.home.CustomHomeFragment;

/** Opens the user's account screen. */
public final class ProfileClickListener implements View.OnClickListener {

    public final CustomHomeFragment fragment;

    public ProfileClickListener(View view, CustomHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        if (fragment.getView() != null) {
            fragment.navigateToUri(Uri.parse(fragment.getString(StringIds.feature_user_account)), true);
        }
    }
}
