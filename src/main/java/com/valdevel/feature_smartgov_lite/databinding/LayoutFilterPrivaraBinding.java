/*
 * Gives the filter-rule dialog typed access to its element and operator spinners, its value field,
 * their labels, and the delete, save and close controls. The constructor finds every view by id.
 * Chained assignments store a single lookup under both names of an alias pair, so the two names
 * can never point at different views.
 */
package com.valdevel.feature_smartgov_lite.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.valdevel.feature_smartgov_lite.R;

/**
 * View binding of layout_filter_privara (the dialog editing one filter rule: element, operator, value).
 * The rule's listeners name the operator spinner, the value field and its label twice
 * (spOperator/spinner, etValue/input, tvValue/label): both fields point at the same view.
 */
public final class LayoutFilterPrivaraBinding implements ViewBinding {
  public final LinearLayout rootView;
  public final Spinner spElement;
  public final TextView tvElement;
  public final Spinner spOperator;
  public final Spinner spinner;
  public final TextView tvOperator;
  public final EditText etValue;
  public final EditText input;
  public final TextView tvValue;
  public final TextView label;
  public final Button btnDelete;
  public final Button btnSave;
  public final ImageView ivClose;

  private LayoutFilterPrivaraBinding(View root) {
    // The cast fixes the dialog root as a LinearLayout; any other root type makes bind throw
    // ClassCastException.
    rootView = (LinearLayout) root;
    spElement = root.findViewById(R.id.sp_element);
    tvElement = root.findViewById(R.id.tv_element);
    // The chain evaluates right to left: spinner receives the found view, then spOperator receives
    // the same reference, so the id is looked up only once.
    spOperator = spinner = root.findViewById(R.id.sp_operator);
    tvOperator = root.findViewById(R.id.tv_operator);
    etValue = input = root.findViewById(R.id.et_value);
    tvValue = label = root.findViewById(R.id.tv_value);
    btnDelete = root.findViewById(R.id.btn_delete);
    btnSave = root.findViewById(R.id.btn_save);
    ivClose = root.findViewById(R.id.iv_close);
  }

  public static LayoutFilterPrivaraBinding bind(View root) {
    return new LayoutFilterPrivaraBinding(root);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
