/*
 * Holds one officer record as a data class whose eleven fields are all mutable, nullable strings
 * defaulting to null.
 */
package com.valdevel.data_tax_smartgov.data

import androidx.annotation.Keep

@Keep
data class PPATOfficerDao(
    var kodePropinsi : String? = null,
    var kodeDati2 : String? = null,
    var kodePejabat : String? = null,
    var kodeJenisPejabat : String? = null,
    var namaPejabat : String? = null,
    var alamatPejabat : String? = null,
    var kotaPejabat : String? = null,
    var faksimiliPejabat : String? = null,
    var telpPejabat : String? = null,
    var emailPejabat : String? = null,
    var npwp : String? = null,
)
