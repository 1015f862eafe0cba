/*
 * Turns form-builder records into domain objects and turns stored answers into display values.
 * buildFormDomain and toFormDomain map a form's elements through the element mappers, then split
 * them into plain elements and officer elements by whether they carry authorizations.
 * toElementResultDomain turns one stored answer into a result with a formatted value, option texts
 * and a summed score. buildResultSummary appends one "question : value" line per result to a
 * running summary. fillAttachmentPath resolves a stored file reference to a remote URL or a local
 * file, taking API hosts from stored preferences or a host chosen by CLOUD_ENVIRONMENT.
 */
package app.formbuilder.mapper

import android.text.TextUtils
import app.config2.PrefsUtil
import app.files.FileUtils
import app.res2.StringRes
import com.valdevel.core.ValdevelApp
import com.valdevel.data_form_builder.data.ElementDao
import com.valdevel.data_form_builder.data.ElementAuthorizationDao
import com.valdevel.data_form_builder.data.FormBuilderDao
import com.valdevel.data_form_builder.data.OptionDao
import com.valdevel.domain_form_builder.data.AttachmentDomainDao
import com.valdevel.domain_form_builder.data.ElementDomainDao
import com.valdevel.domain_form_builder.data.ElementResultDomainDao
import com.valdevel.domain_form_builder.data.FormBuilderDomainDao
import com.valdevel.domain_form_builder.data.OptionDomainDao
import formbuilder.ElementDefaultValues
import kotlinx.coroutines.runBlocking
import ticket.TicketApi
import java.io.File
import java.math.BigDecimal
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

// Build environment the default API host is chosen for.
private const val CLOUD_ENVIRONMENT = "prod"

/**
 * Builds a form from a group root: it returns null when the root has no group elements, otherwise
 * it maps those elements with the root's authorizations and keeps their mapped order, with no
 * sorting as in toFormDomain.
 */
fun buildFormDomain(formDao: FormBuilderDao, root: ElementDao): FormBuilderDomainDao? {
    if (root.groupElements.isEmpty()) {
        return null
    }
    val form = FormBuilderDomainDao()
    form.formId = root.elementId
    form.name = root.name
    form.title = root.label
    form.description = root.description
    form.status = root.status
    form.nodeEditableElementIds = formDao.nodeEditableElementIds
    form.nodeUnauthElementAction = formDao.nodeUnauthElementAction
    val elements = mutableListOf<ElementDomainDao>()
    val converted = ArrayList<ElementDomainDao>()
    // The block calls no suspend function, so runBlocking only runs the mapping on the calling
    // thread and returns once it finishes.
    runBlocking {
        converted.addAll(
            root.groupElements.toElementDomainDao(root.elementAuthorization)
        )
    }
    elements.addAll(converted)
    // Elements without authorizations go to elements and the rest to officerElements; every mapped
    // element lands in exactly one of the two lists.
    form.elements =
        ArrayList(
            elements.filter { e: ElementDomainDao ->
                e.elementAuthorization.isEmpty()
            }
        )
    form.officerElements =
        ArrayList(
            elements.filter { e: ElementDomainDao ->
                e.elementAuthorization.isNotEmpty()
            }
        )
    return form
}

/**
 * When elementDao is given, its type is written onto element before any check below, so the domain
 * type, not the stored one, picks the formatting, and its options serve as a fallback option list.
 */
