/*
 * Kind 0 checks the rule dialog of PrivaRaInformationFilterFragment and builds a
 * PrivaRaRulesDomainDao from the element spinner, the operator spinner and the value field. It
 * stores the rule in fragment.filterList, redraws the rules and closes the dialog. The value text
 * is converted for the selected element's type only while the fragment is editing. The constructor
 * arguments are untyped and cast for each kind, so onClick throws ClassCastException when they do
 * not match the types that kind expects.
 */
package app.detail.lambdas

import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import com.valdevel.domain_form_builder.data.ElementDomainDao
import com.valdevel.domain_form_builder.data.PrivaRaRulesDomainDao
import com.valdevel.feature_garrodor.ui.detail.PrivaRaInformationFilterFragment
import com.valdevel.feature_smartgov_lite.databinding.LayoutFilterPrivaraBinding as FilterViewHolder
import com.valdevel.form_builder.CustomSupportMapFragment
import com.google.android.gms.maps.SupportMapFragment
import app.resources3.StringResources
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.jvm.internal.Ref

/** Click listeners for the filter-apply button and the map element preview. */
class FilterApplyClickListener(
    val first: Any?, val second: Any?, val third: Any?,
    val fourth: Any?, val fifth: Any?, val kind: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val fragment = first as PrivaRaInformationFilterFragment
                val views = second as FilterViewHolder
                val elements = third as List<ElementDomainDao>
                // A non-null index means an existing rule is being edited and will be replaced;
                // null means a new rule is appended.
                val index = fourth as Int?
                val dialog = fifth as AlertDialog
                // Nothing is checked or saved until the rules list has an adapter.
                if (fragment.binding.rvRules.adapter != null) {
                    val mandatory = fragment.getString(StringResources.mandatory)
                    val tvElement = views.tvElement
                    // Each field's error is cleared first, so a field the user has corrected loses
                    // its earlier message.
                    tvElement.error = null
                    val spElement = views.spElement
                    var valid: Boolean
                    // Position 0 is the hint entry, so it counts as no choice.
                    if (spElement.selectedItemPosition <= 0) {
                        tvElement.error = mandatory
                        valid = false
                    } else {
                        valid = true
                    }
                    val tvOperator = views.tvOperator
                    tvOperator.error = null
                    val spOperator = views.spOperator
                    // The operator spinner has no hint entry and fails only when nothing is
                    // selected at all, at position -1.
                    if (spOperator.selectedItemPosition < 0) {
                        tvOperator.error = mandatory
                        valid = false
                    }
                    val tvValue = views.tvValue
                    tvValue.error = null
                    val etValue = views.etValue
                    // An empty value matters only while the field is shown; a hidden empty field
                    // gives a rule with a null value. When a shown field is empty, its error is
                    // set and no rule is saved, even though valid stays true.
                    if (TextUtils.isEmpty(etValue.text) && etValue.visibility == View.VISIBLE) {
                        tvValue.error = mandatory
                    } else if (valid) {
                        val rule = PrivaRaRulesDomainDao()
                        // the element spinner starts with a hint entry, hence the offset
                        rule.elementId = "" + elements[spElement.selectedItemPosition - 1].elementId
                        rule.elementIdLabel = spElement.selectedItem.toString()
                        // The operator value is looked up in filterMap by its displayed label and
                        // is null when the label has no entry.
                        rule.operator = fragment.filterMap[spOperator.selectedItem.toString()]
                        rule.operatorLabel = spOperator.selectedItem.toString()
                        rule.elementValue = null
                        rule.elementValueLabel = null
                        if (!TextUtils.isEmpty(etValue.text)) {
                            rule.elementValueLabel = etValue.text.toString()
                            var value = etValue.text.toString()
                            val selected = fragment.elementDao
                            // Conversion happens only when an element is selected and the fragment
                            // is editing; otherwise the raw text becomes the value.
                            if (selected != null && fragment.isEditing) {
                                // Type 7 text is read with Indonesian month names in the dd MMMM
                                // yyyy pattern and rewritten as yyyy-MM-dd.
                                if (selected.type == 7) {
                                    val locale = Locale("id", "ID")
                                    val format: DateFormat = SimpleDateFormat("dd MMMM yyyy", locale)
                                    try {
                                        val date = format.parse(value)
                                        value = SimpleDateFormat("yyyy-MM-dd", locale).format(date)
                                    } catch (e: ParseException) {
                                        // unparseable input is sent unchanged
                                    }
                                } else if (selected.type == 8) {
                                    // Type 8 gains seconds, so 09:30 becomes 09:30:00.
                                    val locale = Locale("id", "ID")
                                    val format: DateFormat = SimpleDateFormat("HH:mm", locale)
                                    try {
                                        val date = format.parse(value)
                                        value = SimpleDateFormat("HH:mm:ss", locale).format(date)
                                    } catch (e: ParseException) {
                                        // unparseable input is sent unchanged
                                    }
                                } else {
                                    // drop thousands separators, then use '.' as the decimal point
                                    val withoutDots = value.replace(".", "")
                                    // For example, 1.234,5 becomes 1234,5 and then 1234.5. For
                                    // type 3, a trailing comma gets a zero, so 1.000, becomes
                                    // 1000,0 and then 1000.0.
                                    value = (
                                        if (selected.type == 3 && withoutDots.last() == ',') {
                                            withoutDots + "0"
                                        } else {
                                            withoutDots
                                        }
                                        ).replace(",", ".")
                                }
                            }
                            rule.elementValue = value
                        }
                        val rules = fragment.filterList
                        // Replacing at index throws if index is outside filterList.
                        if (index != null) {
                            rules[index] = rule
                        } else {
                            rules.add(rule)
                        }
                        // The list is redrawn before the dialog closes, so the saved rule is
                        // already visible once the dialog is gone.
                        fragment.showRules()
                        dialog.dismiss()
                    }
                }
            }
            else -> {
                val mapLoaded = first as Ref.BooleanRef
                val mapFragment: SupportMapFragment = second as CustomSupportMapFragment
                val layout = third as LinearLayout
                val element = fourth as ElementDomainDao
                val parent = fifth as ElementDomainDao
                if (!mapLoaded.element) {
                    // MapReadyCallback2 (the map preview's camera) is not built: it reaches the unbuilt ClickHandler.
                    // mapFragment.getMapAsync(MapReadyCallback2(layout, element, parent, 1))
                }
            }
        }
    }
}
