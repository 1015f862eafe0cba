/*
 * Captures the Array<String> type so Gson can read a JSON array of strings.
 */
package app.files

import com.google.gson.reflect.TypeToken

class StringArrayCacheToken : TypeToken<Array<String>>()
