package app.formbuilder.ui

import com.valdevel.domain_form_builder.data.ElementDomainDao

/** Empty callbacks: kind 0 takes an element and its form, kind 1 takes two elements. */
class ElementCallback(private val kind: Int)
    : Function2<ElementDomainDao, Any, Unit> {
    /**
     * Shared singletons; invoke ignores its arguments, so the two instances behave identically.
     */
    companion object {
        @JvmField val formListener = ElementCallback(0)
        @JvmField val elementListener = ElementCallback(1)
    }
    override fun invoke(p1: ElementDomainDao, p2: Any) = Unit
}
