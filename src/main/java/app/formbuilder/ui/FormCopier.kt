/*
 * Builds one new FormBuilderDomainDao per source form and appends it to copies in source order.
 * Each copy gets the form's header fields, its regular and officer elements, and its audit and
 * send fields. Element copies are made with FormElementRenderer.copyElement, then their value, raw
 * value and attachment file path are set to null. Each copy therefore keeps the source's structure
 * but starts with no answers.
 */
package app.formbuilder.ui

import com.valdevel.domain_form_builder.data.ElementDomainDao
import com.valdevel.domain_form_builder.data.FormBuilderDomainDao
import coroutine.CoroutineLauncher

class FormCopier(val sourceForms: ArrayList<FormBuilderDomainDao>, val copies: ArrayList<FormBuilderDomainDao>) {

    fun copyForms() {
        for (form in sourceForms) {
            // Fields are assigned one by one, so any FormBuilderDomainDao field not set here keeps
            // its constructor default on the copy.
            val copy = FormBuilderDomainDao()
            copy.formId = form.formId
            copy.formResultId = form.formResultId
            copy.name = form.name
            copy.title = form.title
            copy.description = form.description
            copy.status = form.status
            val copyElements = ArrayList<ElementDomainDao>()
            // AddAllElementsSuspend is given the source form and the empty list it is to fill.
            CoroutineLauncher.launch { AddAllElementsSuspend(form, copyElements).execute() }
            // Each element is replaced by a deep copy, so the entered values and attached files
            // below are cleared on the copies and the source form's elements keep theirs.
            for (i in copyElements.indices) copyElements[i] = FormElementRenderer.copyElement(copyElements[i])
            val elements = ArrayList(copyElements)
            for (element in copyElements) {
                element.elementResult?.value = null
                element.elementResult?.rawValue = null
                element.attachmentDomainDao?.filePath = null
                elements.add(element)
            }
            // copy.elements gets its own ArrayList, so later adds or removes on copyElements do
            // not change the copy's list, though the element objects themselves are shared.
            copy.elements = ArrayList(copyElements)
            val copyOfficerElements = ArrayList<ElementDomainDao>()
            CoroutineLauncher.launch {
                for (el in form.officerElements) {
                    copyOfficerElements.add(FormElementRenderer.copyElement(el))
                }
            }
            // Officer elements are copied and cleared the same way, leaving the source form's
            // officer elements as they were.
            val officerElements = ArrayList(copyOfficerElements)
            for (element in copyOfficerElements) {
                element.elementResult?.value = null
                element.elementResult?.rawValue = null
                element.attachmentDomainDao?.filePath = null
                officerElements.add(element)
            }
            copy.officerElements = ArrayList(copyOfficerElements)
            // The responsibility flag, creator, timestamps and send status are carried over
            // unchanged, so a copy keeps the source form's audit trail.
            copy.isMyResponsibility = form.isMyResponsibility
            copy.createdBy = form.createdBy
            copy.createdAt = form.createdAt
            copy.updatedBy = form.updatedBy
            copy.updatedAt = form.updatedAt
            copy.sendStatus = form.sendStatus
            copies.add(copy)
        }
    }
}
