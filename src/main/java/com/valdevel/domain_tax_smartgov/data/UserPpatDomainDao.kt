/*
 * Holds one user's profile as mutable, nullable properties: id defaults to 0 and every other field
 * defaults to null, so callers must expect missing values.
 */
package com.valdevel.domain_tax_smartgov.data

import androidx.annotation.Keep

@Keep
data class UserPpatDomainDao(
    var id: Int? = 0,
    var avatar: String? = null,
    var email: String? = null,
    var name: String? = null,
    var nameWithTitle: String? = null,
    var gender: String? = null,
    var birthDate: String? = null,
    var birthPlace: String? = null,
    var religion: String? = null,
    var maritalStatus: String? = null,
    var phoneNumber: String? = null,
    var nik: String? = null
)
