/*
 * Handles an option selection. Unless the group has exactly one option, it works out the selected
 * integer, records it with the group in the view model, and schedules a debounced re-render.
 */
package app.groupform

import app.formbuilder.ui.ElementViewUtil
import app.formbuilder.ui.ResultCalculator
import com.valdevel.domain_form_builder.data.ElementDomainDao
import com.valdevel.feature_garrodor.ui.group.GroupFormFragment

class OptionSelectCallback(
    private val fragment: GroupFormFragment
) : (Any?, Any?) -> Unit {

    override fun invoke(a: Any?, b: Any?) {
        val element = a as ElementDomainDao?
        val group = b as ElementDomainDao
        if (group.options.size != 1) {
            // An option value may carry its id before the first ';'
            val selectedValue = element?.let { ResultCalculator.findSelectedOption(fragment.binding.formContainer, it)?.value }
                ?.let { value ->
                    if (value.contains(";", false)) value.split(";").get(0).toInt() else null
                }
                ?: element?.let { ElementViewUtil.getSelectedIntegerValue(it) }

            fragment.externalDataViewModel.addSelectedElement(selectedValue, group)
            fragment.postRenderHandler.let { handler ->
                val task = GroupFormTask(fragment, 0)
                // The pending task is removed before posting, so only the last selection within
                // 300 ms runs GroupFormTask with mode 0.
                fragment.postRenderRunnable?.let { handler.removeCallbacks(it) }
                fragment.postRenderRunnable = task
                handler.postDelayed(task, 300)
            }
        }
    }
}
