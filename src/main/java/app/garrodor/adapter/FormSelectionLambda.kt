/*
 * Handles the choice of an element with an optional extra form, always acting on the form given at
 * construction. Index 0 opens the detail screen for that form, and every other index opens a group
 * form from the create-request screen. The target is cast to the type its branch expects, so a
 * mismatched target throws ClassCastException.
 */
package app.garrodor.adapter

import com.valdevel.domain_form_builder.data.ElementDomainDao
import com.valdevel.domain_form_builder.data.FormBuilderDomainDao
import com.valdevel.feature_garrodor.ui.create.form.CreateMyRequestFragment
import com.valdevel.feature_garrodor.ui.privaRa.PrivaRaFragment
import app.formbuilder.ui.FormWidgetUtils
import app.groupform.GroupDetailLauncher
import app.privara.ui.PrivaRaDetailNavigator

internal class FormSelectionLambda(private val target: Any, private val form: FormBuilderDomainDao, val index: Int) :
    Function2<ElementDomainDao, FormBuilderDomainDao?, Unit> {
    private fun invoke2(
        appCompatEditText: ElementDomainDao, dormulirAdditional: FormBuilderDomainDao?
    ) {
        when (index) {
            0 -> {
                // The target must be a PrivaRaAdapter whose listener is a PrivaRaFragment;
                // the element argument is unused here.
                PrivaRaDetailNavigator.navigateToDetail(
                    (target as DataSourceListAdapter).callback as PrivaRaFragment, null,
                    form
                )
            }

            else -> {
                val myRequestFragment = target as CreateMyRequestFragment
                // A null extra form makes this branch do nothing; otherwise the group form gets
                // the element, both forms, the minus-one constant and 0.
                if (dormulirAdditional != null) {
                    GroupDetailLauncher.openGroupForm(
                        myRequestFragment,
                        form,
                        appCompatEditText,
                        dormulirAdditional,
                        FormWidgetUtils.constantMinusOne,
                        0
                    )
                }
            }
        }
    }

    override fun invoke(p1: ElementDomainDao, p2: FormBuilderDomainDao?) {
        return invoke2(p1, p2)
    }
}
