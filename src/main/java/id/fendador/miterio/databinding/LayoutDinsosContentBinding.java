/*
 * Binds layout_dinsos_content: the social-aid page's web view with a loading bar, and an error
 * block made of an icon, a message and a retry button. FragmentDinsosBinding builds this binding
 * from the view under its layout_content id, and it can also be inflated on its own. Either way,
 * bind looks each id up once beneath the LinearLayout root.
 */
package id.fendador.miterio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import id.fendador.miterio.R;

/** View binding of layout layout_dinsos_content, the social-aid page's web view and its error block (written by hand). */
public final class LayoutDinsosContentBinding implements ViewBinding {
  @NonNull public final LinearLayout root;
  /** id web_view */
  @NonNull public final WebView webView;
  /** id loading_view */
  @NonNull public final ProgressBar loadingView;
  /** id layout_error */
  @NonNull public final LinearLayout layoutError;
  /** id iv_error */
  @NonNull public final ImageView ivError;
  /** id tv_error_message */
  @NonNull public final TextView tvErrorMessage;
  /** id btn_retry */
  @NonNull public final Button btnRetry;

  /**
   * Stores the views unchanged; the parameter order must match the lookups in bind.
   */
  public LayoutDinsosContentBinding(@NonNull LinearLayout root, @NonNull WebView webView, @NonNull ProgressBar loadingView, @NonNull LinearLayout layoutError, @NonNull ImageView ivError, @NonNull TextView tvErrorMessage, @NonNull Button btnRetry) {
    this.root = root;
    this.webView = webView;
    this.loadingView = loadingView;
    this.layoutError = layoutError;
    this.ivError = ivError;
    this.tvErrorMessage = tvErrorMessage;
    this.btnRetry = btnRetry;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutDinsosContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDinsosContentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Attach is false, so the inflater returns this layout's root. When attaching, parent must not
    // be null.
    View view = inflater.inflate(R.layout.layout_dinsos_content, parent, false);
    if (attachToParent) parent.addView(view);
    return bind(view);
  }

  @NonNull
  public static LayoutDinsosContentBinding bind(@NonNull View view) {
    // Lookups are limited to this block's subtree, so ids that other layouts here also use, such
    // as btn_retry and tv_error_message, resolve to this block's own views. The root must be a
    // LinearLayout or the cast throws.
    return new LayoutDinsosContentBinding((LinearLayout) view,
        view.findViewById(R.id.web_view),
        view.findViewById(R.id.loading_view),
        view.findViewById(R.id.layout_error),
        view.findViewById(R.id.iv_error),
        view.findViewById(R.id.tv_error_message),
        view.findViewById(R.id.btn_retry));
  }
}
