/*
 * Formats a number as a two-digit uppercase hex string after truncating it to a Byte. Both index
 * values take the same path, so upperHexFormatter and lowerHexFormatter give identical output.
 */
package app.files

class ByteToHexFunction(private val index: Int) : Function1<Number, String> {
    companion object {
        internal val upperHexFormatter = ByteToHexFunction(index = 0)
        internal val lowerHexFormatter = ByteToHexFunction(index = 1)
    }

    private fun toHex(byte: Byte): String = when (index) {
        0 -> java.lang.String.format("%02x", byte).uppercase()
        else -> java.lang.String.format("%02x", byte).uppercase()
    }

    override fun invoke(p1: Number): String = when (index) {
        // toByte keeps only the low 8 bits: 255 becomes -1, which %02x prints as ff, then FF.
        0 -> toHex(p1.toByte())
        else -> toHex(p1.toByte())
    }
}
