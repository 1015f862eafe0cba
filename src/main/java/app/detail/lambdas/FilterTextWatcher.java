/*
 * Keeps a numeric filter field in a comma-decimal form while the user types, and debounces
 * follow-up work. onTextChanged rewrites the text in place and detaches itself while doing so.
 * afterTextChanged replaces the fragment's pending runnable with a new AmountFormatRunnable posted
 * on the fragment's handler. The fragment's handler and pendingRunnable are the shared state that
 * lets each keystroke cancel the previously scheduled run.
 */
package app.detail.lambdas;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.valdevel.domain_form_builder.data.ElementDomainDao;
import com.valdevel.feature_garrodor.ui.detail.PrivaRaInformationFilterFragment;

import app.text.StringUtils;

import kotlin.text.Regex;


public final class FilterTextWatcher implements TextWatcher {
    public final EditText editText;
    public final ElementDomainDao dao;
    public final PrivaRaInformationFilterFragment fragment;

    public FilterTextWatcher(EditText editText, ElementDomainDao dao,
                              PrivaRaInformationFilterFragment fragment) {
        this.editText = editText;
        this.dao = dao;
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        fragment.getClass();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        ElementDomainDao dao = this.dao;
        // Elements of type 3 with subtype 7 are left as typed; all other elements are reformatted.
        if (dao.getType() != 3 || dao.getSubType() != 7) {
            EditText tf = this.editText;
            int cursorPosition = tf.getSelectionStart();
            String temp;

            // Drops '.' separators, keeps a single ',' and strips leading zeros
            if (s.length() > 0) {
                // Removes every '.', so 1.234,5 becomes 1234,5.
                temp = StringUtils.replace(s + "", ".", "", false);

                if (temp.length() != 0) {
                    int comaCount = 0;
                    for (int i = 0; i < temp.length(); i++) {
                        if ((temp.charAt(i) + "").equals(",")) {
                            comaCount++;
                        }
                    }

                    // When there are two or more commas, start (the index where the edit began)
                    // splits the text. For 1,2,5 with start 1, the parts are 1, a comma, and 25.
                    // The regex strips leading zeros before the split point but keeps one zero if
                    // that part is all zeros, so 000 becomes 0.
                    if (comaCount > 1 && StringUtils.contains(temp, ",", false)) {
                        int comaIndex = start;
                        if (comaIndex < temp.length()) {
                            String beforeComa = StringUtils.replace(temp.substring(0, comaIndex), ",", "", false);
                            temp = StringUtils.joinWith(
                                    beforeComa.length() > 0 ? new Regex("^0+(?!$)").replace(beforeComa, "") : beforeComa,
                                    ",",
                                    StringUtils.replace(temp.substring(comaIndex, temp.length()), ",", "", false)
                            );
                        }
                    }

                    // A leading comma gets a zero in front, so ,5 becomes 0,5.
                    if ((kotlin.text.StringsKt.first(temp) + "").equals(",")) {
                        temp = StringUtils.concat("0", temp);
                    }

                    // One leading zero is dropped unless the text starts with 0,. So 05 becomes 5,
                    // 0,5 stays as it is, and 007 loses only one zero per change.
                    if (temp.length() > 1 && (kotlin.text.StringsKt.first(temp) + "").equals("0") && !temp.substring(0, 2).equals("0,")) {
                        temp = temp.substring(1, temp.length());
                    }
                }
            } else {
                temp = null;
            }

            // Detaching first keeps setText from calling back into this watcher and rewriting the
            // text recursively.
            tf.removeTextChangedListener(this);
            tf.setText(temp);
            
            Editable editableText = tf.getText();
            // Restores the old cursor index, clamped to the new length when the text became
            // shorter.
            tf.setSelection(editableText != null && cursorPosition >= editableText.length()
                    ? editableText.length() : cursorPosition);
            tf.addTextChangedListener(this);
        }
        fragment.getClass();
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Debounces the update; subtype 8 waits longer
        if (fragment.pendingRunnable != null) {
            fragment.handler.removeCallbacks(fragment.pendingRunnable);
        }
        Runnable newRunnable = new AmountFormatRunnable(s, editText, FilterTextWatcher.this, dao, 0);
        fragment.pendingRunnable = newRunnable;
        // The delay is 3000 ms for subtype 8 and 1000 ms otherwise. Each new edit cancels the run
        // scheduled by the previous one, so only the runnable from the last edit runs, after the
        // pause.
        long delay = (dao.getSubType() == 8) ? 3000L : 1000L;
        fragment.handler.postDelayed(newRunnable, delay);
        fragment.getClass();
    }

}
