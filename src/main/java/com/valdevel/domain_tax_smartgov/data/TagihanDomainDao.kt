/*
 * Wraps either bill type; both start null until one is set.
 */
package com.valdevel.domain_tax_smartgov.data

import androidx.annotation.Keep

@Keep
data class TagihanDomainDao(
    var tagihanPbb: TagihanPbbDomainDao? = null,
    var tagihanNonPbb: TagihanNonPbbDomainDao? = null,
)
