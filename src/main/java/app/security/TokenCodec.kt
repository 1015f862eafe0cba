/*
 * Offers three names for one operation: decodeValue and decrypt forward to decode, which builds a
 * new AesCipher on every call.
 */
package app.security

import app.config2.AesCipher

/**
 * Reads values the app stores encoded (the session token and other stored secrets) through
 * AesCipher. With isCached true a value decoded before is read back from the preferences.
 */
object TokenCodec {

    @JvmStatic
    fun decode(value: String?, isCached: Boolean): String = AesCipher().decrypt(value, isCached)

    @JvmStatic
    fun decodeValue(value: String?, isCached: Boolean): String = decode(value, isCached)

    @JvmStatic
    fun decrypt(value: String?, isCached: Boolean): String = decode(value, isCached)
}
