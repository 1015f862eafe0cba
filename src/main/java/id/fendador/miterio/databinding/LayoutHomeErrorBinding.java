/*
 * Binds layout_home_error, a retry block made of an icon, a message and retry text.
 * FragmentHomeCustomBinding binds it twice, once per include. Because bind searches only beneath
 * the view it is given, each copy gets its own icon, message and retry fields.
 */
package id.fendador.miterio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import id.fendador.miterio.R;

/** View binding of layout layout_home_error, the home's retry block (written by hand). */
public final class LayoutHomeErrorBinding implements ViewBinding {
  @NonNull public final LinearLayout root;
  /** id icon */
  @NonNull public final ImageView icon;
  /** id message */
  @NonNull public final TextView message;
  /** id retry */
  @NonNull public final TextView retry;

  public LayoutHomeErrorBinding(@NonNull LinearLayout root, @NonNull ImageView icon, @NonNull TextView message, @NonNull TextView retry) {
    this.root = root;
    this.icon = icon;
    this.message = message;
    this.retry = retry;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutHomeErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root's layout params are left unresolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeErrorBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Attach is false, so the call returns this layout's own root rather than parent.
    View view = inflater.inflate(R.layout.layout_home_error, parent, false);
    if (attachToParent) parent.addView(view);
    return bind(view);
  }

  @NonNull
  public static LayoutHomeErrorBinding bind(@NonNull View view) {
    // The view must be a LinearLayout or the cast throws ClassCastException.
    return new LayoutHomeErrorBinding((LinearLayout) view,
        view.findViewById(R.id.icon),
        view.findViewById(R.id.message),
        view.findViewById(R.id.retry));
  }
}
