/*
 * Holds the not-safe screen's LinearLayout root and its message text. A binding is built from both
 * views, from the text alone, or by bind and inflate from the layout. inflate inflates against the
 * parent without attaching and adds the view afterwards only when asked.
 */
package com.valdevel.component_base_feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import id.fendador.miterio.R;

/** View binding of layout fragment_not_safe_for_run (written by hand: the build has no view-binding generator). */
public final class FragmentNotSafeForRunBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  /** The reason text (id tv_desc). */
  @NonNull public final TextView messageText;

  public FragmentNotSafeForRunBinding(@NonNull LinearLayout rootView, @NonNull TextView messageText) {
    this.rootView = rootView;
    this.messageText = messageText;
  }

  /** For binders that found only the text: the root is its parent. */
  public FragmentNotSafeForRunBinding(@NonNull TextView messageText) {
    // The text's parent must be a LinearLayout, or ClassCastException is thrown; a text with no
    // parent casts to a null root.
    this((LinearLayout) messageText.getParent(), messageText);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotSafeForRunBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotSafeForRunBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_not_safe_for_run, parent, false);
    // A null parent with attachToParent true throws NullPointerException.
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static FragmentNotSafeForRunBinding bind(@NonNull View rootView) {
    // The message text is looked up by id once, here, under the given root.
    return new FragmentNotSafeForRunBinding((LinearLayout) rootView, rootView.findViewById(R.id.tv_desc));
  }
}
