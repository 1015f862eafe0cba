/*
 * Captures the generic HashMap<String, String> type so Gson can deserialize string maps.
 */
package app.cache

import com.google.gson.reflect.TypeToken

class HashMapTypeToken : TypeToken<HashMap<String, String>>()
