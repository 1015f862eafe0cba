/*
 * Wraps one nullable PrivaRaDomainDao, which defaults to null, in a mutable data record.
 */
package com.valdevel.domain_form_builder.data

import androidx.annotation.Keep

@Keep
data class AdditionalConfigPrivaRaDomainDao(
    var addtionalConfig: PrivaRaDomainDao? = null
)
