/*
 * Wraps the inflated fragment_dinsos tree: the NestedScrollView root, plus the content block found
 * under id layout_content, bound through LayoutDinsosContentBinding. Callers reach the web view,
 * loading and error views via layoutContent instead of looking them up again.
 */
package id.fendador.miterio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import id.fendador.miterio.R;

/** View binding of layout fragment_dinsos, the social-aid check page (written by hand). */
public final class FragmentDinsosBinding implements ViewBinding {
  @NonNull public final NestedScrollView root;
  /** id layout_content */
  @NonNull public final LayoutDinsosContentBinding layoutContent;

  public FragmentDinsosBinding(@NonNull NestedScrollView root, @NonNull LayoutDinsosContentBinding layoutContent) {
    this.root = root;
    this.layoutContent = layoutContent;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return root;
  }

  @NonNull
  public static FragmentDinsosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDinsosBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach false, so the call returns the layout's own root rather
    // than parent; parent still gives the root matching layout params.
    View view = inflater.inflate(R.layout.fragment_dinsos, parent, false);
    if (attachToParent) parent.addView(view);
    return bind(view);
  }

  @NonNull
  public static FragmentDinsosBinding bind(@NonNull View view) {
    // The root must be a NestedScrollView or the cast throws; layout_content may sit anywhere
    // beneath it.
    return new FragmentDinsosBinding((NestedScrollView) view,
        LayoutDinsosContentBinding.bind(view.findViewById(R.id.layout_content)));
  }
}
