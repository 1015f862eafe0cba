/*
 * A Koin qualifier that is just its string. Equality and hash follow that string, and toString
 * returns it unchanged.
 */
package keys

import org.koin.core.qualifier.Qualifier as KoinQualifier

class StringKey(override val value: String) : KoinQualifier {

    override fun toString(): String = value

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StringKey) return false
        if (value != other.value) return false
        return true
    }

    override fun hashCode(): Int = value.hashCode()
}
