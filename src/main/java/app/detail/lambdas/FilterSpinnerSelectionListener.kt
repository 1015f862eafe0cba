/*
 * Handles a choice in a filter row's element spinner. It records the chosen element on the filter
 * fragment, decides which comparison operators fit that element, and refills the row's operator
 * spinner with their labels. The operator map lives on the fragment, keyed by display label with
 * the query operator as value, and its insertion order sets the spinner order. The operator
 * spinner gets its own FilterItemSelectionListener. When a saved rule is being edited, its
 * operator is reselected through a posted runnable.
 */
package app.detail.lambdas

import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import app.text.StringUtils
import com.valdevel.core.ValdevelApp
import com.valdevel.domain_form_builder.data.ElementDomainDao
import com.valdevel.domain_form_builder.data.PrivaRaRulesDomainDao
import com.valdevel.feature_garrodor.ui.detail.PrivaRaInformationFilterFragment
import com.valdevel.feature_smartgov_lite.databinding.LayoutFilterPrivaraBinding as FilterViewHolder
import app.res2.StringRes as LogicStrings

/**
 * Stores the selected element on the filter fragment and fills the operator spinner
 * with the operators that fit the element's type.
 *
 * @param filterFragment Fragment whose element, comparable flag and operator map are updated.
 * @param binding Views of the filter row.
 * @param elementDaoList Elements offered for selection.
 * @param selectedColumnIdx Previously selected index, or null.
 * @param filterData Previously saved filter rule whose operator is preselected.
 */
class FilterSpinnerSelectionListener(
    @JvmField val filterFragment: PrivaRaInformationFilterFragment,
    @JvmField val binding: FilterViewHolder,
    elementDaoList: List<ElementDomainDao?>,
    @JvmField val selectedColumnIdx: Int?,
    @JvmField val filterData: PrivaRaRulesDomainDao?,
) : AdapterView.OnItemSelectedListener {

    /**
     * Kept as given; index 0 of this list appears at spinner position 1.
     */
    @JvmField val elementDaoList: List<ElementDomainDao?> = elementDaoList

    /**
     * Everything is reset before rebuilding: the operator adapter, the chosen element and the
     * editing flag are cleared, and the input is reconfigured. So a selection at position 0 leaves
     * the row with no element and an empty operator spinner.
     */
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // The previous element is read before it is cleared, so the input text can be kept when
        // the same element is chosen again.
        val currentElement = filterFragment.elementDao
        binding.spinner.adapter = null
        filterFragment.elementDao = null
        filterFragment.isEditing = false
        val input = binding.input
        val label = binding.label
        PrivaRaInformationFilterFragment.configureFilterInput(filterFragment, input, label)
        // position 0 holds no element; list items start at position 1
        if (position > 0) {
            // Shifted by one, so spinner position 3 selects elementDaoList[2].
            filterFragment.elementDao = elementDaoList[position - 1]
            // Input text is cleared only when the new element differs from the previous one by
            // equals.
            if (currentElement != filterFragment.elementDao) {
                input.setText(null)
            }
            val selectedElement = filterFragment.elementDao
            if (selectedElement != null) {
                // Types 14, 18, 7, 8 and 3, or subType 3, set isEditing, which picks one of the
                // comparison operator sets below. Any other element gets the set that includes
                // LIKE.
                if (selectedElement.type == 14 || selectedElement.type == 18
                    || selectedElement.type == 7 || selectedElement.type == 8
                    || selectedElement.type == 3 || selectedElement.subType == 3
                ) {
                    filterFragment.isEditing = true
                }
                // The old map is cleared here, and every branch below then replaces it with a new
                // map.
                filterFragment.filterMap.clear()
                if (filterFragment.isEditing) {
                    // Types 7 and 8 get only equal and not-equal. Other flagged elements get eight
                    // entries: the four ordering operators, equal, not-equal and the two null
                    // checks.
                    if (selectedElement.type == 7 || selectedElement.type == 8) {
                        filterFragment.filterMap =
                            java.util.LinkedHashMap<String, String>().apply {
                                put(ValdevelApp.application.getString(LogicStrings.logic_equal_to), "=")
                                put(ValdevelApp.application.getString(LogicStrings.logic_not_equal_to), "<>")
                            }
                    } else {
                        filterFragment.filterMap =
                            java.util.LinkedHashMap<String, String>().apply {
                                put(ValdevelApp.application.getString(LogicStrings.logic_less_than), "<")
                                put(ValdevelApp.application.getString(LogicStrings.logic_less_than_equal_to), "<=")
                                put(ValdevelApp.application.getString(LogicStrings.logic_equal_to), "=")
                                put(ValdevelApp.application.getString(LogicStrings.logic_not_equal_to), "<>")
                                put(ValdevelApp.application.getString(LogicStrings.logic_more_than), ">")
                                put(ValdevelApp.application.getString(LogicStrings.logic_more_than_equal_to), ">=")
                                put(ValdevelApp.application.getString(LogicStrings.logic_empty), "IS NULL")
                                put(ValdevelApp.application.getString(LogicStrings.logic_not_empty), "IS NOT NULL")
                            }
                    }
                } else {
                    // Unflagged elements get five operators: equal, not-equal, LIKE and the two
                    // null checks.
                    filterFragment.filterMap =
                        java.util.LinkedHashMap<String, String>().apply {
                            put(ValdevelApp.application.getString(LogicStrings.logic_equal_to), "=")
                            put(ValdevelApp.application.getString(LogicStrings.logic_not_equal_to), "<>")
                            put(ValdevelApp.application.getString(LogicStrings.logic_containts), "LIKE")
                            put(ValdevelApp.application.getString(LogicStrings.logic_empty), "IS NULL")
                            put(ValdevelApp.application.getString(LogicStrings.logic_not_empty), "IS NOT NULL")
                        }
                }
                // Builds the spinner labels in map order; because LinkedHashMap keeps insertion
                // order, label i matches the i-th entry put above.
                val reserveColumnString = kotlin.Array<String?>(filterFragment.filterMap.size) { null }
                var count = 0
                for (entry in filterFragment.filterMap.entries) {
                    val key = entry.key
                    val value = entry.value
                    // Each label goes through StringUtils.formatLabel before it is displayed.
                    reserveColumnString[count] = StringUtils.formatLabel(key)
                    count++
                }
                val reserveColumnAdapter: ArrayAdapter<String> = ArrayAdapter<String>(
                    filterFragment.requireContext(),
                    android.R.layout.simple_spinner_dropdown_item, reserveColumnString
                )
                binding.spinner.adapter = reserveColumnAdapter
                // Operator choices are handled by a separate listener that receives the same
                // input, label and binding.
                binding.spinner.onItemSelectedListener =
                    FilterItemSelectionListener(filterFragment, input, label, binding)
                // The operator is preselected only when both a previous index and saved rule data
                // were given. Its position is the index of operatorLabel among the formatted
                // labels, or -1 if absent. Any exception here is ignored, and then nothing is
                // preselected.
                if (selectedColumnIdx != null && filterData != null) {
                    try {
                        val pos = reserveColumnString.indexOf(filterData.operatorLabel)
                        // Posted so that it runs on the spinner's message queue after the new
                        // adapter has been set; pos and the trailing 1 are passed to the runnable
                        // unchanged.
                        binding.spinner.post(SpinnerSelectionRunnable(binding, pos, 1))
                    } catch (ignored: Exception) {
                    }
                }
            }
        }
    }

    /**
     * Clearing the selection does nothing; the fragment keeps its current element and operators.
     */
    override fun onNothingSelected(parent: AdapterView<*>?) {}
}
