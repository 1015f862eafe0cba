/*
 * Watches an amount field's text and acts on each edit for elements of subtype 7 or 8.
 * onTextChanged first clears any error on the element's title view, found in container by
 * FormWidgetUtils.titleKey. Then, for number elements of subtype 8, it rewrites the text in place
 * with this listener detached. afterTextChanged cancels the action stored in host.pendingAction
 * and posts a new AmountFormatRunnable on host.handler. That slot lives on host, so each edit
 * cancels the action last stored there, whichever watcher stored it.
 */
package app.formbuilder.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.text.StringUtils;
import app.detail.lambdas.AmountFormatRunnable;

import com.valdevel.domain_form_builder.data.ElementDomainDao;

import kotlin.text.Regex;


public final class AmountTextWatcher implements TextWatcher {

    /**
     * Owner of the pendingAction slot and the handler used for the debounce below.
     */
    public final FormElementRenderer host;
    public final EditText input;
    public final ElementDomainDao element;
    /**
     * Parent searched for the title view; when null, no error is cleared.
     */
    public final LinearLayout container;


    public AmountTextWatcher(FormElementRenderer host, EditText input, ElementDomainDao element, LinearLayout container) {
        this.host = host;
        this.input = input;
        this.element = element;
        this.container = container;
    }

    @Override
    public void afterTextChanged(Editable s) {
        ElementDomainDao element = this.element;
        if (element.getSubType() == 7 || element.getSubType() == 8) {
            // Removing the last posted action before posting a new one makes this a debounce: only
            // the action from the final edit in a burst runs, once the delay passes with no
            // further typing.
            if (host.pendingAction != null) {
                host.handler.removeCallbacks(host.pendingAction);
            }
            EditText input = this.input;
            ElementDomainDao element1 = element;
            // Debounced: subtype 8 waits longer before the pending action runs
            host.pendingAction = new AmountFormatRunnable(s, input, this, element1, 1);
            host.handler.postDelayed(host.pendingAction, (element.getSubType() == 8) ? 3000 : 1000);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        ElementDomainDao element = this.element;
        // Any edit clears the error shown on this element's title view, whatever the element's
        // type or subtype.
        if (container != null) {
            TextView textView = (TextView)
                    container.findViewWithTag(FormWidgetUtils.titleKey(element));
            if (textView != null && textView.getError() != null) {
                textView.setError(null);
            }
        }
        // Only a number element (type 3) of subtype 8 is reformatted on every keystroke; subtype 7
        // relies on the debounced action alone.
        if (element.getType() == 3 && (element.getSubType() == 7 || element.getSubType() == 8) && element.getSubType() == 8) {
            EditText input = this.input;
            // The cursor is read before setText, because setText resets the selection.
            int selectionPos = input.getSelectionStart();
            String str = "";
            // Strip '.' separators, keep a single ',' and normalise leading zeros
            if (s.length() > 0) {
                StringBuilder sb = new StringBuilder(str);
                sb.append(s);
                // Dots are removed first, so ',' is the only separator left; "1.234,5" becomes
                // "1234,5".
                String et = StringUtils.replace(sb.toString(), ".", "", false);
                // Guards the first() calls below, which throw on an empty string; text made only
                // of dots ends up empty here and is written back as "".
                if (et.length() != 0) {
                    int commaCount = 0;
                    for (int i = 0; i < et.length(); i++) {
                        String s1 = new StringBuilder(str).
                                append(et.charAt(i)).toString();
                        if (s1.equals(",")) {
                            commaCount++;
                        }
                    }
                    // With a second comma typed, the comma at the edit offset start is kept and
                    // all others are dropped. Typing ',' at start 1 in "12,5" gives s "1,2,5",
                    // part1 "1", part2 ",2,5" → "25", and et "1,25".
                    if (commaCount > 1
                            && StringUtils.contains(et, ",", false)
                            && start < et.length()) {
                        String part1 = et.substring(0, start);
                        String newPart1 = StringUtils.replace(part1, ",", "", false);
                        if (newPart1.length() > 0) {
                            // Strips leading zeros from the whole part but leaves a lone 0: "007"
                            // becomes "7", and "000" becomes "0".
                            Regex regex = new Regex("^0+(?!$)");
                            newPart1 = regex.replace(newPart1, "");
                        }
                        String part2 = et.substring(start, et.length());
                        String newPart2 = StringUtils.replace(part2, ",", str, false);
                        et = StringUtils.joinThree(newPart1, ",", newPart2);
                    }
                    String s2 = new StringBuilder(str).
                            append(kotlin.text.StringsKt.first(et)).toString();
                    // A leading comma gets a zero in front: ",5" becomes "0,5".
                    if (s2.equals(",")) {
                        et = StringUtils.combine("0", et);
                    }
                    // Length above 1 makes substring(0, 2) valid. A leading zero not followed by a
                    // comma is dropped, one character only: "05" becomes "5", "005" becomes "05",
                    // and "0,5" stays.
                    if (et.length() > 1) {
                        String s3 = new StringBuilder(str).
                                append(kotlin.text.StringsKt.first(et)).toString();
                        if (s3.equals("0")) {
                            if (!et.substring(0, 2).equals("0,")) {
                                et = et.substring(1, et.length());
                            }
                        }
                    }
                    str = et;
                } else {
                    str = et;
                }
            }
            String finalText = str;
            // The listener is detached around setText so this watcher is not re-entered by its own
            // change, which would otherwise recurse.
            input.removeTextChangedListener(this);
            input.setText(finalText);
            Editable editable = input.getText();
            if (editable != null) {
                // The rewritten text can be shorter, so the saved cursor is clamped to the new
                // length before setSelection: "1.234" with the cursor at 5 becomes "1234" with the
                // cursor at 4.
                int len = editable.length();
                if (selectionPos >= len) {
                    selectionPos = len;
                }
            }
            input.setSelection(selectionPos);
            input.addTextChangedListener(this);
        }
    }
}
