/*
 * Builds an OkHttp client builder whose certificate pinner uses host-to-pin pairs read as JSON
 * from preferences. When that preference is empty or fails to parse, a fixed set of three pins is
 * used instead.
 */
package app.cache

import android.text.TextUtils
import app.config2.PrefsUtil
import com.valdevel.core.ValdevelApp
import okhttp3.CertificatePinner
import okhttp3.OkHttpClient

object CertificatePinnerFactory {
    fun create(): OkHttpClient.Builder {
        var mapPin: MutableMap<String, String>? = HashMap()
        var isFileEmpty = true

        // Pins stored as JSON under ValdevelApp.openSslKey take priority; hosts map to pins.
        val preference = PrefsUtil.getPreference(ValdevelApp.openSslKey)
        if (!TextUtils.isEmpty(preference)) {
            try {
                mapPin = HashMap(
                    ValdevelApp.gson.fromJson<HashMap<String, String>>(
                        preference,
                        HashMapTypeToken().type
                    )
                )
                // Set only after a successful parse, so malformed JSON falls back to the built-in
                // pins.
                isFileEmpty = false
            } catch (e: Exception) {
            }
        }

        if (isFileEmpty) {
            mapPin?.put("portal-one.example", "sha256/m27A3wF3OEq2o7zEXlagpp9a0CuQ/pYb2gaWK+3TjG4=")
            mapPin?.put("portal-two.example", "sha256/kN/qrkaMJNKoVkMiY3UANkyw30yFTJn1Gwp83TBNa8I=")
            mapPin?.put("portal-three.example", "sha256/SjjxB0Xj0Pg0E/MqXmLUzLn392b1ulVjwCptgxo5u8o=")
        }

        val builder = CertificatePinner.Builder()
        // Each map entry adds one host pattern and pin; the returned builder carries no other
        // settings.
        mapPin?.forEach { (pattern: String, pin: String) ->
            builder.add(
                pattern,
                pin
            )
        }
        return OkHttpClient.Builder().certificatePinner(builder.build())
    }
}
