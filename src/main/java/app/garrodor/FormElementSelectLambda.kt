package app.garrodor

import com.valdevel.domain_form_builder.data.ElementDomainDao
import com.valdevel.domain_form_builder.data.FormBuilderDomainDao
import com.valdevel.feature_garrodor.ui.create.form.CreateMyRequestFragment
import app.groupform.GroupDetailLauncher
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda

/**
 * Passes a tapped element to GroupDetailLauncher.openGroupForm, along with the captured form, the
 * callback's form and the position p1.
 */
class FormElementSelectLambda(private val fragment: CreateMyRequestFragment, private val dao: FormBuilderDomainDao) : Lambda<Unit>(3),
    Function3<Int, ElementDomainDao, FormBuilderDomainDao, Unit> {
    override fun invoke(p1: Int, p2 : ElementDomainDao, p3 : FormBuilderDomainDao) {
        GroupDetailLauncher.openGroupForm(
            fragment,
            dao,
            p2,
            p3,
            p1,
            0
        )
    }
}
