package home;

import android.view.View;
import id.fendador.miterio.R;
import id.fendador.miterio.ui.home.CustomHomeFragment;

/** Writes an e-mail to the county (mailto: link). */
public final class EmailClickListener implements View.OnClickListener {

    public final CustomHomeFragment fragment;

    public EmailClickListener(View view, CustomHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.openUrl(fragment.getString(R.string.home_email_url));
    }
}
