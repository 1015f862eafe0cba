package co.id.valdevel.data_garrodor.data

import androidx.annotation.Keep

/**
 * FormElementResult defaults to an empty list, never null, so an instance built without it can be
 * iterated straight away.
 */
@Keep
data class FormResultDataDao(
    var FormId: Int = 0,
    var FormResultId: Int = 0,
    var FormElementResult: ArrayList<FormElementResultDao> = ArrayList()
)
