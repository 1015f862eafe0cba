/*
 * Each constant carries an Int code: Default 0, PdfAndImageOnly 1, Unknown -1.
 */
package com.valdevel.domain_tax_smartgov.dictionary.padConfig

import androidx.annotation.Keep

@Keep
enum class ConfigPbbServiceFileUploadType(val code: Int) {
    Default(0),
    PdfAndImageOnly(1),
    Unknown(-1);

    companion object
}
