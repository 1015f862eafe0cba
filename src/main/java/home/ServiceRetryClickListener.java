/*
 * Each tap calls observeServices on the fragment given at construction. The listener holds nothing
 * else and checks nothing before the call.
 */
package home;

import android.view.View;

import id.fendador.miterio.ui.home.CustomHomeFragment;

/** Requests the service tiles again after a failure. */
public final class ServiceRetryClickListener implements View.OnClickListener {

    public final CustomHomeFragment fragment;

    public ServiceRetryClickListener(View view, CustomHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.observeServices();
    }
}
