/*
 * Describes one selectable option with its value, display text, order and status, plus two decimal
 * figures that both start at zero.
 */
package com.valdevel.domain_form_builder.data

import androidx.annotation.Keep
import java.math.BigDecimal

@Keep
data class OptionDomainDao(
    var optionId: Int = 0,
    var value: String? = null,
    var text: String? = null,
    var orderNumber: Int = 0,
    var status: Int = 0,
    var indeksTerintegrasi: BigDecimal = BigDecimal.valueOf(0),
    var nilai: BigDecimal = BigDecimal.valueOf(0),
)
