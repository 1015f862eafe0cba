/*
 * Works out scores two ways: from a stored answer string, or from the live screen, where
 * CalculateTotalScoreCoroutine sums into a shared BigDecimal ref that is then written into every
 * type 18 field of the same part. findSelectedOption maps a radio group or spinner back to the
 * option it shows, using the same view tags as the widgets.
 */
package app.formbuilder.ui

import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Spinner
import android.widget.TextView
import com.valdevel.domain_form_builder.data.ElementDomainDao
import com.valdevel.domain_form_builder.data.FormBuilderDomainDao
import com.valdevel.domain_form_builder.data.OptionDomainDao
import java.math.BigDecimal
import kotlin.jvm.internal.Ref

/** The computed parts of an answer: its score (nilai) and the option chosen on the screen. */
object ResultCalculator {

    /**
     * The score of [value] for [element] (the same rule as the form mappers): a number (type 3) is
     * its own score; a choice (types 4, 5, 6) scores the sum of the chosen options' nilai, the
     * options named by value or id, comma-separated; other types and no answer have none.
     */
    @JvmStatic
    fun calculate(element: ElementDomainDao, value: String?): String? {
        if (value.isNullOrEmpty() || value == "null") return null
        if (element.type == 3) return value
        if (element.type != 4 && element.type != 5 && element.type != 6) return null
        var sum = BigDecimal.ZERO
        // Each comma-separated piece adds the nilai of every option whose value or id equals it,
        // e.g. options id 2 (nilai 1.5) and id 7 (nilai 2) with "2,7" give 3.5; a repeated piece
        // adds twice, and no match gives "0".
        for (chosen in value.split(",")) {
            element.options.filter { it.value == chosen || "${it.optionId}" == chosen }.forEach { sum = sum.add(it.nilai) }
        }
        return "$sum"
    }

    /**
     * A choice of [element] changed (RadioCheckListener): the score of its part of [form] (the chosen
     * options' values, CalculateTotalScoreCoroutine) is written into that part's computed fields (type 18,
     * which FormResultReader reads back), a decimal comma as typed.
     */
    @JvmStatic
    fun calculate(element: ElementDomainDao, layout: LinearLayout, form: FormBuilderDomainDao) {
        // An element found among officerElements scores only that part; any other element scores
        // the public elements.
        val elements = if (element in form.officerElements) form.officerElements else form.elements
        val total = Ref.ObjectRef<BigDecimal>().also { it.element = BigDecimal.ZERO }
        CalculateTotalScoreCoroutine(elements, layout, total).execute()
        // toPlainString avoids exponent form, so 3.50 shows as "3,50"; a type 18 element with no
        // view under its tag is skipped.
        elements.filter { it.type == 18 }.forEach { layout.findViewWithTag<TextView>(FormWidgetUtils.viewKey(it))?.text = total.element.toPlainString().replace('.', ',') }
    }

    /** The option of [element] chosen in [container]: its checked radio button, or its dropdown's pick (not the "----" row). */
    @JvmStatic
    fun findSelectedOption(container: ViewGroup, element: ElementDomainDao): OptionDomainDao? {
        val options = element.options.filter { it.status == 1 }
        when (val input = container.findViewWithTag<android.view.View>(FormWidgetUtils.viewKey(element))) {
            is RadioGroup -> {
                val checked = container.findViewById<RadioButton>(input.checkedRadioButtonId) ?: return null
                return options.firstOrNull { FormWidgetUtils.indexedWidgetKey(element, it.optionId) == checked.tag }
            }
            is Spinner -> {
                val position = input.selectedItemPosition
                // Row 0 is the "----" placeholder, so position 1 maps to the first active option;
                // an out-of-range position gives null.
                return if (position >= 1 && position <= options.size) options[position - 1] else null
            }
        }
        // Any other widget type, or no view under the tag, gives null.
        return null
    }
}
