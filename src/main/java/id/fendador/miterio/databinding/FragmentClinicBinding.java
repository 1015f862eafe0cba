/*
 * Wraps the clinic page's scroll root and its content, which is itself a binding. bind casts the
 * root to NestedScrollView and hands the view with id layout_content to
 * LayoutClinicContentBinding.bind. inflate builds fragment_clinic and goes through the same bind.
 */
package id.fendador.miterio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import id.fendador.miterio.R;

/** View binding of layout fragment_clinic, the clinic information page (written by hand). */
public final class FragmentClinicBinding implements ViewBinding {
  /**
   * root and scrollView are one object, filled from the same cast in bind.
   */
  @NonNull public final NestedScrollView root;
  /** id scroll_view (the root) */
  @NonNull public final NestedScrollView scrollView;
  /** id layout_content */
  @NonNull public final LayoutClinicContentBinding layoutContent;

  public FragmentClinicBinding(@NonNull NestedScrollView root, @NonNull NestedScrollView scrollView, @NonNull LayoutClinicContentBinding layoutContent) {
    this.root = root;
    this.scrollView = scrollView;
    this.layoutContent = layoutContent;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return root;
  }

  @NonNull
  public static FragmentClinicBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClinicBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Detached inflation returns the page's own root for bind. Attaching, if asked, happens by
    // hand.
    View view = inflater.inflate(R.layout.fragment_clinic, parent, false);
    if (attachToParent) parent.addView(view);
    return bind(view);
  }

  @NonNull
  public static FragmentClinicBinding bind(@NonNull View view) {
    return new FragmentClinicBinding((NestedScrollView) view,
        (NestedScrollView) view,
        LayoutClinicContentBinding.bind(view.findViewById(R.id.layout_content)));
  }
}
