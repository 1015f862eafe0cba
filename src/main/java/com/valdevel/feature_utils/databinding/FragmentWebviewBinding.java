/*
 * Gives the web page screen typed access to its WebView, progress bar, loading and no-connection
 * views and action button. inflate builds the layout, adds it to the parent only when asked, and
 * then bind casts the root to RelativeLayout and finds each child by id.
 */
package com.valdevel.feature_utils.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import id.fendador.miterio.R;

/** View binding of layout fragment_webview (written by hand): the FAQ, terms and blog-detail pages. */
public final class FragmentWebviewBinding implements ViewBinding {
  @NonNull public final RelativeLayout rootLayout;
  @NonNull public final WebView webView;
  @NonNull public final ProgressBar progressBar;
  @NonNull public final LinearLayout loadingView;
  @NonNull public final LinearLayout noConnectionView;
  @NonNull public final Button button;

  private FragmentWebviewBinding(@NonNull RelativeLayout rootLayout, @NonNull WebView webView,
      @NonNull ProgressBar progressBar, @NonNull LinearLayout loadingView,
      @NonNull LinearLayout noConnectionView, @NonNull Button button) {
    this.rootLayout = rootLayout;
    this.webView = webView;
    this.progressBar = progressBar;
    this.loadingView = loadingView;
    this.noConnectionView = noConnectionView;
    this.button = button;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout parameters from the XML are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebviewBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching and added afterwards. This way inflate returns the
    // layout's own root rather than the parent, which is the view bind needs to cast to
    // RelativeLayout.
    View view = inflater.inflate(R.layout.fragment_webview, parent, false);
    if (attachToParent) parent.addView(view);
    return bind(view);
  }

  @NonNull
  public static FragmentWebviewBinding bind(@NonNull View view) {
    // The lookups use findViewById, so an absent id gives a null field.
    return new FragmentWebviewBinding((RelativeLayout) view, view.findViewById(R.id.web_view),
        view.findViewById(R.id.progress_bar), view.findViewById(R.id.loading_view),
        view.findViewById(R.id.no_connection_view), view.findViewById(R.id.button));
  }
}
