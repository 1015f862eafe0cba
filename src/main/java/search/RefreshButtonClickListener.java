/*
 * Forwards a tap on the reload icon to the fragment's generateCaptcha. The listener keeps only the
 * fragment and no view, so it works with any view it is set on.
 */
package search;

import android.view.View;

import id.fendador.miterio.ui.search.CustomPublicSearchTicketFragment;

/**
 * Click handler of the reload icon: shows a new captcha.
 */
public final class RefreshButtonClickListener implements View.OnClickListener {
  public final CustomPublicSearchTicketFragment fragment;

  /** The view argument is ignored; only the fragment is kept. */
  public RefreshButtonClickListener(View view, CustomPublicSearchTicketFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    fragment.generateCaptcha();
  }
}
