/*
 * Describes one application module and the LocalGovtDao entries it is linked to.
 */
package com.valdevel.data_utils.data

import androidx.annotation.Keep

@Keep
data class ApplicationModuleDao(
    var id: Int = 0,
    var code: String? = null,
    var name: String? = null,
    var description: String? = null,
    var kabupatenKota: List<LocalGovtDao>? = null,
)