fun toElementResultDomain(
    element: ElementDao,
    elementDao: ElementDomainDao?,
): ElementResultDomainDao {
    val optionsDomain = mutableListOf<OptionDomainDao>()
    if (elementDao != null) {
        element.type = elementDao.type
        optionsDomain.addAll(elementDao.options)
    }
    val resultDomain = ElementResultDomainDao()
    // A missing result or a result id of 0 gives the element id, otherwise the result id is used:
    // id 42 gives elementId 42.
    val elementResultId = element.elementResult?.id ?: 0
    val elementId = if (elementResultId == 0) element.elementId else elementResultId
    resultDomain.question = element.label
    resultDomain.elementId = elementId
    element.elementResult?.let { result ->
        resultDomain.elementResultId = result.id
        resultDomain.value = result.value
        // rawValue starts as the unformatted stored value; the option and file branches below may
        // overwrite it.
        resultDomain.rawValue = resultDomain.value

        val resultValue = result.value
        if (resultValue != null) {
            try {
                // 7: date, 8: time, 3 with sub type 8: text, 16: file
                if (element.type == 7) {
                    // Dates go from "yyyy-MM-dd" to day, full Indonesian month name and year; text
                    // that does not parse keeps the stored value.
                    val _format =
                        SimpleDateFormat(
                            "yyyy-MM-dd",
                            Locale("id", "ID"),
                        )
                    try {
                        val _newFormat =
                            SimpleDateFormat(
                                "dd MMMM yyyy",
                                Locale("id", "ID"),
                            )
                        val _value = _format.parse(resultValue)
                        resultDomain.value = _newFormat.format(_value)
                    } catch (_: ParseException) {
                    }
                } else if (element.type == 8) {
                    // Times drop the seconds, so "14:30:15" becomes "14:30"; text that does not
                    // parse stays unchanged.
                    val _format =
                        SimpleDateFormat(
                            "HH:mm:ss",
                            Locale("id", "ID"),
                        )
                    try {
                        val _newFormat =
                            SimpleDateFormat(
                                "HH:mm",
                                Locale("id", "ID"),
                            )
                        val _value = _format.parse(resultValue)
                        resultDomain.value = _newFormat.format(_value)
                    } catch (_: ParseException) {
                    }
                } else if (element.type == 3 && element.subType == 8) {
                    // Text with sub type 8 keeps the stored value as is, so it skips the file
                    // branch.
                    resultDomain.value = resultValue
                } else if (element.type == 16 &&
                    !resultValue.contains("/", false) &&
                    resultValue.contains(".", false) &&
                    !resultValue.contains(";", false) &&
                    elementDao != null
                ) {
                    // Reached only for a bare file name, one with a dot but no slash or semicolon,
                    // such as "photo.jpg".
                    val fileAttachment =
                        elementDao.attachmentDomainDao
                    if (fileAttachment != null) {
                        AttachmentDomainDao()
                        // fillAttachmentPath fills the attachment held by elementDao in place;
                        // that same object is then serialized, so value and rawValue both hold the
                        // identical attachment JSON.
                        fillAttachmentPath(
                            resultValue,
                            result.id,
                            fileAttachment,
                        )
                        ValdevelApp.gson.let {
                            resultDomain.value = it.toJson(fileAttachment)
                            resultDomain.rawValue = it.toJson(fileAttachment)
                        }
                    }
                }
            } catch (_: Exception) {
            }
        }
    }
    var _value = resultDomain.value
    val _options = element.options
    // When the element has no options of its own, the domain options are converted and added to
    // its option list, so the score lookups below can use them.
    if (_options.isEmpty() && optionsDomain.isNotEmpty()) {
        _options.addAll(
            optionsDomain.map { o: OptionDomainDao ->
                OptionDao(o.optionId, o.value, o.text, o.orderNumber, o.status, o.nilai)
            }
        )
    }
    // With options, the value is split on commas and an option is selected when its value text is
    // among the parts. For example, "2,5" with option 2 "A" and option 5 "B" gives rawValue "A, B"
    // and "2,5". The selection follows the option list order, and parts with spaces, such as " 5",
    // match nothing.
    if (_options.isNotEmpty()) {
        val _splitter: MutableList<String> = ArrayList()
        if (!_value.isNullOrEmpty()) {
            if (_value.contains(",", false)) {
                _splitter.addAll(_value.split(","))
            } else {
                _splitter.add(_value)
            }
        }
        val selected =
            _options.filter { o: OptionDao ->
                _splitter.contains("${o.value}")
            }
        resultDomain.rawValue =
            selected.map { it.text }.joinToString(", ")
        val __value =
            selected.map { it.value }.joinToString(",")
        // Without elementDao the score is never set in this branch; type 3 takes the joined
        // values, while types 4, 5 and 6 sum scores.
        if (elementDao != null) {
            var nilaiText: String? = null
            // 3: text, 4/5/6: numeric fields whose options carry a score
            if (elementDao.type == 3) {
                nilaiText = __value
            } else if (elementDao.type == 4 ||
                elementDao.type == 5 ||
                elementDao.type == 6
            ) {
                // Each selected part is matched against optionId, not option value, and the scores
                // of all matches are added. For example, ids 1 and 2 scoring 10 and 5 give "15";
                // an empty selection leaves the single part "", which matches nothing and gives
                // "0".
                val nn: MutableList<String> = mutableListOf()
                if (__value.contains(",", false)) {
                    nn.addAll(__value.split(","))
                } else {
                    nn.add(__value)
                }
                var nilai: BigDecimal = BigDecimal.valueOf(0)
                runBlocking {
                    nn.forEach { selectedValue: String ->
                        val optionFilter =
                            elementDao.options.filter { option -> "${option.optionId}" == selectedValue }
                        optionFilter.forEach { option ->
                            val optionNilai = option.nilai
                            nilai = nilai.add(optionNilai)
                        }
                    }
                }
                // Any other element type leaves nilaiText null, so the score is cleared for it.
                nilaiText = "$nilai"
            }
            resultDomain.nilai = nilaiText
        }
    } else {
        // Without options, a non-empty value gets a score for types 4 to 6 by the same optionId
        // sum, the raw value for type 3, and null for other types or an empty value.
        if (!_value.isNullOrEmpty()) {
            if (element.type == 4 ||
                element.type == 5 ||
                element.type == 6
            ) {
                val nn: MutableList<String> = mutableListOf()
                if (_value.contains(",", false)) {
                    nn.addAll(_value.split(","))
                } else {
                    nn.add(_value)
                }
                var nilai: BigDecimal = BigDecimal.valueOf(0)
                runBlocking {
                    nn.forEach { selectedValue: String ->
                        val optionFilter =
                            element.options.filter { option ->
                                "${option.optionId}" == selectedValue
                            }
                        optionFilter.forEach { option ->
                            val optionNilai = option.nilai
                            nilai = nilai.add(optionNilai)
                        }
                    }
                }
                resultDomain.nilai = "$nilai"
            } else if (element.type == 3) {
                resultDomain.nilai = _value
            } else {
                resultDomain.nilai = null
            }
        } else {
            resultDomain.nilai = null
        }
    }
    return resultDomain
}

