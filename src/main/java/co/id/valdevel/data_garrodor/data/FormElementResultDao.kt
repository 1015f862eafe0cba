/*
 * Holds one form element's result as a JSON record: each SerializedName key maps a field to a
 * property, and absent fields keep the zero or null defaults.
 */
package co.id.valdevel.data_garrodor.data

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

/**
 * Keep stops code shrinking from removing or renaming this class, which reflection-based JSON
 * mapping relies on.
 */
@Keep
data class FormElementResultDao (
    @SerializedName("ElementId")
    var elementId: Int = 0,
    @SerializedName("ElementResultId")
    var elementResultId: Int = 0,
    @SerializedName("ParentId")
    var parentId: Int = 0,
    @SerializedName("Label")
    var label: String? = null,
    @SerializedName("Value")
    var value: String? = null
)
