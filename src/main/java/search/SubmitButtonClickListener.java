/*
 * Forwards a tap on the search button to the fragment's submitSearch, which does the checking and
 * searching; the listener itself keeps only the fragment.
 */
package search;

import android.view.View;

import id.fendador.miterio.ui.search.CustomPublicSearchTicketFragment;

/**
 * Click handler of the search button: validates the fields and searches the ticket.
 */
public final class SubmitButtonClickListener implements View.OnClickListener {
  public final CustomPublicSearchTicketFragment fragment;

  /** The view argument is ignored; only the fragment is kept. */
  public SubmitButtonClickListener(View view, CustomPublicSearchTicketFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    fragment.submitSearch();
  }
}
