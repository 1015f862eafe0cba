/*
 * Wraps the splash's error view. The constructor casts the root to FrameLayout and finds the
 * container, icon, message and retry button by id under it. FragmentSplashBinding calls bind with
 * its error_layout view. inflate builds a standalone copy from layout_splash_error and passes its
 * root to the same constructor.
 */
package id.fendador.feature_installer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import id.fendador.miterio.R;

/** View binding of layout layout_splash_error, the splash's error include (written by hand). */
public final class LayoutSplashErrorBinding implements ViewBinding {
  @NonNull private final FrameLayout rootView;
  @NonNull public final LinearLayout container;
  @NonNull public final ImageView icon;
  @NonNull public final TextView message;
  @NonNull public final Button retryButton;

  private LayoutSplashErrorBinding(@NonNull View root) {
    // A root that is not a FrameLayout fails here with ClassCastException before any lookup runs.
    rootView = (FrameLayout) root;
    container = root.findViewById(R.id.container);
    icon = root.findViewById(R.id.icon);
    message = root.findViewById(R.id.message);
    retryButton = root.findViewById(R.id.retry_button);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSplashErrorBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_splash_error, parent, false);
    // Needs a non-null parent when attachToParent is true.
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static LayoutSplashErrorBinding bind(@NonNull View rootView) {
    return new LayoutSplashErrorBinding(rootView);
  }
}
