/*
 * Reformats the amount typed into an EditText in one pass, as a Runnable. The watcher is detached
 * while the text is replaced, so the replacement does not trigger that watcher again, and is then
 * reattached. The cursor is moved to the end of the new text. Mode 0 and every other mode run the
 * same steps.
 */
package app.detail.lambdas;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import com.valdevel.domain_form_builder.data.ElementDomainDao;

import formbuilder.ElementDefaultValues;

public final class AmountFormatRunnable implements Runnable {

    /**
     * Selects the switch branch in run; any value other than 0 takes the default branch.
     */
    public final int mode;
    /**
     * Text from the edit that queued this runnable; only its emptiness is checked, since the value
     * formatted is read fresh from editText.
     */
    public final Editable editable;
    public final EditText editText;
    public final TextWatcher watcher;
    public final ElementDomainDao dao;

    public AmountFormatRunnable(Editable editable, EditText editText, TextWatcher textWatcher, ElementDomainDao elementDomainDao, int mode) {
        this.mode = mode;
        this.editable = editable;
        this.editText = editText;
        this.watcher = textWatcher;
        this.dao = elementDomainDao;
    }

    @Override
    public final void run() {
        int i = this.mode;
        ElementDomainDao elementDomainDao = this.dao;
        TextWatcher textWatcher = this.watcher;
        Editable editable = this.editable;
        EditText editText = this.editText;
        switch (i) {
            case 0:
                try {
                    // Nothing is done when the edit left the field empty, so a cleared field is
                    // not rewritten.
                    if (!TextUtils.isEmpty(editable)) {
                        if (TextUtils.isEmpty(editable)) {
                            editText.setText((CharSequence) null);
                        } else {
                            // Detaching first keeps the setText below from calling the watcher,
                            // which could otherwise queue another reformat of its own output.
                            editText.removeTextChangedListener(textWatcher);
                            String text = editText.getText().toString();
                            // Blank current text becomes the literal "0.0"; otherwise formatValue
                            // formats it using the element's settings, with true as the third
                            // argument.
                            editText.setText(TextUtils.isEmpty(text) ? "0.0" : ElementDefaultValues.formatValue(elementDomainDao, text, true));
                            if (!TextUtils.isEmpty(editText.getText())) {
                                // setText leaves the cursor at the start, so it is moved to the
                                // end to let typing continue; this is skipped when the result is
                                // empty.
                                editText.setSelection(editText.getText().length());
                            }
                            editText.addTextChangedListener(textWatcher);
                        }
                    }
                } catch (Exception unused) {
                    // If formatting throws, the watcher is reattached so the field keeps reacting
                    // to later edits.
                    editText.addTextChangedListener(textWatcher);
                    break;
                }
                break;
            default:
                try {
                    if (!TextUtils.isEmpty(editable)) {
                        if (TextUtils.isEmpty(editable)) {
                            editText.setText((CharSequence) null);
                        } else {
                            editText.removeTextChangedListener(textWatcher);
                            String obj2 = editText.getText().toString();
                            editText.setText(TextUtils.isEmpty(obj2) ? "0.0" : ElementDefaultValues.formatValue(elementDomainDao, obj2, true));
                            if (!TextUtils.isEmpty(editText.getText())) {
                                editText.setSelection(editText.getText().length());
                            }
                            editText.addTextChangedListener(textWatcher);
                        }
                    }
                } catch (Exception unused2) {
                    editText.addTextChangedListener(textWatcher);
                    break;
                }
                break;
        }
    }
}
