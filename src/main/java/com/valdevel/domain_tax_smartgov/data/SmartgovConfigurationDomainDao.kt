/*
 * Configuration record whose configType has no default, so every construction must pass it.
 */
package com.valdevel.domain_tax_smartgov.data

import androidx.annotation.Keep

@Keep
data class SmartgovConfigurationDomainDao(
    var kabupatenKotaId: Int = 0,
    var applicationConfigurationId: Int = 0,
    var configType: Int,
)
