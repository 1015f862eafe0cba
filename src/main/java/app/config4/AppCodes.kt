package app.config4

import android.text.TextUtils
import app.config2.PrefsUtil

abstract class AppCodes {

    companion object {
        @JvmField
        val codePrefix: String
        @JvmField
        val codeSuffix: String

        init {
            // The environment check has no effect; both codes are always the same.
            if (TextUtils.isEmpty(PrefsUtil.getPreference("URL_TARGET_FENDADOR_API")) && "prod" != "dev") {
                "prod" == "demo"
            }
            // Both codes are set to fixed values whatever the preference holds, so callers get the
            // same prefix and suffix in every environment.
            codePrefix = "02"
            codeSuffix = "32"
        }
    }
}
