/*
 * Drops a form result from resultList, then rewrites elementResult's value and rawValue as the
 * JSON of the remaining list.
 */
package app.privara.ui

import com.valdevel.core.ValdevelApp
import com.valdevel.data_form_builder.data.FormBuilderResultDao
import com.valdevel.domain_form_builder.data.ElementResultDomainDao
import com.valdevel.domain_form_builder.data.FormBuilderDomainDao
import kotlinx.coroutines.CoroutineScope

class RemoveFormResultCoroutine(
    private val resultList: ArrayList<FormBuilderResultDao>,
    private val elementResult: ElementResultDomainDao,
    private val formResult: FormBuilderDomainDao
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // At most one entry is removed. When nothing matches, the JSON is still rewritten from the
        // unchanged list.
        val row = resultList.lastOrNull { it.formResultId == formResult.formResultId }
        row?.let { resultList.remove(it) }
        elementResult.value = ValdevelApp.gson.toJson(resultList)
        elementResult.rawValue = elementResult.value
    }
}
