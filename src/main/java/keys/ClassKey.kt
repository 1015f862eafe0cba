/*
 * A Koin qualifier built from a class. Equality and hash use only its full name, which is also
 * returned as value and shown by toString as q:'name'.
 */
package keys

import org.koin.core.qualifier.Qualifier as KoinQualifier
import org.koin.ext.getFullName
import kotlin.reflect.KClass

class ClassKey(val kotlinClass: KClass<*>) : KoinQualifier {
    val name: String = kotlinClass.getFullName()

    override fun toString(): String {
        return "q:'$name'"
    }

    override val value: String
        get() = name

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires exactly ClassKey, so an instance of a subclass never equals one.
        return if (other == null || ClassKey::class != other::class) false else name == (other as ClassKey).name
    }

    override fun hashCode(): Int {
        return name.hashCode()
    }
}
