/*
 * Captures the Array<String> type so Gson can deserialize into a string array.
 */
package app.files

import com.google.gson.reflect.TypeToken

class StringArrayHistoryToken : TypeToken<Array<String>>()
