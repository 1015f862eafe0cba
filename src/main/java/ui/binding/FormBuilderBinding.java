/*
 * Wraps a layout whose LinearLayout root holds a LinearLayout with ID ll_form_builder. bind finds
 * that child below the root and throws a NullPointerException naming the ID when it is absent;
 * otherwise it returns a binding whose root and formBuilder are different views.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import app.resources3.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FormBuilderBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout formBuilder;

  /**
   * Given one view, that view fills both slots, so getRoot and formBuilder return the same object.
   */
  public FormBuilderBinding(LinearLayout formBuilder) {
    this(formBuilder, formBuilder);
  }

  private FormBuilderBinding(LinearLayout rootView, LinearLayout formBuilder) {
    this.rootView = rootView;
    this.formBuilder = formBuilder;
  }

  public static FormBuilderBinding bind(View rootView) {
    int id = ResourceIds.ll_form_builder;
    LinearLayout formBuilder = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
    if (formBuilder == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root view must be a LinearLayout.
    LinearLayout container = (LinearLayout) rootView;
    return new FormBuilderBinding(container, formBuilder);
  }

  /** The layout's root (the build-generated binding's accessor). */
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
