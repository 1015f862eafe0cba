package home;

import android.view.View;
import android.net.Uri;
import app.resources6.StringIds;
import id.fendador.miterio.ui.home.CustomHomeFragment;

/** Opens the CCTV screen from the home's CCTV entry. */
public final class CctvClickListener implements View.OnClickListener {

    public final CustomHomeFragment fragment;

    public CctvClickListener(View view, CustomHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        if (fragment.getView() != null) {
            fragment.navigateToUri(Uri.parse(fragment.getString(StringIds.feature_miterio_cctv)), true);
        }
    }
}
