/*
 * Joins a base address with a fixed path, the record id, the attachment code and the file name.
 */
package attachment

import android.text.TextUtils
import app.config2.PrefsUtil

/**
 * The download URL of a tax record's attachment on the tax backend: its record id, the attachment
 * kind's code and the file's name, the rule SmartgovAttachmentMapper writes out in place.
 */
object AttachmentUrlBuilder {

    fun buildUrl(id: Int, kodeJenisLampiran: String, fileName: String?): String {
        // A stored URL_TARGET_FENDADOR_API wins over the built-in base, as in the mappers.
        var urlTarget = PrefsUtil.getPreference("URL_TARGET_FENDADOR_API")
        if (TextUtils.isEmpty(urlTarget)) {
            urlTarget = "https://api.taxservice.example/"
        }
        // The base must end with a slash. Base B/, id 7, code X and file a.pdf give
        // B/revenue/tax/10/kabupaten-kota/permohonan-pelayanan/7/files/X/a.pdf, and a null file
        // name is written as null.
        return urlTarget + "revenue/tax/10/kabupaten-kota/permohonan-pelayanan/" + id + "/files/" + kodeJenisLampiran + "/" + fileName
    }
}
