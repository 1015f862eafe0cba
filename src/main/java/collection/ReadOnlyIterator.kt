/*
 * Walks a list front to back through a publicly writable index, returning each element once and
 * refusing removal.
 */
package collection

class ReadOnlyIterator(val list: List<*>) : Iterator<Any?> {

    var index = 0

    override fun hasNext(): Boolean {
        return index < list.size
    }

    override fun next(): Any? {
        return list[index++]
    }

    fun remove() {
        throw UnsupportedOperationException("Operation is not supported for read-only collection")
    }
}
