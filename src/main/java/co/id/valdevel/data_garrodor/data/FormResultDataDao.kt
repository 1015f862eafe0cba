/*
 * Pairs a form id and a form-result id with the list of FormElementResultDao entries that belong
 * to that result.
 */
package co.id.valdevel.data_garrodor.data

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

@Keep
data class FormResultDataDao(
    @SerializedName("FormId")
    var formId: Int = 0,
    @SerializedName("FormResultId")
    var formResultId: Int = 0,
    @SerializedName("FormElementResult")
    var formElementResult: ArrayList<FormElementResultDao> = ArrayList()
)
