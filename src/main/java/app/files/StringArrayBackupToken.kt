/*
 * Captures the Array<String> type for Gson deserialization, as a subclass keeping its generic
 * argument.
 */
package app.files

import com.google.gson.reflect.TypeToken

class StringArrayBackupToken : TypeToken<Array<String>>()
