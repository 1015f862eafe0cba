package home;

import android.view.View;
import id.fendador.miterio.R;
import id.fendador.miterio.ui.home.CustomHomeFragment;

/** Calls the county's call centre (tel: link). */
public final class PhoneClickListener implements View.OnClickListener {

    public final CustomHomeFragment fragment;

    public PhoneClickListener(View view, CustomHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.openUrl(fragment.getString(R.string.home_phone_url));
    }
}
