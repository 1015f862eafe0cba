/*
 * Turns interactivity of a single form widget on or off by testing its concrete type in a fixed
 * order and applying setters chosen for that type. disable forwards to disableView with disableAll
 * set to false, and disableView with true also removes a TextView's click listener. A view that
 * matches no branch, including null, is left unchanged.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

public final class ViewEnabler {

  public static void disable(View view) {
    disableView(view, false);
  }

  public static void enable(View view) {

    // Button is tested before TextView because Button extends TextView; a Button becomes enabled
    // and clickable here and skips the focus settings further down.
    if (view instanceof Button) {
      Button viewButton = (Button) view;
      viewButton.setEnabled(true);
      viewButton.setClickable(true);
    } else if (view instanceof RadioGroup) {
      ViewGroup viewRadio = (RadioGroup) view;
      // Every child must be a RadioButton, or the cast throws ClassCastException.
      for (int i = 0; i < viewRadio.getChildCount(); i++) {
        ((RadioButton) viewRadio
            .getChildAt(i))
            .setEnabled(true);
      }
    } else if (view instanceof RadioButton) {
      RadioButton viewRadio = (RadioButton) view;
      viewRadio.setEnabled(true);
    } else if (view instanceof SwitchCompat) {
      ((SwitchCompat) view).setEnabled(true);
    } else if (view instanceof CheckBox) {
      ((CheckBox) view).setEnabled(true);
    } else if (view instanceof Spinner) {
      Spinner viewSpinner = (Spinner) view;
      // A Spinner without an adapter is left as it was.
      if (viewSpinner.getAdapter() != null) {
        viewSpinner.setEnabled(true);
        viewSpinner.setClickable(true);
      }
    } else if (view instanceof TextView) {
      // This also sets enabled to true, which disableView leaves untouched for plain TextViews.
      TextView viewText = (TextView) view;
      viewText.setLongClickable(true);
      viewText.setFocusable(true);
      viewText.setFocusableInTouchMode(true);
      viewText.setEnabled(true);

    }
  }

  public static void disableView(View view, Boolean disableAll) {

    if (view instanceof Button) {
      Button viewButton = (Button) view;
      viewButton.setEnabled(false);
      viewButton.setClickable(false);
    } else if (view instanceof RadioGroup) {
      ViewGroup viewRadio = (RadioGroup) view;
      for (int i = 0; i < viewRadio.getChildCount(); i++) {
        ((RadioButton) viewRadio
            .getChildAt(i))
            .setEnabled(false);
      }
    } else if (view instanceof RadioButton) {
      RadioButton viewRadio = (RadioButton) view;
      viewRadio.setEnabled(false);
    } else if (view instanceof SwitchCompat) {
      ((SwitchCompat) view).setEnabled(false);
    } else if (view instanceof CheckBox) {
      ((CheckBox) view).setEnabled(false);
    } else if (view instanceof Spinner) {
      Spinner viewSpinner = (Spinner) view;
      if (viewSpinner.getAdapter() != null) {
        viewSpinner.setEnabled(false);
        viewSpinner.setClickable(false);
      }
    } else if (view instanceof TextView) {
      TextView viewText = (TextView) view;
      viewText.setLongClickable(false);
      viewText.setFocusable(false);
      viewText.setFocusableInTouchMode(false);
      // disableAll is unboxed here, so a null value throws NullPointerException, but only for
      // TextViews that are not Buttons; enable does not restore the listener removed here.
      if (disableAll) {
        viewText.setOnClickListener(null);
      }
    }
  }
}
