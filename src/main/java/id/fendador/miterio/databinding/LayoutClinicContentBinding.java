/*
 * Binds layout_clinic_content: the clinic web page with a progress bar, plus a no-connection panel
 * with a retry button. bind does the lookups once beneath the LinearLayout root, the constructor
 * stores them, and getRoot hands back that root.
 */
package id.fendador.miterio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import id.fendador.miterio.R;

/** View binding of layout layout_clinic_content, the clinic page's web view and its no-connection block (written by hand). */
public final class LayoutClinicContentBinding implements ViewBinding {
  @NonNull public final LinearLayout root;
  /** id web_view */
  @NonNull public final WebView webView;
  /** id progress_bar */
  @NonNull public final ProgressBar progressBar;
  /** id layout_no_connection */
  @NonNull public final LinearLayout layoutNoConnection;
  /** id btn_retry */
  @NonNull public final Button btnRetry;

  public LayoutClinicContentBinding(@NonNull LinearLayout root, @NonNull WebView webView, @NonNull ProgressBar progressBar, @NonNull LinearLayout layoutNoConnection, @NonNull Button btnRetry) {
    this.root = root;
    this.webView = webView;
    this.progressBar = progressBar;
    this.layoutNoConnection = layoutNoConnection;
    this.btnRetry = btnRetry;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutClinicContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root's layout params wait until the view is added
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutClinicContentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Attach is false, so the inflater returns this layout's root rather than parent. parent must
    // be non-null when attachToParent is true.
    View view = inflater.inflate(R.layout.layout_clinic_content, parent, false);
    if (attachToParent) parent.addView(view);
    return bind(view);
  }

  @NonNull
  public static LayoutClinicContentBinding bind(@NonNull View view) {
    // The root must be a LinearLayout or the cast throws ClassCastException.
    return new LayoutClinicContentBinding((LinearLayout) view,
        view.findViewById(R.id.web_view),
        view.findViewById(R.id.progress_bar),
        view.findViewById(R.id.layout_no_connection),
        view.findViewById(R.id.btn_retry));
  }
}
