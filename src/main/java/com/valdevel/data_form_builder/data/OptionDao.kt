/*
 * Holds one option; every field is mutable and has a default, so an instance can be built empty
 * and filled in later.
 */
package com.valdevel.data_form_builder.data

import androidx.annotation.Keep
import java.math.BigDecimal

@Keep
data class OptionDao(
    var optionId: Int = 0,
    var value: String? = null,
    var text: String? = null,
    var orderNumber: Int = 0,
    var status: Int = 0,
    var indeksTerintegrasi: BigDecimal = BigDecimal.ZERO,

    var nilai: BigDecimal = BigDecimal.ZERO
)
