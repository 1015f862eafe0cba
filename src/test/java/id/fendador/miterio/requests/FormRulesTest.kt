/*
 * Checks form-builder conversions and widgets without running the app. The mapper
 * toElementResultDomain is called directly, while FormElementRenderer renders a hand-built form
 * into a bare LinearLayout that FormResultReader then reads back as answers. The plain Application
 * in @Config keeps the app's own start-up and Koin out of these tests. The scores are traced in
 * BigDecimal, while the score field shows them with a comma decimal.
 */
package id.fendador.miterio.requests

import app.formbuilder.mapper.toElementResultDomain
import com.valdevel.data_form_builder.data.ElementDao
import com.valdevel.data_form_builder.data.ElementResultDao
import com.valdevel.data_form_builder.data.OptionDao
import com.valdevel.domain_form_builder.data.ElementDomainDao
import com.valdevel.domain_form_builder.data.OptionDomainDao
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioButton
import androidx.test.core.app.ApplicationProvider
import app.formbuilder.ui.FormElementRenderer
import app.formbuilder.ui.FormResultReader
import app.formbuilder.ui.FormWidgetUtils
import com.valdevel.domain_form_builder.data.FormBuilderDomainDao
import org.junit.Assert.assertEquals
import org.robolectric.shadows.ShadowLooper
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.math.BigDecimal

/**
 * Form-builder rules: a computed field (the score "nilai" of a multiple choice is the sum
 * of the chosen options' values, the answer reads as the options' texts), dates shown the
 * Indonesian way, and amounts (number subtype 7) grouped as they are typed.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FormRulesTest {

    @Test
    fun chosenOptionsGiveTheirTextsAndTheSumOfTheirScores() {
        // The last BigDecimal of each option is its score: 2, 3.5 and 10.
        val options = arrayListOf(
            OptionDao(1, "1", "Ya", 0, 1, BigDecimal.ZERO, BigDecimal("2")),
            OptionDao(2, "2", "Tidak", 1, 1, BigDecimal.ZERO, BigDecimal("3.5")),
            OptionDao(3, "3", "Ragu", 2, 1, BigDecimal.ZERO, BigDecimal("10"))
        )
        val element = ElementDao()
        element.elementId = 40
        element.label = "Syarat"
        element.type = 4
        element.options = options
        // The stored answer "1,2" chooses the options whose values are 1 and 2.
        element.elementResult = ElementResultDao(id = 0, value = "1,2")
        // The domain element carries the same options; the mapper takes both the raw element and
        // this one.
        val domain = ElementDomainDao()
        domain.type = 4
        domain.options = arrayListOf(OptionDomainDao(1, "1", "Ya", 0, 1, BigDecimal.ZERO, BigDecimal("2")),
            OptionDomainDao(2, "2", "Tidak", 1, 1, BigDecimal.ZERO, BigDecimal("3.5")),
            OptionDomainDao(3, "3", "Ragu", 2, 1, BigDecimal.ZERO, BigDecimal("10")))

        val result = toElementResultDomain(element, domain)

        // The chosen options' texts are joined with ", " in option order.
        assertEquals("Ya, Tidak", result.rawValue)
        // compareTo is used so that scale differences don't matter: 2 + 3.5 = 5.5, and option 3's
        // 10 is not chosen.
        assertEquals(0, BigDecimal("5.5").compareTo(BigDecimal(result.nilai)))
        assertEquals(40, result.elementId)
    }

    @Test
    fun dateAnswersReadAsIndonesianDates() {
        val element = ElementDao()
        element.elementId = 7
        element.type = 7
        element.elementResult = ElementResultDao(id = 0, value = "2024-03-05")

        // "2024-03-05" becomes a two-digit day, the Indonesian month name and the year.
        assertEquals("05 Maret 2024", toElementResultDomain(element, null).value)
    }

    @Test
    fun amountsAreGroupedAsTypedAndReadBackAsNumbers() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val amount = ElementDomainDao(elementId = 50, label = "Omzet", type = 3, subType = 7, status = 1)
        val form = FormBuilderDomainDao(status = 1, elements = arrayListOf(amount))
        val box = LinearLayout(context)
        FormElementRenderer(context, null, box, form).render()
        val input = box.findViewWithTag<EditText>(FormWidgetUtils.viewKey(amount))
        input.setText("1250000")
        // Runs the main looper so the grouping applied after setText reaches the field before it
        // is read.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
        assertEquals("1.250.000", input.text.toString())
        // The form is read back from the rendered box: value drops the grouping dots, while
        // rawValue keeps the text as shown.
        val answer = FormResultReader(context, form, box, 0, 0.0, 0.0, HashMap()).buildFormResult(true, false)!!.elementResults[0]
        assertEquals("1250000" to "1.250.000", answer.value to answer.rawValue)
    }

    @Test
    fun aRadioChoiceRecomputesTheFormsScoreField() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        // Each question offers "Kurang" with value 1 and "Baik" with value 2.5.
        fun question(id: Int) = ElementDomainDao(elementId = id, label = "Q$id", type = 4, status = 1,
            options = arrayListOf(OptionDomainDao(1, "1", "Kurang", status = 1), OptionDomainDao(2, "2.5", "Baik", status = 1)))
        val score = ElementDomainDao(elementId = 60, label = "Skor", type = 18, status = 1)
        val form = FormBuilderDomainDao(status = 1, elements = arrayListOf(question(61), question(62), score))
        val box = LinearLayout(context)
        FormElementRenderer(context, null, box, form).render()
        // indexedWidgetKey counts from 1 here: index 2 on Q61 picks Baik (2.5), and index 1 on Q62
        // picks Kurang (1), so the score is 2.5 + 1 = 3.5.
        box.findViewWithTag<RadioButton>(FormWidgetUtils.indexedWidgetKey(form.elements[0], 2)).performClick()
        box.findViewWithTag<RadioButton>(FormWidgetUtils.indexedWidgetKey(form.elements[1], 1)).performClick()
        // The score field shows the sum with a comma as its decimal separator.
        assertEquals("3,5", box.findViewWithTag<EditText>(FormWidgetUtils.viewKey(score)).text.toString())
        val answer = FormResultReader(context, form, box, 0, 0.0, 0.0, HashMap()).buildFormResult(true, false)!!.elementResults.first { it.elementId == 60 }
        // The stored answer uses a dot, so 3.5 reads back as a number.
        assertEquals("3.5", answer.value)
    }
}
