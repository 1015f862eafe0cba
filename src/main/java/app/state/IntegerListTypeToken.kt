package app.state

import com.google.gson.reflect.TypeToken
import java.util.ArrayList

/**
 * Type token for a list of integers.
 */
class IntegerListTypeToken : TypeToken<ArrayList<Int>>()