/**
 * Maps a whole form: its elements go through ElementDomainMapper, are sorted with
 * ElementOrderComparator and are split by authorization, and the audit and node fields are copied
 * from the form record.
 */
fun FormBuilderDao.toFormDomain(): FormBuilderDomainDao {
    val forms = this
    val formBuilderDomain = FormBuilderDomainDao()
    formBuilderDomain.formId = forms.formId
    formBuilderDomain.name = forms.name
    formBuilderDomain.title = forms.title
    formBuilderDomain.description = forms.description
    formBuilderDomain.status = forms.status
    val elements = mutableListOf<ElementDomainDao>()
    // sorting is set inside runBlocking after mapping, and runBlocking returns only after its
    // block finishes, so the sort runs whenever mapping completes without an exception.
    var sorting = false
    val converted = ArrayList<ElementDomainDao>()
    runBlocking {
        converted.addAll(forms.elements.toElementDomainDao(forms))
        sorting = true
    }
    val sort =
        if (sorting) {
            // sortedWith keeps equal elements in their mapped order and returns a new list,
            // leaving converted untouched.
            converted.sortedWith(ElementOrderComparator())
        } else {
            converted
        }
    elements.addAll(sort)

    formBuilderDomain.elements =
        ArrayList(elements.filter { e: ElementDomainDao -> e.elementAuthorization.isEmpty() })
    formBuilderDomain.officerElements =
        ArrayList(elements.filter { e: ElementDomainDao -> e.elementAuthorization.isNotEmpty() })
    formBuilderDomain.createdBy = forms.createdBy
    formBuilderDomain.createdAt = forms.createdAt
    formBuilderDomain.updatedBy = forms.updatedBy
    formBuilderDomain.updatedAt = forms.updatedAt
    formBuilderDomain.nodeEditableElementIds = forms.nodeEditableElementIds
    formBuilderDomain.nodeUnauthElementAction = forms.nodeUnauthElementAction
    return formBuilderDomain
}

/**
 * Appends one "question : label" line for a result to summary and returns the new text. The
 * result's own type is used unless it is 0 and an element is given, in which case the element type
 * applies. For example, a null summary with question "Q1" and value "abc" gives "Q1 : abc", and a
 * later empty answer adds "\nQ2 : -".
 */
