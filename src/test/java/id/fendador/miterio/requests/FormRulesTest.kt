package id.fendador.miterio.requests

import app.formbuilder.mapper.toElementResultDomain
import com.valdevel.data_form_builder.data.ElementDao
import com.valdevel.data_form_builder.data.ElementResultDao
import com.valdevel.data_form_builder.data.OptionDao
import com.valdevel.domain_form_builder.data.ElementDomainDao
import com.valdevel.domain_form_builder.data.OptionDomainDao
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.math.BigDecimal

/**
 * Form-builder rules of job C5: a computed field (the score "nilai" of a multiple choice is the sum
 * of the chosen options' values, the answer reads as the options' texts) and dates shown the
 * Indonesian way.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FormRulesTest {

    @Test
    fun chosenOptionsGiveTheirTextsAndTheSumOfTheirScores() {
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
        element.elementResult = ElementResultDao(id = 0, value = "1,2")
        val domain = ElementDomainDao()
        domain.type = 4
        domain.options = arrayListOf(OptionDomainDao(1, "1", "Ya", 0, 1, BigDecimal.ZERO, BigDecimal("2")),
            OptionDomainDao(2, "2", "Tidak", 1, 1, BigDecimal.ZERO, BigDecimal("3.5")),
            OptionDomainDao(3, "3", "Ragu", 2, 1, BigDecimal.ZERO, BigDecimal("10")))

        val result = toElementResultDomain(element, domain)

        assertEquals("Ya, Tidak", result.rawValue)
        assertEquals(0, BigDecimal("5.5").compareTo(BigDecimal(result.nilai)))
        assertEquals(40, result.elementId)
    }

    @Test
    fun dateAnswersReadAsIndonesianDates() {
        val element = ElementDao()
        element.elementId = 7
        element.type = 7
        element.elementResult = ElementResultDao(id = 0, value = "2024-03-05")

        assertEquals("05 Maret 2024", toElementResultDomain(element, null).value)
    }
}
