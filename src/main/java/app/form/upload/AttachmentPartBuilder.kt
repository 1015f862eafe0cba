package app.form.upload

import android.text.TextUtils
import com.valdevel.domain_form_builder.data.AttachmentDomainDao
import app.config2.PrefsUtil
import kotlinx.coroutines.CoroutineScope
import ticket.TicketApi
import app.text.StringUtils
import java.io.File
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.asRequestBody

class AttachmentPartBuilder(
    private val attachments: List<AttachmentDomainDao>,
    private val parts: MutableList<okhttp3.MultipartBody.Part>,
    private val formFields: HashMap<String, okhttp3.RequestBody>,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Indexes use parts.size plus the id-only entries before each add, so files[n] and
     * category_attachment_id[n] stay paired with the part they describe.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        var token: String?
        var idOnly = 0
        for (index in attachments.indices) {
            val pos: Int = parts.size + idOnly
            val item: AttachmentDomainDao = attachments[index]
            val fielpath: String = StringUtils.normalize(item.filePath)
            // The stored host is read again for every attachment.
            token = PrefsUtil.getPreference("URL_TARGET_SMARTGOV_LITE")
            // no stored host: use the default host of the build flavor
            if (TextUtils.isEmpty(token)) {
                token = if ("prod" == "dev") "https://test-ticket-api.example/" else if ("prod" == "demo") "https://demo-api.example/" else "https://ticket-api.example/"
            }
            // A path holding the host is already on the server: only its attachment id is sent,
            // and it takes its own index although no part is added.
            if (fielpath.contains(token!!, false)) {
                formFields.put("category_attachment_id[$pos]", TicketApi.intToRequestBody(attachments[index].attachmentId))
                idOnly++
                continue
            }
            var part: okhttp3.MultipartBody.Part? = null
            val key = "files[$pos]"
            // An empty path adds neither a part nor an id.
            if (!TextUtils.isEmpty(item.filePath)) {
                val file: File = File(item.filePath)
                // The file is sent whole as a multipart/form-data body under its own file name.
                val fileRequestBody: okhttp3.RequestBody = file.asRequestBody("multipart/form-data".toMediaType())
                    part = okhttp3.MultipartBody.Part.createFormData(key, file.name, fileRequestBody)
            }
            if (part != null) {
                parts.add(part)
                formFields.put("category_attachment_id[$pos]", TicketApi.intToRequestBody(attachments[index].attachmentId))
            }
        }
    }
}