fun buildResultSummary(
    element: ElementDomainDao?,
    resultDomain: ElementResultDomainDao,
    summary: String?,
): String? {
    var _summary: String? = summary
    var elementType =
        resultDomain.type
    if (element != null && resultDomain.type == 0) {
        elementType = element.type
    }
    val _question = resultDomain.question
    val _value = resultDomain.rawValue
    // 16: file, 10/9: map and location, 15: link
    if (elementType == 16) {
        // An empty showEmptyDescriptionKey preference shows every answer, with "-" for empty ones;
        // once the preference holds any text, empty answers add no line.
        if (TextUtils.isEmpty(PrefsUtil.getDefaultPreference(TicketApi.showEmptyDescriptionKey)) ||
            !_value.isNullOrEmpty()
        ) {
            val _name =
                if (!_value.isNullOrEmpty()) {
                    // A file whose attachment JSON carries a null FilePath shows "-" instead of
                    // the file label.
                    if (_value.contains("\"FilePath\":null", false)) {
                        "-"
                    } else {
                        ValdevelApp.application!!
                            .getString(
                                StringRes.contains_file,
                            )
                    }
                } else {
                    "-"
                }
            if (_summary.isNullOrEmpty()) {
                _summary = "$_question : $_name"
            } else {
                _summary += "\n$_question : $_name"
            }
        }
    } else if (elementType == 10 ||
        elementType == 9 ||
        _value?.contains("\"lat\"", false) == true
    ) {
        // Besides types 10 and 9, any value whose text holds a "lat" key is shown as a location
        // label instead of the raw text.
        if (TextUtils.isEmpty(PrefsUtil.getDefaultPreference(TicketApi.showEmptyDescriptionKey)) ||
            !_value.isNullOrEmpty()
        ) {
            val _name =
                if (!_value.isNullOrEmpty()) {
                    ValdevelApp.application!!
                        .getString(
                            StringRes.contains_location,
                        )
                } else {
                    "-"
                }
            if (_summary.isNullOrEmpty()) {
                _summary = "$_question : $_name"
            } else {
                _summary += "\n$_question : $_name"
            }
        }
    } else if (elementType == 15 ||
        "$_value".lowercase().contains(
            "https://",
            false,
        ) || "$_value".lowercase().contains("http://", false)
    ) {
        if (TextUtils.isEmpty(PrefsUtil.getDefaultPreference(TicketApi.showEmptyDescriptionKey)) ||
            !_value.isNullOrEmpty()
        ) {
            val _name =
                if (!_value.isNullOrEmpty()) {
                    ValdevelApp.application!!
                        .getString(
                            StringRes.available,
                        )
                } else {
                    "-"
                }
            if (_summary.isNullOrEmpty()) {
                _summary = "$_question : $_name"
            } else {
                _summary += "\n$_question : $_name"
            }
        }
    } else {
        if (TextUtils.isEmpty(PrefsUtil.getDefaultPreference(TicketApi.showEmptyDescriptionKey)) ||
            !_value.isNullOrEmpty()
        ) {
            val _name = if (_value.isNullOrEmpty()) "-" else _value
            if (_summary.isNullOrEmpty()) {
                _summary = "$_question : $_name"
                // Only the first line of a summary gets formatted text for sub types 8 and 7; a
                // later line of the same kind shows the raw value.
                if (element != null) {
                    if (element.type == 3 &&
                        (element.subType == 8 || element.subType == 7)
                    ) {
                        _summary =
                            "$_question : ${
                                ElementDefaultValues.formatValue(
                                    element,
                                    _name,
                                    false,
                                )
                            }"
                    }
                }
            } else {
                _summary += "\n$_question : $_name"
            }
        }
    }
    return _summary
}

/**
 * Resolves a stored file reference onto fileAttachment in place. A value with a semicolon becomes
 * a URL on the API host, and a value already on that host is kept. A bare file name points to a
 * local copy when one exists. Any exception is swallowed, leaving whatever was set before it.
 */
