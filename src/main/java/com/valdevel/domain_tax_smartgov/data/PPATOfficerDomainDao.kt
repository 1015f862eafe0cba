package com.valdevel.domain_tax_smartgov.data

import androidx.annotation.Keep

/**
 * Every field is nullable with a null default, so the class can be built with no arguments and
 * filled later through its var setters; callers must handle any field still being null.
 */
@Keep
data class PPATOfficerDomainDao(
    var kodePropinsi: String? = null,
//  Kode propinsi pejabat PPAT
    var kodeDati2: String? = null,
//  Kode kabupaten pejabat PPAT
    var kodePejabat: String? = null,
//  Kode spesifik pejabat PPAT
    var kodeJenisPejabat: String? = null,
//  Kode jenis pejabat PPAT
    var namaPejabat: String? = null,
//  Nama pejabat PPAT
    var alamatPejabat: String? = null,
//  Alamat pejabat PPAT
    var kotaPejabat: String? = null,
//  Kota pejabat PPAT
    var faksimiliPejabat: String? = null,
//  Nomor faksimili pejabat PPAT
    var telpPejabat: String? = null,
//  Nomor telepon pejabat PPAT
    var emailPejabat: String? = null,
//  Email pejabat PPAT
    var npwp: String? = null
//  NPWP pejabat PPAT
)
