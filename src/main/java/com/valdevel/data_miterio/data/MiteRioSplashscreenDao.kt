/*
 * Holds the splash screen value and its URL, both nullable with null defaults.
 */
package com.valdevel.data_miterio.data

import androidx.annotation.Keep

@Keep
data class MiteRioSplashscreenDao(
    var splashscreen: String? = null,
    var splashscreen_url: String? = null
)
