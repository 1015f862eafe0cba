/*
 * The constructor does the lookups itself; inflate and bind only hand it a root. The error part is
 * its own binding, built from the view with id error_layout. That view must therefore be the
 * FrameLayout root that LayoutSplashErrorBinding expects.
 */
package id.fendador.feature_installer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import id.fendador.miterio.R;

/** View binding of layout fragment_splash (written by hand: the build has no view-binding generator). */
public final class FragmentSplashBinding implements ViewBinding {
  @NonNull private final FrameLayout rootView;
  @NonNull public final ImageView splashBackground;
  @NonNull public final ProgressBar loadingView;
  @NonNull public final LayoutSplashErrorBinding errorLayout;

  private FragmentSplashBinding(@NonNull View root) {
    rootView = (FrameLayout) root;
    splashBackground = root.findViewById(R.id.splash_background);
    loadingView = root.findViewById(R.id.loading_view);
    // A missing error_layout makes the nested bind throw NullPointerException, so a splash layout
    // without it cannot be bound.
    errorLayout = LayoutSplashErrorBinding.bind(root.findViewById(R.id.error_layout));
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the call returns the splash's own root. Attaching, when asked, is done
    // by hand before binding.
    View root = inflater.inflate(R.layout.fragment_splash, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static FragmentSplashBinding bind(@NonNull View rootView) {
    return new FragmentSplashBinding(rootView);
  }
}
