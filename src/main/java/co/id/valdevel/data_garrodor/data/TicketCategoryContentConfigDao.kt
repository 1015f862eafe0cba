/*
 * Pairs a label with a value, which Gson maps to the keys Label and Value.
 */
package co.id.valdevel.data_garrodor.data

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

@Keep
data class TicketCategoryContentConfigDao(@SerializedName("Label") var label: String? = null, @SerializedName("Value") var value: String? = null)
