/*
 * Provides callbacks that ignore their value apart from casting it: index 0 expects a
 * FormBuilderDomainDao, and every other index expects an ElementDomainDao.
 */
package app.detail.lambdas

import com.valdevel.domain_form_builder.data.ElementDomainDao
import com.valdevel.domain_form_builder.data.FormBuilderDomainDao

class NoOpElementCallback(private val index: Int) : (Any?) -> Unit {
    /**
     * Thirteen shared instances cover indexes 0 through 12; an instance built with any other index
     * takes the else branch, which behaves the same as indexes 1 to 12.
     */
    companion object {
        val callback0: NoOpElementCallback = NoOpElementCallback(0)
        val callback1: NoOpElementCallback = NoOpElementCallback(1)
        val callback2: NoOpElementCallback = NoOpElementCallback(2)
        val callback3: NoOpElementCallback = NoOpElementCallback(3)
        val callback4: NoOpElementCallback = NoOpElementCallback(4)
        val callback5: NoOpElementCallback = NoOpElementCallback(5)
        val callback6: NoOpElementCallback = NoOpElementCallback(6)
        val callback7: NoOpElementCallback = NoOpElementCallback(7)
        val callback8: NoOpElementCallback = NoOpElementCallback(8)
        val callback9: NoOpElementCallback = NoOpElementCallback(9)
        val callback10: NoOpElementCallback = NoOpElementCallback(10)
        val callback11: NoOpElementCallback = NoOpElementCallback(11)
        val callback12: NoOpElementCallback = NoOpElementCallback(12)
    }

    override fun invoke(value: Any?) {
        // The cast result is discarded, so the only effect is an exception when the value is not
        // of the expected type. Because the target types are non-null, a null value also throws.
        when (index) {
            0 -> value as FormBuilderDomainDao
            1 -> value as ElementDomainDao
            2 -> value as ElementDomainDao
            3 -> value as ElementDomainDao
            4 -> value as ElementDomainDao
            5 -> value as ElementDomainDao
            6 -> value as ElementDomainDao
            7 -> value as ElementDomainDao
            8 -> value as ElementDomainDao
            9 -> value as ElementDomainDao
            10 -> value as ElementDomainDao
            11 -> value as ElementDomainDao
            else -> value as ElementDomainDao
        }
    }
}
