/*
 * Wraps the information form's ScrollView and finds the LinearLayout with id ll_form_builder
 * inside it once, at bind time, so form code can add its fields to formBuilder.
 */
package com.valdevel.feature_smartgov_lite.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;

import id.fendador.miterio.R;

/** View binding of fragment_service_information (a service's information form): the form is drawn into formBuilder. */
public final class FragmentServiceInformationBinding implements ViewBinding {
  public final ScrollView rootView;
  public final LinearLayout formBuilder;

  private FragmentServiceInformationBinding(ScrollView rootView) {
    this.rootView = rootView;
    // findViewById returns null for an absent id, so formBuilder is null instead of the bind
    // failing.
    this.formBuilder = rootView.findViewById(R.id.ll_form_builder);
  }

  @Override
  public ScrollView getRoot() {
    return rootView;
  }

  public static FragmentServiceInformationBinding bind(View view) {
    // The cast means bind only accepts a ScrollView root; any other view throws
    // ClassCastException.
    return new FragmentServiceInformationBinding((ScrollView) view);
  }
}
