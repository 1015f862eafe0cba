/*
 * Strips dots from the filter screen's amount field when a touch ends, so the bare digits can be
 * edited. The fragment's watcher is removed around the change and added back afterwards.
 */
package app.detail.lambdas;

import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.valdevel.feature_garrodor.ui.detail.PrivaRaInformationFilterFragment;

import app.text.StringUtils;

public final class FilterAmountTouchListener implements View.OnTouchListener {

    public final EditText editText;
    public final PrivaRaInformationFilterFragment fragment;

    public FilterAmountTouchListener(EditText editText, PrivaRaInformationFilterFragment privaRaInformationFilterFragment) {
        this.editText = editText;
        this.fragment = privaRaInformationFilterFragment;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        PrivaRaInformationFilterFragment.Companion helper = PrivaRaInformationFilterFragment.Companion;
        // Action 1 is MotionEvent.ACTION_UP; down and move events leave the text alone.
        if (motionEvent.getAction() == 1) {
            PrivaRaInformationFilterFragment privaRaInformationFilterFragment = this.fragment;
            TextWatcher textWatcher = privaRaInformationFilterFragment.getTextWatcher();
            EditText editText = this.editText;
            editText.removeTextChangedListener(textWatcher);
            // Every dot is removed; for example, "1.250.000" becomes "1250000".
            editText.setText(StringUtils.replace("" + editText.getText(), ".", "", false));
            editText.addTextChangedListener(privaRaInformationFilterFragment.getTextWatcher());
        }
        // Returning false lets the EditText still handle the touch itself.
        return false;
    }
}
