/*
 * Copies elementResult onto each form element from the fetched element with the same elementId,
 * returning one entry per form element: Unit when copied, null when unmatched.
 */
package app.externaldata

import com.valdevel.domain_form_builder.data.ElementDomainDao
import com.valdevel.domain_form_builder.data.FormBuilderDomainDao

class ElementResultMerger(
    private val dao: FormBuilderDomainDao,
    private val list: ArrayList<ElementDomainDao>
) {
    fun merge(): List<Unit?> {
        return dao.elements.map<ElementDomainDao, Unit?> {
            // If an id appears more than once, the last match wins.
            val first = list.lastOrNull { s -> s.elementId == it.elementId }
            if (first != null) {
                it.elementResult = first.elementResult
                Unit
            } else {
                null
            }
        }
    }
}
