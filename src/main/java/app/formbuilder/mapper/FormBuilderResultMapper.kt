/*
 * Converts one form definition and its stored result into a domain form and appends it to a list
 * the caller owns. The form is tagged with the result id and with the whole result serialized as
 * JSON.
 */
package app.formbuilder.mapper

import co.id.valdevel.data_garrodor.networking.response.FormBuilderAttachmentResponse
import com.valdevel.core.ValdevelApp
import com.valdevel.data_form_builder.data.FormBuilderDao
import com.valdevel.data_form_builder.data.FormBuilderResultDao
import com.valdevel.domain_form_builder.data.FormBuilderDomainDao

class FormBuilderResultMapper(
    private val formBuilder: FormBuilderDao,
    private val formResult: FormBuilderResultDao,
    private val results:ArrayList<FormBuilderDomainDao>
) {
    fun map(): Boolean {
        val form = with(FormBuilderAttachmentResponse) { formBuilder.toFormDomain() }
        form.formResultId = formResult.formResultId
        form.formResultOriginalData = ValdevelApp.gson.toJson(formResult)
        try {
            // Only elements that hold a result contribute their value, so two answered elements
            // out of five give a two-item JSON array.
            val elementResults = form.elements.filter {
                it.elementResult != null
            }.map {
                it.elementResult?.value
            }
            form.elementDescription = ValdevelApp.gson.toJson(elementResults)
        }catch (e:Exception){
            // the description is left unset when it cannot be built
        }

        // ArrayList.add always returns true, so this return value says nothing about whether the
        // mapping worked.
        return results.add(form)
    }
}
