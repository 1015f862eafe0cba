/*
 * Reacts to the filter operator spinner by mapping the selected label through the fragment's
 * filterMap. It then shows or hides the value field and its label depending on whether that
 * operator takes a value.
 */
package app.detail.lambdas

import android.view.View
import android.widget.AdapterView
import android.widget.EditText
import android.widget.TextView
import com.valdevel.feature_garrodor.ui.detail.PrivaRaInformationFilterFragment
import com.valdevel.feature_smartgov_lite.databinding.LayoutFilterPrivaraBinding

/**
 * The filter dialog's operator spinner (FilterSpinnerSelectionListener installs it): an "empty"/"not
 * empty" operator needs no value, so the value field and its label are hidden (FilterApplyClickListener
 * then takes the rule without one); any other operator shows them.
 */
class FilterItemSelectionListener(
    private val fragment: PrivaRaInformationFilterFragment,
    private val input: EditText,
    private val label: TextView,
    private val binding: LayoutFilterPrivaraBinding,
) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // Uses the spinner's selected text, not the position, as the filterMap key. A label with
        // no entry maps to null, which counts as needing a value, so the field is shown.
        val operator = fragment.filterMap[binding.spinner.selectedItem?.toString()]
        val noValue = operator == "IS NULL" || operator == "IS NOT NULL"
        // Clearing the text means a hidden field holds no stale value. For example, typing 5 and
        // then choosing the IS NULL operator leaves the field empty and hidden.
        if (noValue) input.setText(null)
        input.visibility = if (noValue) View.GONE else View.VISIBLE
        // The label copies the field's visibility, so both are shown or hidden together.
        label.visibility = input.visibility
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}
}
