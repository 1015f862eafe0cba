/*
 * Each tap calls onLogout on the fragment given at construction. What logging out changes is
 * decided there, not in this listener.
 */
package home;

import android.view.View;

import id.fendador.miterio.ui.home.CustomHomeFragment;

/** Logs out from the home: the guest menu replaces the user's and the session is cleared. */
public final class LogoutClickListener implements View.OnClickListener {

    public final CustomHomeFragment fragment;

    public LogoutClickListener(View view, CustomHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.onLogout();
    }
}
