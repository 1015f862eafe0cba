/*
 * Captures ArrayList<String> so Gson builds a list of strings from JSON.
 */
package app.files

import com.google.gson.reflect.TypeToken
import java.util.ArrayList

class StringArrayListToken : TypeToken<ArrayList<String>>()
