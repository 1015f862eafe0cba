/*
 * Captures HashMap<String, String> so Gson can deserialize a JSON object of string values.
 */
package app.files

import com.google.gson.reflect.TypeToken
import java.util.HashMap

class StringMapToken : TypeToken<HashMap<String, String>>()
