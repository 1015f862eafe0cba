/*
 * Turns a list of form elements into ElementResultDomainDao entries appended to a caller-owned
 * list, reading values through a FormResultReader. For each element, execute first decides from
 * the reader's mode, the form status and element accessibility whether the element is skipped.
 * Skipped elements may still add stored or blank entries. Elements with status 1 are then read by
 * type, either live from the reader or, in preview, partly from the stored result. The shared
 * skipped flag is only ever set to true here, when a reader call returns false, so the caller must
 * reset it between runs.
 */
package app.formbuilder.ui

import com.valdevel.domain_form_builder.data.ElementDomainDao
import com.valdevel.domain_form_builder.data.ElementResultDomainDao
import com.valdevel.domain_form_builder.data.ResultDomainDao
import kotlin.jvm.internal.Ref
import formbuilder.ElementDefaultValues

/**
 * Collects the results of the given elements into [results].
 */
class CollectResultsSuspend(
    private val elements: ArrayList<ElementDomainDao>,
    private val state: FormResultReader,
    private val results: ArrayList<ElementResultDomainDao>,
    private val useElementId: Boolean,
    private val previewMode: Boolean,
    private val officerMode: Boolean,
    private val skipped: Ref.BooleanRef
) {

    suspend fun execute() {
        for (elementDomainDao in elements) {
            // Holds whatever the reader returned: a ResultDomainDao, a list of results, false, or
            // null when nothing was read; any other value falls through without adding an entry.
            var collectedResult: Any? = null
            // Set when the element is left out of live reading; such an element gets at most the
            // hidden-value entry and the invisible-data entry, then the loop moves on.
            var skipped2 = false
            // In mode constantOne, as in the final else branch, an element the form makes
            // inaccessible is skipped whatever the form status is.
            if (state.mode == FormWidgetUtils.constantOne) {
                if (!FormWidgetUtils.isElementAccessible(
                        elementDomainDao,
                        state.formBuilder
                    )
                ) {
                    // With includeHidden, an inaccessible element still reports its stored raw
                    // value, value and a score calculated from the stored value, instead of a live
                    // reading.
                    if (state.includeHidden) {
                        // The first id is the stored result's elementId or 0; the second prefers
                        // that stored id only when useElementId is set, so stored id 42 with
                        // element id 7 gives 42, while no stored result or useElementId false
                        // gives 7.
                        val elementResultDomainDao = ElementResultDomainDao(
                            elementDomainDao.elementResult?.elementId ?: 0,
                            (if (useElementId) elementDomainDao.elementResult?.elementId else null) ?: elementDomainDao.elementId,
                            elementDomainDao.label,
                            elementDomainDao.elementResult?.rawValue,
                            elementDomainDao.elementResult?.value,
                            elementDomainDao.presence,
                            elementDomainDao.type,
                            nilai = ResultCalculator.calculate(
                                elementDomainDao,
                                elementDomainDao.elementResult?.value
                            )
                        )
                        results.add(elementResultDomainDao)
                    }
                    skipped2 = true
                }
            } else if (state.mode == 0 || state.mode == FormWidgetUtils.constantThree) {
                // In mode 0 or constantThree accessibility is not checked: every element is
                // skipped when the form status is 0 and read otherwise.
                if (state.formBuilder.status == 0) {
                    skipped2 = true
                }
            } else if (elementDomainDao.elementAuthorization.size == 0) {
                // Outside those modes, an element with no authorization entries is handled the
                // same way, so only a form status of 0 skips it.
                if (state.formBuilder.status == 0) {
                    skipped2 = true
                }
            } else {
                // An element that has authorizations goes through the same accessibility check as
                // in mode constantOne.
                if (!FormWidgetUtils.isElementAccessible(elementDomainDao, state.formBuilder)) {
                    if (state.includeHidden) {
                        val elementResultDomainDao = ElementResultDomainDao(
                            elementDomainDao.elementResult?.elementId ?: 0,
                            (if (useElementId) elementDomainDao.elementResult?.elementId else null) ?: elementDomainDao.elementId,
                            elementDomainDao.label,
                            elementDomainDao.elementResult?.rawValue,
                            elementDomainDao.elementResult?.value,
                            elementDomainDao.presence,
                            elementDomainDao.type,
                            nilai = ResultCalculator.calculate(
                                elementDomainDao,
                                elementDomainDao.elementResult?.value
                            )
                        )
                        results.add(elementResultDomainDao)
                    }
                    skipped2 = true
                }
            }
            if (skipped2) {
                // With sendInvisibleData, each skipped element adds a placeholder with empty raw
                // value and value and no score; when includeHidden also applied, this comes after
                // the stored-value entry for the same element.
                if (state.formBuilder.sendInvisibleData) {
                    results.add(
                        ElementResultDomainDao(
                            elementDomainDao.elementResult?.elementId ?: 0,
                            (if (useElementId) elementDomainDao.elementResult?.elementId else null) ?: elementDomainDao.elementId,
                            elementDomainDao.label,
                            "",
                            "",
                            elementDomainDao.presence,
                            elementDomainDao.type,
                            nilai = null
                        )
                    )
                }
                // Keeps a skipped element from also being read live below.
                continue
            }
            // Only elements with status 1 are read; any other status leaves collectedResult null,
            // which leads to the null-value entry at the end unless presence is 1.
            if (elementDomainDao.status == 1) {
                if (previewMode) {
                    // Falls back to the stored result for elements that are not collected in preview
                    var useStoredResult = false
                    if (elementDomainDao.type == 16) {
                        // A null attachment also differs from 0 here, so it takes the stored
                        // result rather than a live read.
                        if (elementDomainDao.attachmentDomainDao?.sendStatus != 0) {
                            useStoredResult = true
                        } else {
                            collectedResult =
                                state.collectAttachmentResult(elementDomainDao, officerMode)
                        }
                    } else if (elementDomainDao.type == 11 && !ElementDefaultValues.isSkippedSubType(
                            elementDomainDao.type,
                            elementDomainDao.subType
                        )
                    ) {
                        // Type 11 is read live only when isSkippedSubType is false for its
                        // sub-type; otherwise it reaches the else branch and uses the stored
                        // result.
                        collectedResult = state.collectRecyclerResults(
                            elementDomainDao,
                            officerMode
                        )
                    } else if (elementDomainDao.type == 13) {
                        collectedResult = state.collectRecyclerResults(
                            elementDomainDao,
                            officerMode
                        )
                    } else if (elementDomainDao.type == 14) {
                        collectedResult = state.collectRecyclerResults(
                            elementDomainDao,
                            officerMode
                        )
                    } else {
                        useStoredResult = true
                    }
                    if (useStoredResult) {
                        val elementResult: ElementResultDomainDao? =
                            elementDomainDao.elementResult
                        // Without a stored result collectedResult stays null, so the element is
                        // handled like one that returned nothing.
                        if (elementResult != null) {
                            collectedResult = ResultDomainDao(
                                elementResult.rawValue,
                                elementResult.value
                            )
                        }
                    }
                } else if (elementDomainDao.type == 1) {
                    // Outside preview each type maps to one reader call: types 1, 2, 3, 7 and 8
                    // share the text reader, 6 and 19 the spinner reader, and 11, 13 and 14 the
                    // recycler reader.
                    collectedResult = state.collectTextResult(elementDomainDao, officerMode)
                } else if (elementDomainDao.type == 2) {
                    collectedResult = state.collectTextResult(elementDomainDao, officerMode)
                } else if (elementDomainDao.type == 3) {
                    collectedResult = state.collectTextResult(elementDomainDao, officerMode)
                } else if (elementDomainDao.type == 7) {
                    collectedResult = state.collectTextResult(elementDomainDao, officerMode)
                } else if (elementDomainDao.type == 8) {
                    collectedResult = state.collectTextResult(elementDomainDao, officerMode)
                } else if (elementDomainDao.type == 4) {
                    collectedResult = state.collectRadioResult(elementDomainDao, officerMode)
                } else if (elementDomainDao.type == 18) {
                    collectedResult = state.collectTextViewResult(elementDomainDao)
                } else if (elementDomainDao.type == 5) {
                    collectedResult = state.collectCheckboxResult(elementDomainDao, officerMode)
                } else if (elementDomainDao.type == 6 || elementDomainDao.type == 19) {
                    collectedResult = state.collectSpinnerResult(elementDomainDao, officerMode)
                } else if (elementDomainDao.type == 9) {
                    collectedResult = state.collectLocationResult(elementDomainDao)
                } else if (elementDomainDao.type == 10) {
                    collectedResult = state.collectStoredLocation(elementDomainDao)
                } else if (elementDomainDao.type == 11 && !ElementDefaultValues.isSkippedSubType(
                        elementDomainDao.type,
                        elementDomainDao.subType
                    )
                ) {
                    // A type 11 element whose sub-type isSkippedSubType accepts matches no branch
                    // here, like any unlisted type, and gets no reading.
                    collectedResult = state.collectRecyclerResults(
                        elementDomainDao,
                        officerMode
                    )
                } else if (elementDomainDao.type == 12) {
                    collectedResult = state.collectGroupResults(elementDomainDao, officerMode)
                } else if (elementDomainDao.type == 13) {
                    collectedResult = state.collectRecyclerResults(
                        elementDomainDao,
                        officerMode
                    )
                } else if (elementDomainDao.type == 14) {
                    collectedResult = state.collectRecyclerResults(
                        elementDomainDao,
                        officerMode
                    )
                } else if (elementDomainDao.type == 15) {
                    collectedResult = state.getDefaultResult(
                        elementDomainDao
                    )
                } else if (elementDomainDao.type == 16) {
                    collectedResult = state.collectAttachmentResult(
                        elementDomainDao,
                        officerMode
                    )
                } else if (elementDomainDao.type == 17) {
                    collectedResult = state.collectLabelResult(elementDomainDao, officerMode)
                }
            }
            if (collectedResult != null) {
                if (collectedResult == false) {
                    // A false return adds nothing for this element and raises the shared flag,
                    // which this class never clears.
                    skipped.element = true
                } else if (collectedResult is ResultDomainDao) {
                    // A single result is stored with its value turned into a string, so 5 becomes
                    // "5", and the score is calculated from that same string; a null value stays
                    // null and is passed to the calculator as null.
                    results.add(
                        ElementResultDomainDao(
                            elementDomainDao.elementResult?.elementId ?: 0,
                            (if (useElementId) elementDomainDao.elementResult?.elementId else null) ?: elementDomainDao.elementId,
                            elementDomainDao.label,
                            (collectedResult as ResultDomainDao).rawValue,
                            (collectedResult as ResultDomainDao).value?.let { "" + it },
                            elementDomainDao.presence,
                            elementDomainDao.type,
                            nilai = ResultCalculator.calculate(
                                elementDomainDao,
                                (collectedResult as ResultDomainDao).value?.let { "" + it }
                            )
                        )
                    )
                } else if (collectedResult is ArrayList<*>) {
                    // A list result is appended as it is, keeping its order; the cast does not
                    // check the item types.
                    results.addAll(
                        collectedResult as ArrayList<ElementResultDomainDao>
                    )
                }
            } else if (elementDomainDao.presence != 1) {
                // When nothing was read and presence is not 1, the element is still recorded with
                // null raw value, value and score; with presence 1 it is left out.
                results.add(
                    ElementResultDomainDao(
                        elementDomainDao.elementResult?.elementId ?: 0,
                        (if (useElementId) elementDomainDao.elementResult?.elementId else null) ?: elementDomainDao.elementId,
                        elementDomainDao.label,
                        null,
                        null,
                        elementDomainDao.presence,
                        elementDomainDao.type,
                        nilai = null
                    )
                )
            }
        }
    }
}
