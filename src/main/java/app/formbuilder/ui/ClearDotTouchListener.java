/*
 * Removes the dots from an amount field's text when a touch is released on an element of type 3
 * with sub-type 7 or 8. It does this by replacing "." with an empty string through
 * StringUtils.replace.
 */
package app.formbuilder.ui;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.valdevel.domain_form_builder.data.ElementDomainDao;

import app.text.StringUtils;

public final class ClearDotTouchListener implements View.OnTouchListener {
	public final ElementDomainDao element;
	public final EditText editText;
	public final AmountTextWatcher watcher;

	public ClearDotTouchListener(ElementDomainDao element, EditText editText, AmountTextWatcher watcher) {
		super();
		this.element = element;
		this.editText = editText;
		this.watcher = watcher;
	}

	@Override
	public boolean onTouch(View v, MotionEvent e) {
		if (e.getAction() == MotionEvent.ACTION_UP && element.getType() == 3 &&
				(element.getSubType() == 7 || element.getSubType() == 8)) {
			// The watcher is detached while the text is rewritten so that this programmatic edit
			// does not reach it, and it is attached again afterwards.
			editText.removeTextChangedListener(watcher);
			editText.setText(StringUtils.replace(editText.getText() + "", ".", "", false));
			editText.addTextChangedListener(watcher);
		}
		// Returning false leaves the touch unconsumed, so the EditText still handles it itself.
		return false;
	}
}
