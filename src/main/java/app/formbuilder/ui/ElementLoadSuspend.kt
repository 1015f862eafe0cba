/*
 * Chooses which of the form's element lists go to the reader's collectResults by mode: officer
 * elements alone in mode constantOne, regular elements alone in modes 0 and constantThree, and
 * both lists in any other mode.
 */
package app.formbuilder.ui

import com.valdevel.domain_form_builder.data.ElementDomainDao

/**
 * Collects the results of the elements that belong to the current mode.
 */
class ElementLoadSuspend(private val state: FormResultReader) {
    suspend fun execute() {
        if (state.mode == FormWidgetUtils.constantOne) {
            state.formBuilder.officerElements?.let { oe ->
                state.collectResults(oe)
            }
        } else
            if (state.mode != 0 && state.mode != FormWidgetUtils.constantThree) {
                // Regular elements come first, then officer ones; a null list is just left out, so
                // collection still runs with whatever is present.
                val allList = ArrayList<ElementDomainDao>()
                state.formBuilder.elements?.let { ee ->
                    allList.addAll(ee)
                }
                state.formBuilder.officerElements?.let { oe ->
                    allList.addAll(oe)
                }
                state.collectResults(allList)
            } else {
                state.formBuilder.elements?.let { ee ->
                    state.collectResults(ee)
                }
            }
    }
}
