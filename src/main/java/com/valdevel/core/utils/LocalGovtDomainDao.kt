/*
 * Holds one local government's fields plus its application modules, a list starting empty rather
 * than null.
 */
package com.valdevel.core.utils

import androidx.annotation.Keep
import java.util.ArrayList

@Keep
data class LocalGovtDomainDao(
    var id: Int = 0,
    var code: String? = null,
    var name: String? = null,
    var description: String? = null,
    var kabupatenKotaId: Int = 0,
    var applicationModules: ArrayList<ApplicationModuleDomainDao> = arrayListOf()
)
