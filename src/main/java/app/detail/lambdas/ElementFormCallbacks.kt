/*
 * Two-argument callbacks that cast their arguments according to kind and return Unit. Kinds 0, 1,
 * 3, 5 and 7 treat the second argument as a FormBuilderDomainDao, and every other kind treats it
 * as an ElementDomainDao. Null arguments pass these nullable casts, but a non-null argument of
 * another type throws ClassCastException.
 */
package app.detail.lambdas

import com.valdevel.domain_form_builder.data.ElementDomainDao
import com.valdevel.domain_form_builder.data.FormBuilderDomainDao

class ElementFormCallbacks(
    val kind: Int,
) : Function2<Any?, Any?, Unit> {
    override fun invoke(arg1: Any?, arg2: Any?) {
        when (kind) {
            0 -> {
                val element = arg1 as ElementDomainDao?
                val form = arg2 as FormBuilderDomainDao?
            }
            1 -> {
                val element = arg1 as ElementDomainDao?
                val form = arg2 as FormBuilderDomainDao?
            }
            3 -> {
                val element = arg1 as ElementDomainDao?
                val form = arg2 as FormBuilderDomainDao?
            }
            5 -> {
                val element = arg1 as ElementDomainDao?
                val form = arg2 as FormBuilderDomainDao?
            }
            7 -> {
                val element = arg1 as ElementDomainDao?
                val form = arg2 as FormBuilderDomainDao?
            }
            else -> {
                val element = arg1 as ElementDomainDao?
                val other = arg2 as ElementDomainDao?
            }
        }
    }

    /**
     * Nine shared instances for kinds 0 to 8; emptyThird, emptyFifth, emptySeventh and emptyNinth
     * have kinds 2, 4, 6 and 8, so they reach the else branch.
     */
    companion object {
        @JvmField val emptyFirst = ElementFormCallbacks(0)
        @JvmField val emptySecond = ElementFormCallbacks(1)
        @JvmField val emptyThird = ElementFormCallbacks(2)
        @JvmField val emptyFourth = ElementFormCallbacks(3)
        @JvmField val emptyFifth = ElementFormCallbacks(4)
        @JvmField val emptySixth = ElementFormCallbacks(5)
        @JvmField val emptySeventh = ElementFormCallbacks(6)
        @JvmField val emptyEighth = ElementFormCallbacks(7)
        @JvmField val emptyNinth = ElementFormCallbacks(8)
    }
}
