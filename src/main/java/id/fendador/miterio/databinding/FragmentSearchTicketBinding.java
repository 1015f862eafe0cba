/*
 * Holds the ticket-search form's views: the ticket and captcha inputs, the captcha text and its
 * refresh icon, the submit button and the enclosing scroll view. inflate produces the tree from
 * fragment_search_ticket, and bind passes it to SearchTicketBindingFunction.INSTANCE and returns
 * that result as is. The constructor only stores what it is given.
 */
package id.fendador.miterio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import id.fendador.miterio.R;
import search.SearchTicketBindingFunction;

/**
 * View binding of layout fragment_search_ticket (written by hand: the build has no view-binding
 * generator). The views are looked up by search.SearchTicketBindingFunction; the field names are
 * the ones CustomPublicSearchTicketFragment reads.
 */
public final class FragmentSearchTicketBinding implements ViewBinding {
  @NonNull public final Button submitButton;
  @NonNull public final TextInputEditText captchaField;
  @NonNull public final TextInputEditText ticketField;
  @NonNull public final TextInputLayout captchaLayout;
  @NonNull public final ImageView refreshButton;
  @NonNull public final NestedScrollView scrollView;
  @NonNull public final TextView captchaText;

  public FragmentSearchTicketBinding(@NonNull Button submitButton, @NonNull TextInputEditText captchaField,
      @NonNull TextInputEditText ticketField, @NonNull TextInputLayout captchaLayout,
      @NonNull ImageView refreshButton, @NonNull NestedScrollView scrollView, @NonNull TextView captchaText) {
    this.submitButton = submitButton;
    this.captchaField = captchaField;
    this.ticketField = ticketField;
    this.captchaLayout = captchaLayout;
    this.refreshButton = refreshButton;
    this.scrollView = scrollView;
    this.captchaText = captchaText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Reports whatever was passed as scrollView, while inflate attaches the inflated root itself;
    // the two refer to the same view only when bind supplies that root as scrollView.
    return scrollView;
  }

  @NonNull
  public static FragmentSearchTicketBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Attach is false, so the inflater returns the layout root, which is what bind receives.
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_search_ticket, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static FragmentSearchTicketBinding bind(@NonNull View rootView) {
    return SearchTicketBindingFunction.INSTANCE.invoke(rootView);
  }
}
