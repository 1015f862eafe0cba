package formbuilder

import com.valdevel.domain_form_builder.data.ElementDomainDao
import java.math.BigDecimal
import java.text.NumberFormat
import java.util.Locale

/** Default and display values of form elements. */
object ElementDefaultValues {
    /** The default value an element of [type]/[subType] starts with: the configured one, blank as null. */
    @JvmStatic
    fun parseDefaultValue(type: Int, subType: Int, defaultValue: String?): String? =
        if (defaultValue.isNullOrBlank()) null else defaultValue

    /** A number element's (type 3) value for display, grouped in thousands the Indonesian way (1.250.000); any other element's value, and text that is no number, as is. */
    @JvmStatic
    fun formatValue(element: ElementDomainDao, value: String, editable: Boolean): String = if (element.type != 3) value else try {
        NumberFormat.getNumberInstance(Locale("id", "ID")).format(BigDecimal(value.replace(",", ".")))
    } catch (e: NumberFormatException) {
        value
    }

    /**
     * Whether a list (11) or group (12) element of [subType] keeps its answer in elementResult like the
     * plain elements: subtype 0 does; the other subtypes keep theirs in the group result.
     */
    @JvmStatic
    fun isSupported(type: Int, subType: Int): Boolean = subType == 0

    @JvmStatic
    fun isSubTypeExcluded(type: Int, subType: Int): Boolean = isSupported(type, subType)

    @JvmStatic
    fun isSkippedSubType(type: Int, subType: Int): Boolean = isSupported(type, subType)
}
