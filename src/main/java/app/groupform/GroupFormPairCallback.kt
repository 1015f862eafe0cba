/*
 * Acts as a two-argument callback taking an element and a group dao. Mode 0 opens the PrivaRa
 * detail screen and requires a non-null group. Any other mode opens the group form with the
 * fragment's viewer dao as parent and constantMinusOne as form mode, and does nothing for a null
 * group.
 */
package app.groupform

import app.formbuilder.ui.FormWidgetUtils
import app.privara.ui.PrivaRaDetailNavigator
import com.valdevel.domain_form_builder.data.ElementDomainDao
import com.valdevel.domain_form_builder.data.FormBuilderDomainDao
import com.valdevel.feature_garrodor.ui.group.GroupFormFragment

class GroupFormPairCallback(
    private val fragment: GroupFormFragment,
    private val mode: Int
) : (Any?, Any?) -> Unit {

    override fun invoke(a: Any?, b: Any?) {
        val element = a as ElementDomainDao?
        val group = b as FormBuilderDomainDao?
        when (mode) {
            0 -> PrivaRaDetailNavigator.navigateToDetail(fragment, element, group!!)
            else -> {
                if (group != null) {
                    GroupDetailLauncher.openGroupForm(
                        fragment,
                        fragment.viewerDao,
                        element,
                        group,
                        FormWidgetUtils.constantMinusOne,
                        fragment.passId
                    )
                }
            }
        }
    }
}
