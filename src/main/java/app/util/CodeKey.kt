package app.util

/** A service code as the key the app compares (ApiEndpoints.GENERIC_TYPE_CODE): trimmed, upper case; null as "". */
fun String?.toCodeKey(): String = (this ?: "").trim().uppercase()
