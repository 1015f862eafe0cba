/*
 * Turns a form element's stored result into display text. Attachment elements (type 16) are parsed
 * from JSON into a relative path and file name. Any other type returns the given default, or an
 * empty string when that is null.
 */
package app.form.upload

import android.text.TextUtils
import com.valdevel.core.ValdevelApp
import com.valdevel.domain_form_builder.data.AttachmentDomainDao
import com.valdevel.domain_form_builder.data.ElementResultDomainDao
import api.ApiBaseUrls
import formatutil.StringFormatter
import collections.ListUtils
import app.text.StringUtils
import app.text.StringUtils2

fun formatResultValue(default: String?, element: ElementResultDomainDao): String {
    return when (element.type) {
        16 -> {
            // Stays empty when the path is empty, when it holds a serialized attachment object, or
            // when parsing fails and the raw value has no semicolon.
            var value = ""
            try {
                val attachment = ValdevelApp.gson.fromJson(element.rawValue, AttachmentDomainDao::class.java) as AttachmentDomainDao
                // Skip paths that hold a serialized attachment object instead of a file path
                if (!StringUtils2.contains("${attachment.filePath}", "AttachmentDomainDao(Id=", false)
                    && !TextUtils.isEmpty(attachment.filePath)) {
                    // The file name is the last slash-separated segment of the path, so base +
                    // uploads/a.pdf gives a.pdf; a missing segment becomes an empty name.
                    var fileName = ListUtils.lastOrNull(StringUtils2.split(attachment.filePath, "/")) as String?
                    if (fileName == null) {
                        fileName = ""
                    }
                    // Status 0 and a path outside the base URL show only the file name, while any
                    // other status shows the full path.
                    value = if (attachment.sendStatus == 0) {
                        // A path under the base URL becomes the relative path, a semicolon and the
                        // file name, so base + uploads/a.pdf gives uploads/a.pdf;a.pdf under
                        // either status.
                        if (StringUtils2.contains(attachment.filePath, ApiBaseUrls.getBaseUrl(), false)) {
                            "${StringUtils.replace(attachment.filePath, ApiBaseUrls.getBaseUrl(), "", false)};$fileName"
                        } else {
                            "$fileName"
                        }
                    } else {
                        if (StringUtils2.contains(attachment.filePath, ApiBaseUrls.getBaseUrl(), false)) {
                            "${StringUtils.replace(attachment.filePath, ApiBaseUrls.getBaseUrl(), "", false)};$fileName"
                        } else {
                            "${attachment.filePath}"
                        }
                    }
                }
            } catch (e: Exception) {
                // A raw value that is not attachment JSON but contains a semicolon is passed to
                // formatRawValue; without one the result stays empty.
                if (StringUtils.contains(element.rawValue, ";", false)) {
                    value = StringFormatter.formatRawValue(element.rawValue)
                }
            }
            value
        }
        else -> default ?: ""
    }
}
