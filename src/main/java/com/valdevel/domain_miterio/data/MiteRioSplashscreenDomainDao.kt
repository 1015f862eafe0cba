/*
 * Carries two nullable splashscreen values, both defaulting to null.
 */
package com.valdevel.domain_miterio.data

import androidx.annotation.Keep

@Keep
data class MiteRioSplashscreenDomainDao(
    var splashscreen: String? = null,
    var splashscreen_url: String? = null
)
