/*
 * Captures the generic type HashMap<String, Long> so Gson can deserialize JSON into it.
 */
package app.files

import com.google.gson.reflect.TypeToken
import java.util.HashMap

class LongMapToken : TypeToken<HashMap<String, Long>>()
