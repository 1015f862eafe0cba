/*
 * Gathers the form's elements in the set the controller's mode selects, sorts them, and passes
 * them to CollectResultsSuspend inside a launched coroutine. With them go the caller's result
 * list, the three display flags and the shared validity holder. load itself writes nothing to
 * resultList or allValid; it only hands them on.
 */
package app.formbuilder.ui

import com.valdevel.domain_form_builder.data.ElementDomainDao
import com.valdevel.domain_form_builder.data.ElementResultDomainDao
import kotlin.jvm.internal.Ref
import coroutine.CoroutineLauncher
import collections.ListUtils

class ElementsLoader(val controller: FormResultReader,val resultList: ArrayList<ElementResultDomainDao>,val showTitles: Boolean,val showDescriptions: Boolean,val showValues: Boolean,val allValid: Ref.BooleanRef) {

    fun load() {
        val elements = ArrayList<ElementDomainDao>()
        val formDao = controller.formBuilder

        // Mode constantOne takes only officer elements, and mode 0 or constantThree takes only
        // regular elements. Any other mode takes regular elements followed by officer elements.
        if (controller.mode == FormWidgetUtils.constantOne) {
            elements.addAll(formDao.officerElements)
        } else if (controller.mode == 0 || controller.mode == FormWidgetUtils.constantThree) {
            elements.addAll(formDao.elements)
        } else {
            elements.addAll(formDao.elements)
            elements.addAll(formDao.officerElements)
        }

        // Sorting comes after the merge, so in the mixed mode both lists are ordered together by
        // SortOrderComparator rather than kept as two blocks.
        ListUtils.sort(SortOrderComparator(), elements)
        CoroutineLauncher.launch {
            CollectResultsSuspend(
                elements,
                controller,
                resultList,
                showTitles,
                showDescriptions,
                showValues,
                allValid
            ).execute()
        }
    }
}
