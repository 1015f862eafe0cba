package text

/** The text as shown in lists and compared in searches: null as "". */
fun String?.ellipsize(): String = this ?: ""
