/*
 * Reads a rendered form's answers back out of its Android views and builds one result record per
 * element. buildFormResult starts an ElementsLoader that walks the elements, and collectResults
 * sends each active element to a per-type collector by its numeric type. Each collector finds its
 * widgets by tag in the shared container and clears any error shown on the title view. It returns
 * false when a required answer is missing, null when there is nothing to record or a step throws,
 * or a ResultDomainDao or list of results otherwise. The mode, the coordinates and the stored
 * locations passed in at construction decide which elements are read and which location is
 * written.
 */
package app.formbuilder.ui

import android.content.Context
import android.text.TextUtils
import android.util.Patterns
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.config2.PrefsUtil
import com.valdevel.core.ValdevelApp
import com.valdevel.domain_form_builder.data.ElementDomainDao
import com.valdevel.domain_form_builder.data.ElementResultDomainDao
import com.valdevel.domain_form_builder.data.FormBuilderDomainDao
import com.valdevel.domain_form_builder.data.FormBuilderResultDomainDao
import com.valdevel.domain_form_builder.data.LocationResultDomainDao
import com.valdevel.domain_form_builder.data.OptionDomainDao
import com.valdevel.domain_form_builder.data.ResultDomainDao
import com.google.gson.reflect.TypeToken
import java.io.Serializable
import kotlin.jvm.internal.Ref
import app.text.StringUtils
import collections.ListUtils
import coroutine.CoroutineLauncher
import app.ids.StringResources
import formbuilder.ElementDefaultValues

/**
 * Holds the form definition, the layout whose tagged child views hold the answers, a numeric mode
 * that changes which elements and sub-elements are collected, a fallback latitude and longitude,
 * and stored locations keyed by the same view key that collectStoredLocation builds.
 */
