package co.id.valdevel.data_garrodor.data

import androidx.annotation.Keep

/**
 * Capitalized property names are kept as they stand; renaming them would change the keys matched
 * by name-based mapping.
 */
@Keep
data class TicketCategoryContentConfigDao(var Label: String? = null, var Value: String? = null)
