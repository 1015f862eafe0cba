package common.result

/**
 * Result used when the network connection has failed
 */
data class NoConnection(
    val data: String
) : Result2()
