/*
 * Each tap calls observeCategories on the fragment given at construction. The listener keeps only
 * that fragment and checks nothing before the call.
 */
package home;

import android.view.View;

import id.fendador.miterio.ui.home.CustomHomeFragment;

/** Requests the market prices again after a failure. */
public final class CategoryRetryClickListener implements View.OnClickListener {

    public final CustomHomeFragment fragment;

    public CategoryRetryClickListener(View view, CustomHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.observeCategories();
    }
}
