/*
 * Routes the form from a two-argument callback to renderer.onAttach for either kind value, and
 * ignores the Int argument.
 */
package app.formbuilder.ui

import com.valdevel.domain_form_builder.data.FormBuilderDomainDao

class FormBuilderCallback(
    private val renderer: FormElementRenderer,
    private val kind: Int
) : Function2<Int, FormBuilderDomainDao, Unit> {
    override fun invoke(p1: Int, p2: FormBuilderDomainDao) {
        when (kind) {
            0 -> {
                renderer.onAttach(p2)
            }
            else -> {
                renderer.onAttach(p2)
            }
        }
    }
}
