/*
 * Each constant carries an Int code, and Unknown alone holds -1.
 */
package com.valdevel.domain_tax_smartgov.dictionary.padConfig

import androidx.annotation.Keep

@Keep
enum class ConfigEssptShowYear(val code: Int) {
    Shown(0),
    Hidden(1),
    Unknown(-1);

    companion object
}
