/*
 * Walks every form result in the response and sends each one that has an attached form through
 * FormBuilderResultMapper into the shared list.
 */
package app.formbuilder.mapper

import co.id.valdevel.data_garrodor.networking.response.PrivaRaResponse
import com.valdevel.domain_form_builder.data.FormBuilderDomainDao
import coroutine.CoroutineLauncher

class PrivaRaMapper(
    private val response: PrivaRaResponse,
    private val results:ArrayList<FormBuilderDomainDao>
) {
    fun map() {
        // The non-null assertion throws if the response has no data.
        response.data!!.formResults.forEach{
            it.form?.let{f->
                CoroutineLauncher.runBlocking {
                    FormBuilderResultMapper(formBuilder = f, formResult = it, results = results).map()
                }

            }

        }
    }
}
