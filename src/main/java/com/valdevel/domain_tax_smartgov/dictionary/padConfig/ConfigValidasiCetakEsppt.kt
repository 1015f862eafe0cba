/*
 * Each constant carries an Int code from 0 to 2, and Unknown holds -1.
 */
package com.valdevel.domain_tax_smartgov.dictionary.padConfig

import androidx.annotation.Keep

@Keep
enum class ConfigValidasiCetakEsppt(val code: Int) {
    NopAndNop(0),
    NikAndNop(1),
    NopAndNpwp(2),
    Unknown(-1);

    companion object
}
