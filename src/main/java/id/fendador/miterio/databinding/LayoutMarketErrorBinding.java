/*
 * Binds layout_market_error, the market screen's error block with an icon, a progress bar, a
 * message and a retry button. FragmentMarketBinding builds it from its error_layout view. bind
 * then finds the children beneath that view and stores the view itself twice, as root and as
 * errorContainer.
 */
package id.fendador.miterio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import id.fendador.miterio.R;

/** View binding of layout layout_market_error, the market screen's error block (written by hand). */
public final class LayoutMarketErrorBinding implements ViewBinding {
  @NonNull public final LinearLayout root;
  /** id error_container (the root) */
  @NonNull public final LinearLayout errorContainer;
  /** id error_icon */
  @NonNull public final ImageView errorIcon;
  /** id error_progress_bar */
  @NonNull public final ProgressBar progressBar;
  /** id message_text */
  @NonNull public final TextView messageText;
  /** id retry_button */
  @NonNull public final Button retryButton;

  /**
   * When built by bind, root and errorContainer hold the same LinearLayout, so changing the
   * visibility of either affects the whole block.
   */
  public LayoutMarketErrorBinding(@NonNull LinearLayout root, @NonNull LinearLayout errorContainer, @NonNull ImageView errorIcon, @NonNull ProgressBar progressBar, @NonNull TextView messageText, @NonNull Button retryButton) {
    this.root = root;
    this.errorContainer = errorContainer;
    this.errorIcon = errorIcon;
    this.progressBar = progressBar;
    this.messageText = messageText;
    this.retryButton = retryButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutMarketErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMarketErrorBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Attach is false, so the inflater returns this layout's root.
    View view = inflater.inflate(R.layout.layout_market_error, parent, false);
    if (attachToParent) parent.addView(view);
    return bind(view);
  }

  @NonNull
  public static LayoutMarketErrorBinding bind(@NonNull View view) {
    // The view is cast once per argument and passed as both root and errorContainer; it must be a
    // LinearLayout or the cast throws.
    return new LayoutMarketErrorBinding((LinearLayout) view,
        (LinearLayout) view,
        view.findViewById(R.id.error_icon),
        view.findViewById(R.id.error_progress_bar),
        view.findViewById(R.id.message_text),
        view.findViewById(R.id.retry_button));
  }
}
