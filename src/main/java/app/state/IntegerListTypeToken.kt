package app.state

import java.util.ArrayList

/**
 * Type token for a list of integers.
 */
class IntegerListTypeToken : bf.a_2<ArrayList<Int>>()
