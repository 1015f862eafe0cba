/*
 * toApiCode returns the code unchanged and turns a null code into an empty string.
 */
package codes

/**
 * Maps a tax category's code to the API code TaxRouteAction compares (ApiEndpoints.taxCode*).
 * The catalogue's tax categories carry the API code itself, so the code is passed through.
 */
object TaxCodeMapper {
    fun toApiCode(code: String?): String = code ?: ""
}