fun fillAttachmentPath(
    value: String,
    elementResultId: Int,
    fileAttachment: AttachmentDomainDao,
) {
    try {
        if (value.contains(";", false)) {
            // The text after the last semicolon loses one leading slash: "x;/files/a.pdf" gives
            // "files/a.pdf". A value ending in ";" leaves an empty part, and first() then throws
            // into the catch, so the attachment stays unchanged.
            val file =
                value.split(";").last().let {
                    if (it.first() == '/') {
                        it.substring(startIndex = 1)
                    } else {
                        it
                    }
                }
            fileAttachment.attachmentId = elementResultId
            val urlTarget =
                PrefsUtil.getPreference(
                    "URL_TARGET_FENDADOR_API",
                )
                    .ifEmpty {
                        // A stored URL_TARGET_FENDADOR_API preference overrides the host chosen for
                        // the build environment.
                        when (CLOUD_ENVIRONMENT) {
                            "demo" -> "https://demo.api.portal.example/"
                            "dev" -> "https://testapi.portal.example/"
                            else -> "https://api.portal.example/"
                        }
                    }
            fileAttachment.filePath = "$urlTarget$file"
            // sendStatus 1 is set for remote references only; the local-file path below leaves it
            // as it was.
            fileAttachment.sendStatus = 1
        } else {
            val urlTarget =
                PrefsUtil.getPreference(
                    "URL_TARGET_FENDADOR_API",
                )
                    .ifEmpty {
                        when (CLOUD_ENVIRONMENT) {
                            "demo" -> "https://demo.api.portal.example/"
                            "dev" -> "https://testapi.portal.example/"
                            else -> "https://api.portal.example/"
                        }
                    }
            // A value that already contains the configured host is treated as a remote URL and
            // stored unchanged.
            if (value.contains(urlTarget, false)) {
                fileAttachment.attachmentId = elementResultId
                fileAttachment.filePath = value
                fileAttachment.sendStatus = 1
            } else {
                // Any other value is stored as is first, so filePath keeps it when no local file
                // is found.
                fileAttachment.filePath = value
                if (!value.contains("/", false) &&
                    value.contains(".", false) &&
                    !value.contains(";", false)
                ) {
                    fileAttachment.attachmentId = elementResultId
                    // Images are looked for in the app's external "FENDADOR" files directory and
                    // other files in the documents cache directory; filePath switches to the local
                    // path only if that file exists.
                    if (FileUtils.isImageFile(value)) {
                        val filesDir =
                            ValdevelApp.application?.getExternalFilesDir("FENDADOR")
                        if (filesDir != null) {
                            "${filesDir.absolutePath}/$value".let {
                                if (File(it).exists()) {
                                    fileAttachment.filePath = it
                                }
                            }
                        }
                    } else {
                        "${
                            FileUtils.getDocumentsCacheDir(
                                ValdevelApp.application ?: return,
                            ).absolutePath
                        }/$value".let {
                            if (File(it).exists()) {
                                fileAttachment.filePath = it
                            }
                        }
                    }
                }
            }
        }
    } catch (_: Exception) {
    }
}

/** Maps the form's elements (their groups included) in order; see [ElementDomainMapper]. */
fun ArrayList<ElementDao>.toElementDomainDao(form: FormBuilderDao): ArrayList<ElementDomainDao> {
    val mapped = ArrayList<ElementDomainDao>()
    // The mapper writes into the list passed to it, so the list is complete only after map()
    // returns.
    ElementDomainMapper(this, false, form, mapped).map()
    return mapped
}

/** Maps a group's elements with the group's authorizations; see [ElementDomainMapper2]. */
fun ArrayList<ElementDao>.toElementDomainDao(authorizations: ArrayList<ElementAuthorizationDao>): ArrayList<ElementDomainDao> {
    val mapped = ArrayList<ElementDomainDao>()
    ElementDomainMapper2(this, authorizations, mapped).map()
    return mapped
}

/** Orders elements by their sort order, then by their order number. */
class ElementOrderComparator : Comparator<ElementDomainDao> {
    /**
     * sortOrder decides first and orderId only breaks ties: (1, 5) comes before (2, 1), and (1, 3)
     * before (1, 5).
     */
    override fun compare(a: ElementDomainDao, b: ElementDomainDao): Int =
        compareValuesBy(a, b, { it.sortOrder }, { it.orderId })
}