class FormResultReader(
    val context: Context,
    val formBuilder: FormBuilderDomainDao,
    val container: LinearLayout,
    val mode: Int,
    val latitude: Double,
    val longitude: Double,
    val locations: HashMap<String, LocationResultDomainDao>,
    val includeHidden: Boolean = false
) {

    /**
     * The form and result ids are copied from formBuilder. The returned object holds the same
     * results list that is handed to the loader, so whatever the loader adds shows up in it. Null
     * is returned when the shared hasError flag reads true at the point of return.
     */
    fun buildFormResult(validate: Boolean, locationMandatory: Boolean): FormBuilderResultDomainDao? {
        val result = FormBuilderResultDomainDao()
        result.formId = formBuilder.formId
        result.formResultId = formBuilder.formResultId

        val results = ArrayList<ElementResultDomainDao>()
        val hasError = Ref.BooleanRef()

        // The loader gets this reader together with the shared list and error flag, so it can call
        // back into the collectors below and report failures through the flag.
        CoroutineLauncher.launch {
            ElementsLoader(this@FormResultReader, results, validate, locationMandatory, true, hasError).load()
        }

        result.elementResults = results
        return if (hasError.element) null else result
    }

    /**
     * Each element's answer is written back into element.elementResult in place instead of being
     * returned. Elements that are skipped or have a status other than 1 keep whatever result they
     * already had.
     */
    fun collectResults(elements: ArrayList<ElementDomainDao>) {
        for (element in elements) {
            // The first matching branch wins. With mode constantOne, only accessibility counts.
            // Modes 0 and constantThree, and elements with no authorization entries, are skipped
            // only when the form status is 0. Any other element is skipped when it is not
            // accessible.
            val shouldSkip = when {
                mode == FormWidgetUtils.constantOne -> !FormWidgetUtils.isElementAccessible(element, formBuilder)
                mode == 0 || mode == FormWidgetUtils.constantThree -> formBuilder.status == 0
                element.elementAuthorization.size == 0 -> formBuilder.status == 0
                else -> !FormWidgetUtils.isElementAccessible(element, formBuilder)
            }

            if (shouldSkip || element.status != 1) {
                continue
            }

            // Types 1, 2, 3, 7 and 8 all go to the text collector, and 6 and 19 both go to the
            // spinner collector. Collectors are called with validate set to false, so no mandatory
            // error messages are shown here. Types with no branch give null.
            val computeResult = when {
                element.type == 1 -> collectTextResult(element, false)
                element.type == 2 -> collectTextResult(element, false)
                element.type == 3 -> collectTextResult(element, false)
                element.type == 7 -> collectTextResult(element, false)
                element.type == 8 -> collectTextResult(element, false)
                element.type == 4 -> collectRadioResult(element, false)
                element.type == 18 -> collectTextViewResult(element)
                element.type == 5 -> collectCheckboxResult(element, false)
                element.type == 6 || element.type == 19 -> collectSpinnerResult(element, false)
                element.type == 9 -> collectLocationResult(element)
                element.type == 10 -> collectStoredLocation(element)
                // Type 11 is collected only when its subtype is not excluded. An excluded type 11
                // falls through to else and gives null.
                element.type == 11 && !ElementDefaultValues.isSubTypeExcluded(element.type, element.subType) -> collectRecyclerResults(element, false)
                element.type == 12 -> collectGroupResults(element, false)
                element.type == 13 -> collectRecyclerResults(element, false)
                element.type == 14 -> collectRecyclerResults(element, false)
                element.type == 15 -> getDefaultResult(element)
                element.type == 16 -> collectAttachmentResult(element, false)
                element.type == 17 -> collectLabelResult(element, false)
                else -> null
            }

            var value: String? = null
            var rawValue: String? = null

            // Only a ResultDomainDao feeds the stored value. A false from a failed mandatory
            // check, a null, and the lists returned by the recycler and group collectors all leave
            // value and rawValue null.
            if (computeResult != false && computeResult is ResultDomainDao) {
                rawValue = computeResult.rawValue
                // Prefixing an empty string turns the non-null value into a String. For example, a
                // value 5 becomes "5", while a null value stays null through the let.
                value = computeResult.value?.let { "" + it }
            }

            // The id saved with the new result is the elementId of any previous result, or 0 when
            // the element had no result yet.
            val resultId = element.elementResult?.elementId ?: 0
            val elementId = element.elementId
            val label = element.label
            val presence = element.presence
            val type = element.type
            val isOptional = ResultCalculator.calculate(element, value)

            element.elementResult = ElementResultDomainDao(
                resultId,
                elementId,
                label,
                rawValue,
                value,
                presence,
                type,
                false,
                isOptional
            )
        }
    }

    /**
     * Returns the element itself after storing the chosen option, false when a required element
     * has no selection, and null when there is no title view, no selection on an optional element,
     * or a thrown exception.
     */
    fun applySelectedOption(element: ElementDomainDao, validate: Boolean): Any? {
        try {
            // A missing title view means the element is not rendered, so the method falls through
            // to return null.
            val errorElementView = container.findViewWithTag<TextView>(FormWidgetUtils.titleKey(element))
            if (errorElementView != null) {
                errorElementView.error = null
                val selectedOption = ResultCalculator.findSelectedOption(container, element)

                if (selectedOption == null) {
                    // Presence 1 marks a required element. The mandatory message is shown only
                    // when validate is true, but false is returned either way.
                    if (element.presence == 1) {
                        if (validate) errorElementView.error = context.getString(StringResources.mandatory)
                        return false
                    }
                    return null
                }

                // The selected option's text and value become the two stored values, and the id of
                // any earlier result is kept, or 0 if there was none.
                element.elementResult = ElementResultDomainDao(
                    element.elementResult?.elementId ?: 0,
                    element.elementId,
                    element.label,
                    selectedOption.text,
                    selectedOption.value,
                    element.presence,
                    element.type,
                    true
                )
                return element
            }
        } catch (e: Exception) {
            return null
        }
        return null
    }

    /**
     * Builds a result from the element's default value, a pair of empty strings when nothing is
     * found, or null for an inactive element or an exception.
     */
    fun getDefaultResult(element: ElementDomainDao): ResultDomainDao? {
        try {
            if (element.status != 1) return null

            var defaultValue: String? = element.defaultValue
            // The fallbacks are tried in order: the element's own defaultValue, then the value of
            // an existing result, then the attachment's template file path. An existing result is
            // used even when its value is empty.
            if (TextUtils.isEmpty(element.defaultValue)) {
                val existingResult = element.elementResult
                val attachmentDomainDao = element.attachmentDomainDao

                when {
                    existingResult != null -> defaultValue = existingResult.value
                    attachmentDomainDao != null && attachmentDomainDao.templateFilePath != null -> defaultValue = attachmentDomainDao.templateFilePath
                }
            }

            // Both the null and empty cases end up as "", so the returned pair never carries null.
            if (TextUtils.isEmpty(defaultValue)) {
                defaultValue = ""
            }
            return ResultDomainDao(defaultValue, defaultValue)
        } catch (e: Exception) {
            return null
        }
    }

    /**
     * Turns a number typed with dots as thousands separators and a comma as the decimal mark into
     * dot-decimal form. For example, "1.234,5" loses its dots to become "1234,5" and then becomes
     * "1234.5".
     */
    fun normalizeDecimal(element: ElementDomainDao, value: String): String {
        var result = StringUtils.replace(value, ".", "", false)
        // Subtype 8 gets a trailing comma completed before the comma is swapped, so "12," becomes
        // "12,0" and then "12.0".
        if (element.subType == 8 && result.lastOrNull() == ',') {
            result += "0"
        }
        return StringUtils.replace(result, ",", ".", false)
    }

    /**
     * Checks are made in this order: minimum length, then required-but-empty, then email format.
     * Each one returns false after marking the views.
     */
    fun collectTextResult(element: ElementDomainDao, validate: Boolean): Any? {
        try {
            if (element.status != 1) return null
            val errorElementView = container.findViewWithTag<TextView>(FormWidgetUtils.titleKey(element))
            errorElementView.error = null

            val valueElementView = container.findViewWithTag<EditText>(FormWidgetUtils.viewKey(element)) ?: return null
            val value = valueElementView.text

            // The length check runs only when validate is true and the text is not empty. With
            // minimumLength 5, "abc" has length 3, which is less than 5, so both views get the
            // message and false is returned. Empty text is left to the mandatory check below.
            if (!TextUtils.isEmpty(value) && element.minimumLength != null && element.minimumLength!! > 0 && element.minimumLength!! > value.length && validate) {
                errorElementView.error = context.getString(StringResources.must_contain_digit, errorElementView.text.toString(), element.minimumLength.toString() + "")
                valueElementView.error = context.getString(StringResources.must_contain_digit, errorElementView.text.toString(), element.minimumLength.toString() + "")
                return false
            }

            var valueString: String
            // A required field whose title is GONE is treated like an optional one, so an empty
            // hidden required field does not fail.
            if (element.presence == 1 && errorElementView.visibility != View.GONE) {
                if (TextUtils.isEmpty(value)) {
                    if (validate) errorElementView.error = context.getString(StringResources.mandatory)
                    return false
                } else {
                    valueString = value.toString()
                    // Type 3 values are normalized before the email check and before formatting,
                    // so the second stored value is always the dot-decimal string.
                    if (element.type == 3) valueString = normalizeDecimal(element, valueString)

                    // Subtype 9 values must match the platform email pattern. This check and its
                    // error messages do not depend on validate.
                    if (element.subType == 9 && !Patterns.EMAIL_ADDRESS.matcher(valueString).matches()) {
                        errorElementView.error = context.getString(StringResources.wrong_format_email)
                        valueElementView.error = context.getString(StringResources.wrong_format_email)
                        return false
                    }

                    var formattedValue = valueString
                    // For type 3 with subtype 7 or 8, the first value is the formatted display
                    // string, and formatValue returning null falls back to the plain string.
                    if (element.type == 3 && (element.subType == 8 || element.subType == 7)) {
                        formattedValue = ElementDefaultValues.formatValue(element, valueString, false) ?: valueString
                    }
                    return ResultDomainDao(formattedValue, valueString)
                }
            } else if (!TextUtils.isEmpty(value) && errorElementView.visibility != View.GONE) {
                // An optional field that is visible and not empty goes through the same normalize,
                // email and format steps as the required branch.
                valueString = value.toString()
                if (element.type == 3) valueString = normalizeDecimal(element, valueString)

                if (element.subType == 9 && !Patterns.EMAIL_ADDRESS.matcher(valueString).matches()) {
                    errorElementView.error = context.getString(StringResources.wrong_format_email)
                    valueElementView.error = context.getString(StringResources.wrong_format_email)
                    return false
                }

                var formattedValue = valueString
                if (element.type == 3 && (element.subType == 8 || element.subType == 7)) {
                    formattedValue = ElementDefaultValues.formatValue(element, valueString, false) ?: valueString
                }
                return ResultDomainDao(formattedValue, valueString)
            }
            // An empty or hidden field that held a non-empty value before returns a pair of empty
            // strings, so the earlier answer is replaced with empty text. Without an earlier value
            // it returns null.
            val elementResult = element.elementResult
            return if (elementResult != null && !TextUtils.isEmpty(elementResult.value)) ResultDomainDao("", "") else null
        } catch (e: Exception) {
            return null
        }
    }

    /**
     * Returns the attachment as JSON together with the attachment object, false when a required
     * visible attachment has no file path during validation, or null for an inactive element or an
     * exception.
     */
    fun collectAttachmentResult(element: ElementDomainDao, validate: Boolean): Any? {
        try {
            if (element.status != 1) return null

            val layout = container.findViewWithTag<LinearLayout>(FormWidgetUtils.layoutKey(element))
            val errorElementView = container.findViewWithTag<TextView>(FormWidgetUtils.titleKey(element))

            errorElementView?.error = null

            // The rest of the method works on a copy made by ElementViewUtil.cloneElement, and the
            // result is built from the copy's attachment.
            val resolvedElement = ElementViewUtil.cloneElement(element)
            var attachmentDomainResult = resolvedElement.attachmentDomainDao

            // Unlike the text collector, the mandatory check here runs only when validate is true.
            // Without validation, a missing attachment is returned as JSON of a null object.
            if (resolvedElement.presence == 1 && layout.visibility != View.GONE && validate) {
                if (attachmentDomainResult == null || TextUtils.isEmpty(attachmentDomainResult.filePath)) {
                    errorElementView?.error = context.getString(StringResources.mandatory)
                    return false
                }
            }

            // The attachment is tagged with its owning element's id before it is serialized.
            attachmentDomainResult?.id = element.elementId
            attachmentDomainResult = resolvedElement.attachmentDomainDao

            return ResultDomainDao(ValdevelApp.gson.toJson(attachmentDomainResult), attachmentDomainResult)
        } catch (e: Exception) {
            return null
        }
    }

    /**
     * This method has no try/catch, so a missing title view, a missing Spinner or null options
     * throws to the caller instead of returning null.
     */
    fun collectSpinnerResult(element: ElementDomainDao, validate: Boolean): Any? {
        if (element.status != 1) return null

        val errorElementView = container.findViewWithTag<TextView>(FormWidgetUtils.titleKey(element))
        val valueView = container.findViewWithTag<Spinner>(FormWidgetUtils.viewKey(element))
        val position = valueView.selectedItemPosition
        val optionList = element.options!!

        // Type 19 replaces its option list with JSON saved in preferences under a key built from
        // the element id and the dropdown suffix. This changes element.options in place. Parse
        // errors are swallowed.
        if (element.type == 19) {
            val optionString = PrefsUtil.getPreference("FORMBUILDER_WIDGET_" + element.elementId + FormWidgetUtils.dropdownDataSuffix)
            if (!TextUtils.isEmpty(optionString)) {
                try {
                    val type = object : TypeToken<ArrayList<OptionDomainDao>>() {}.type
                    optionList.clear()
                    optionList.addAll(ValdevelApp.gson.fromJson(optionString, type))
                } catch (e: Exception) { }
            }
        }

        // The list rebuilt here must match the Spinner's adapter positions. Index 0 is the "----"
        // placeholder with value "-1", followed only by options with status 1. For example, with
        // statuses [1, 0, 1], position 2 is the third original option.
        val options = ArrayList<OptionDomainDao>()
        if (optionList.size > 0) {
            options.add(OptionDomainDao(-1, "-1", "----", 0, 1))
            for (i in optionList.indices) {
                if (optionList[i].status == 1) options.add(optionList[i])
            }
        }

        errorElementView.error = null

        // Position 0, the placeholder, counts as no answer. A required visible element fails, and
        // an optional one returns null.
        if (element.presence == 1 && errorElementView.visibility != View.GONE) {
            if (position < 1) {
                if (validate) errorElementView.error = context.getString(StringResources.mandatory)
                return false
            } else {
                return ResultDomainDao(options[position].text, options[position].value)
            }
        } else if (position > 0) {
            // An optional selection on a hidden element keeps its text but stores a null value.
            return ResultDomainDao(options[position].text, if (errorElementView.visibility != View.GONE) options[position].value else null)
        }
        return null
    }

    /**
     * Returns a flat list of results for every sub-element of every item in the list, false when a
     * required visible list is empty, or null when the view is absent or a step throws.
     */
    fun collectRecyclerResults(element: ElementDomainDao, validate: Boolean): Serializable? {
        try {
            if (element.status != 1) return null

            val errorElementView = container.findViewWithTag<TextView>(FormWidgetUtils.titleKey(element))
            errorElementView.error = null

            // The RecyclerView adapter must be a FormItemAdapter. Any other adapter makes the cast
            // throw, and the method returns null.
            val recyclerView = container.findViewWithTag<RecyclerView>(FormWidgetUtils.viewKey(element)) ?: return null
            val adapter = recyclerView.adapter as FormItemAdapter
            val items = adapter.items
            val size = items.size
            var itemShown = false

            // itemShown decides whether sub-element answers are copied. A hidden list, or an empty
            // optional one, still produces entries, but with null values.
            if (element.presence == 1 && errorElementView.visibility != View.GONE) {
                if (size == 0) {
                    if (validate) errorElementView.error = context.getString(StringResources.mandatory)
                    return false
                }
                itemShown = true
            } else if (size > 0 && errorElementView.visibility != View.GONE) {
                itemShown = true
            }

            // The adapter's items are stored on the element, so the element keeps the list's
            // current rows.
            element.groupBuilderResult = items
            val results = ArrayList<ElementResultDomainDao>()

            for (item in items) {
                // Regular sub-elements are collected for every mode except constantOne.
                if (mode != FormWidgetUtils.constantOne) {
                    var elements = item.elements
                    var mergedList: MutableList<ElementResultDomainDao> = ArrayList(elements.size)

                    for (basicElement in elements) {
                        var value: String? = null
                        var rawValue: String? = null
                        val elementResult = basicElement.elementResult

                        // Each sub-element result copies the values the item already holds, and
                        // the id of any earlier result is kept, or 0 if there was none.
                        if (itemShown && elementResult != null) {
                            rawValue = elementResult.rawValue
                            if (element.type == 3 && (element.subType == 8 || element.subType == 7)) {
                                rawValue = rawValue?.let { ElementDefaultValues.formatValue(element, it, true) }
                            }
                            value = elementResult.value
                        }

                        val elementResultId = basicElement.elementResult?.elementId ?: 0
                        val elementId = basicElement.elementId
                        val label = basicElement.label
                        val presence = basicElement.presence
                        val type = basicElement.type
                        val isOptional = ResultCalculator.calculate(basicElement, value)

                        mergedList.add(ElementResultDomainDao(elementResultId, elementId, label, rawValue, value, presence, type, true, isOptional))
                    }
                    // The per-item list is flattened by ListUtils before it is appended, and a
                    // null from flatten would throw here and make the method return null.
                    results.addAll(ListUtils.flatten(mergedList)!!)
                }

                // Officer elements are skipped only in mode 0, unless that is also the review mode
                if (mode != 0 || mode == FormWidgetUtils.constantThree) {
                    // Officer sub-elements are turned into results the same way as the regular
                    // ones, and they follow them in the output for each item.
                    val officerElements = item.officerElements
                    val officerList: MutableList<ElementResultDomainDao> = ArrayList(officerElements.size)

                    for (basicElement in officerElements) {
                        var value: String? = null
                        var rawValue: String? = null
                        val elementResult = basicElement.elementResult

                        if (itemShown && elementResult != null) {
                            rawValue = elementResult.rawValue
                            if (element.type == 3 && (element.subType == 8 || element.subType == 7)) {
                                rawValue = rawValue?.let { ElementDefaultValues.formatValue(element, it, true) }
                            }
                            value = elementResult.value
                        }

                        val elementResultId = basicElement.elementResult?.elementId ?: 0
                        val elementId = basicElement.elementId
                        val label = basicElement.label
                        val presence = basicElement.presence
                        val type = basicElement.type
                        val isOptional = ResultCalculator.calculate(basicElement, value)

                        officerList.add(ElementResultDomainDao(elementResultId, elementId, label, rawValue, value, presence, type, true, isOptional))
                    }
                    results.addAll(ListUtils.flatten(officerList)!!)
                }
            }

            // Results keep the order of items, and within each item the regular elements come
            // before the officer elements.
            return results
        } catch (e: Exception) {
            return null
        }
    }

    /**
     * A stored location is looked up by the element's view key. A missing entry returns false,
     * which the caller treats as no value.
     */
    fun collectStoredLocation(element: ElementDomainDao): Any? {
        try {
            if (element.status != 1) return null

            val id = FormWidgetUtils.viewKey(element)
            val location = locations[id] ?: return false

            // The same JSON string is used for both stored values.
            val jsonString = ValdevelApp.gson.toJson(location)
            return ResultDomainDao(jsonString, jsonString)
        } catch (e: Exception) {
            return null
        }
    }

    /**
     * Writes a location for this element as JSON. The coordinates come from the constructor,
     * except in mode constantThree, where the saved answer is read back.
     */
    fun collectLocationResult(element: ElementDomainDao): ResultDomainDao? {
        try {
            if (element.status != 1) return null

            val id = FormWidgetUtils.viewKey(element)
            var currentLatitude = 0.0
            var currentLongitude = 0.0

            // In mode constantThree, an element with no saved value keeps 0.0 and 0.0. For
            // example, a saved {lat 1.5, lng 2.5} is written back as the same pair under this
            // element's view key.
            if (mode != FormWidgetUtils.constantThree) {
                currentLatitude = this.latitude
                currentLongitude = this.longitude
            } else {
                val elementResult = element.elementResult
                if (elementResult != null && elementResult.value != null) {
                    var location = ValdevelApp.gson.fromJson(elementResult.value, LocationResultDomainDao::class.java)
                    currentLatitude = location.lat
                    currentLongitude = location.lng
                }
            }

            // The two null arguments leave the other location fields empty in the JSON.
            val jsonString = ValdevelApp.gson.toJson(LocationResultDomainDao(id, currentLatitude, currentLongitude, null, null))
            return ResultDomainDao(jsonString, jsonString)
        } catch (e: Exception) {
            return null
        }
    }

    /**
     * Reads a display-only TextView as a number, so an empty text is recorded as "0" rather than
     * left out.
     */
    fun collectTextViewResult(element: ElementDomainDao): ResultDomainDao? {
        try {
            if (element.status != 1) return null
            val errorElementView = container.findViewWithTag<TextView>(FormWidgetUtils.titleKey(element))
            errorElementView.error = null

            val valueElementView = container.findViewWithTag<TextView>(FormWidgetUtils.viewKey(element)) ?: return null
            // Even the "0" fallback goes through normalizeDecimal, so text like "1.000,25" is
            // stored as "1000.25".
            val value = if (TextUtils.isEmpty(valueElementView.text)) "0" else valueElementView.text.toString()
            val normalizedValue = normalizeDecimal(element, value)
            var valueString = normalizedValue

            if (element.type == 3 && (element.subType == 8 || element.subType == 7)) {
                valueString = ElementDefaultValues.formatValue(element, normalizedValue, false) ?: normalizedValue
            }

            return ResultDomainDao(valueString, normalizedValue)
        } catch (e: Exception) {
            return null
        }
    }

    /**
     * Collects a nested group through GroupCollectorTask. It returns the list of results, false
     * when the task clears hasAnswer, or null for an inactive element or an exception.
     */
    fun collectGroupResults(element: ElementDomainDao, validate: Boolean): Serializable? {
        try {
            if (element.status != 1) return null

            // hasAnswer starts true, so a group with no groupBuilder returns an empty list instead
            // of false.
            val hasAnswer = Ref.BooleanRef()
            hasAnswer.element = true
            val errorElementView = container.findViewWithTag<TextView>(FormWidgetUtils.titleKey(element))
            errorElementView.error = null
            val results = ArrayList<ElementResultDomainDao>()
            // The task receives this reader, the shared flag and the results list, and fills the
            // list and the flag that are read on the return line.
            element.groupBuilder?.let { builder ->
                CoroutineLauncher.launch(
                    GroupCollectorTask(this, builder, validate, hasAnswer, results)
                )
            }

            return if (hasAnswer.element) results else false
        } catch (e: Exception) {
            return null
        }
    }

    /**
     * Returns the label's text as both values, false when a required visible label is empty, or
     * null when it is optional and empty, not found, or a step throws.
     */
    fun collectLabelResult(element: ElementDomainDao, validate: Boolean): Any? {
        try {
            if (element.status != 1) return null
            val errorElementView = container.findViewWithTag<TextView>(FormWidgetUtils.titleKey(element))
            errorElementView.error = null

            // The value view is found by privaRaTextViewKey instead of the usual value tag.
            val textView = container.findViewWithTag<TextView>(FormWidgetUtils.privaRaTextViewKey(element.elementId)) ?: return null

            val text = textView.text
            // As in the other collectors, the mandatory message depends on validate, but the false
            // result does not.
            if (element.presence == 1 && errorElementView.visibility != View.GONE && TextUtils.isEmpty(text)) {
                if (validate) errorElementView.error = context.getString(StringResources.mandatory)
                return false
            } else if (!TextUtils.isEmpty(text)) {
                val textString = text.toString()
                return ResultDomainDao(textString, textString)
            }
        } catch (e: Exception) {
            return null
        }
        return null
    }

    /**
     * Finds the checked radio button and matches its tag against each option's indexed key to
     * recover the full option.
     */
    fun collectRadioResult(element: ElementDomainDao, validate: Boolean): Any? {
        try {
            if (element.status != 1) return null
            val errorElementView = container.findViewWithTag<TextView>(FormWidgetUtils.titleKey(element))
            val valueView = container.findViewWithTag<RadioGroup>(FormWidgetUtils.viewKey(element)) ?: return null
            val options = element.options

            if (options != null) {
                for (i in options.indices) {
                    if (options[i].status == 1) {
                        container.findViewWithTag<RadioButton>(FormWidgetUtils.indexedWidgetKey(element, options[i].optionId))
                    }
                }
            }

            var fullOption: OptionDomainDao? = null
            // checkedRadioButtonId is -1 when nothing is checked, and findViewById then gives
            // null, so fullOption stays null.
            val checkedRadio = container.findViewById<RadioButton>(valueView.checkedRadioButtonId)

            if (checkedRadio != null) {
                val optionWidgetKey = checkedRadio.tag
                if (options != null) {
                    for (option in options) {
                        // The first option whose indexed widget key equals the checked button's
                        // tag is used. Inactive options are matched too.
                        if (FormWidgetUtils.indexedWidgetKey(element, option.optionId) == optionWidgetKey) {
                            fullOption = option
                            break
                        }
                    }
                }
            }

            errorElementView.error = null

            // A required visible group with no match fails. A selection in a hidden group keeps
            // its text but stores a null value, the same as the spinner.
            return if (element.presence == 1 && errorElementView.visibility != View.GONE) {
                if (fullOption == null) {
                    if (validate) errorElementView.error = context.getString(StringResources.mandatory)
                    false
                } else {
                    ResultDomainDao(fullOption.text, fullOption.value)
                }
            } else if (fullOption != null) {
                ResultDomainDao(fullOption.text, if (errorElementView.visibility != View.GONE) fullOption.value else null)
            } else null

        } catch (e: Exception) {
            return null
        }
    }

    /**
     * Gathers every checked active option and joins the texts and values with commas. Both the
     * title and the option layout must be visible for anything to be recorded.
     */
    fun collectCheckboxResult(element: ElementDomainDao, validate: Boolean): Any? {
        try {
            if (element.status != 1) return null
            val layout = container.findViewWithTag<LinearLayout>(FormWidgetUtils.layoutKey(element))
            val errorElementView = container.findViewWithTag<TextView>(FormWidgetUtils.titleKey(element))
            val options = element.options
            val text = ArrayList<String>()
            val value = ArrayList<String>()

            if (options != null) {
                for (i in options.indices) {
                    if (options[i].status == 1) {
                        // A single missing checkbox view for an active option makes the whole
                        // element return null, even if other boxes are checked.
                        val checkBox = container.findViewWithTag<CheckBox>(FormWidgetUtils.indexedWidgetKey(element, options[i].optionId)) ?: return null
                        if (checkBox.isChecked) {
                            options[i].text?.let { text.add(it) }
                            // A null option value is added as "", while a null text is skipped, so
                            // the text and value lists can differ in length.
                            value.add(options[i].value ?: "")
                        }
                    }
                }
            }

            errorElementView.error = null

            // Emptiness is tested on the value list. For example, checking options A (value "a")
            // and C (value "c") gives "A,C" and "a,c".
            return if (element.presence == 1 && errorElementView.visibility != View.GONE && layout.visibility != View.GONE) {
                if (value.size == 0) {
                    if (validate) errorElementView.error = context.getString(StringResources.mandatory)
                    false
                } else {
                    val jsonString = ListUtils.joinToString(text, ",")
                    val rawData = ListUtils.joinToString(value, ",")
                    ResultDomainDao(jsonString, rawData)
                }
            } else if (value.size > 0 && errorElementView.visibility != View.GONE && layout.visibility != View.GONE) {
                val jsonString = ListUtils.joinToString(text, ",")
                val rawData = ListUtils.joinToString(value, ",")
                ResultDomainDao(jsonString, rawData)
            } else null

        } catch (e: Exception) {
            return null
        }
    }
}
