/*
 * Holds the ticket service's endpoint URLs, request-body helpers and shared constants as companion
 * members, used without any instance. Most URLs are joined from ApiBaseUrls once, when the
 * companion first loads. The baseUrl and baseFormBuilderURI getters instead read a stored
 * preference on every access, so URLs built from them follow a changed preference. The multipart
 * helpers turn ints, strings and file paths into OkHttp bodies and parts, and formatDate converts
 * date and time strings between patterns in the Indonesian locale. Many later members are further
 * names for the same values and functions.
 */
package ticket

import android.text.TextUtils
import api.ApiBaseUrls
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import com.valdevel.domain_form_builder.data.FormBuilderResultDomainDao
import com.valdevel.domain_form_builder.data.AttachmentDomainDao
import app.form.upload.AttachmentPartBuilder
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import app.config2.PrefsUtil
import java.io.File
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

abstract class TicketApi {

    /**
     * JvmField and JvmStatic expose these values and helpers to Java as static members of
     * TicketApi. Members without them, other than const vals, are reached through Companion from
     * Java. The initializers run in declaration order the first time the companion is touched.
     */
    companion object {
        @JvmField
        val createTicketUrl: String = ApiBaseUrls.apiBase() + "tickets/create"
        @JvmField
        val cancelTicketUrl: String = ApiBaseUrls.apiBase() + "tickets/cancel"
        @JvmField
        val myRequestsUrl: String = ApiBaseUrls.apiBase() + "tickets/permohonan-saya"
        /**
         * Ends with a slash, so a segment the caller appends joins the path directly.
         */
        @JvmField
        val ticketDetailUrl: String = ApiBaseUrls.apiBase() + "tickets/detail/"
        @JvmField
        val bulkResultsUrl: String = ApiBaseUrls.formApiBase() + "formbuilder/forms/results-bulk"
        @JvmField
        val createCommentUrl: String = ApiBaseUrls.apiBase() + "comments/create"
        @JvmField
        val citizenNotificationsUrl: String = ApiBaseUrls.apiBase() + "notifications/citizen"
        @JvmField
        val employeeNotificationsUrl: String = ApiBaseUrls.apiBase() + "notifications/pegawai"
        @JvmField
        val readNotificationByIdUrl: String = ApiBaseUrls.apiBase() + "notifications/read/byid"
        @JvmField
        val readNotificationsUrl: String = ApiBaseUrls.apiBase() + "notifications/read"
        @JvmField
        val citizenTicketUrl: String = ApiBaseUrls.apiBase() + "tickets/get-ticket-citizen"
        /** Marks a ticket active as its detail opens (form ticket_id). */
        @JvmField
        val activizeTicketUrl: String = ApiBaseUrls.apiBase() + "tickets/activize"
        @JvmField
        val ticketHistoriesUrl: String = ApiBaseUrls.apiBase() + "tickets/histories"
        @JvmField
        val ticketCountsUrl: String = ApiBaseUrls.apiBase() + "tickets/counts"
        /**
         * Only the bulk results, current-date schedules, holidays and form query URLs use
         * ApiBaseUrls.formApiBase(); the other fixed URLs here use apiBase().
         */
        @JvmField
        val currentDateSchedulesUrl: String = ApiBaseUrls.formApiBase() + "antrian/current-date-schedules"
        @JvmField
        val holidaysUrl: String = ApiBaseUrls.formApiBase() + "configurations/kalender/hari-libur-by-ticket-category"
        @JvmField
        val trackingUrl: String = ApiBaseUrls.apiBase() + "/tracking/tickets"
        /** The user's requests list (TicketRepository.fetchRatingSummary). */
        @JvmField
        val viewStoryOne: String = myRequestsUrl
        @JvmField
        val formQueryUrl: String = ApiBaseUrls.formApiBase() + "formbuilder/forms/query"

        const val pageSizeSmall = 2
        const val pageSizeLarge = 4
        const val DATATYPE_1 = 1
        const val DATATYPE_2 = 1
        const val DATATYPE_3 = 1
        const val DATATYPE_4 = 1
        const val SORT_VALUE = 1

        /**
         * Used for both parsing and formatting in formatDate, so month names in the dd MMMM yyyy
         * pattern are read and written in Indonesian.
         */
        @JvmField
        val localeIndonesia: Locale = Locale("id", "ID")
        const val DATE_FORMAT_DISPLAY: String = "dd MMMM yyyy"
        const val DATE_FORMAT_API: String = "yyyy-MM-dd"
        const val TIME_FORMAT_SHORT: String = "HH:mm"
        const val TIME_FORMAT_FULL: String = "HH:mm:ss"

        const val STATUS_DRAFT = 1
        const val STATUS_ON_PROGRESS = 2
        const val STATUS_SELESAI = 3

        const val FORM_TYPE_DEFAULT = 1
        const val FORM_TYPE_ALTERNATE = 2
        const val DEFAULT_PAGE = 1

        const val EMPTY_TEXT_SERVICE: String = "Tidak ada pelayanan"
        const val TEXT_TICKET_MAINTENANCE: String = "Layanan dalam pemeliharaan"
        const val SEARCH_TICKET_PREFIX: String = "SEARCH_TICKET_"
        const val MEDIA_DATA_TEXT: String = "terdapat data media"
        const val SHOW_EMPTY_DESCRIPTION_KEY: String = "SHOW_EMPTY_DESCRIPTION_FUCTION"

        /** alurLayanan of a ticket run by the flow builder (1 is the plain flow). */
        const val FLOW_BUILDER = "2"

        const val ACTIVE_FLAG = 1
        const val VISIBLE_FLAG = 1

        @JvmField
        val versionCode = "2"

        /**
         * Read again on every access rather than cached, so URLs built from it pick up a new
         * URL_TARGET_SMARTGOV_LITE value without a restart. A stored value is used exactly as
         * saved and needs a trailing slash, because the paths appended below have none.
         */
        private val baseUrl: String
            get() {
                val abaseurl = PrefsUtil.getPreference("URL_TARGET_SMARTGOV_LITE")
                // TextUtils.isEmpty is true for both null and an empty string. Either one falls
                // through to the built-in hosts chosen by the literal comparisons.
                return if (!TextUtils.isEmpty(abaseurl)) abaseurl else if ("prod" == "dev") {
                    "https://test-ticket-api.govportal.example/"
                } else if ("prod" == "demo") {
                    "https://demo.api.lite.govservice.example/"
                } else {
                    "https://ticket-api.govportal.example/"
                }
            }

        /**
         * Same per-call lookup as baseUrl, but keyed on URL_TARGET_FENDADOR_API. It serves the form
         * builder endpoints.
         */
        private val baseFormBuilderURI: String
            get() {
                val abaseurl = PrefsUtil.getPreference("URL_TARGET_FENDADOR_API")
                // Same fallback as baseUrl. Only formResultsUploadUrl reads this host.
                return if (!TextUtils.isEmpty(abaseurl)) abaseurl else if ("prod" == "dev") {
                    "https://testapi.govportal.example/"
                } else if ("prod" == "demo") {
                    "https://demo.api.govportal.example/"
                } else {
                    "https://api.govportal.example/"
                }
            }

        /**
         * Shares its name with the ticketCategoriesUrl property; a call with an argument selects
         * this function. For regencyId 12 the result is baseUrl followed by
         * citizen/kabupatenkota/12/ticket-categories, and a negative id appears with its minus
         * sign.
         */
        @JvmStatic
        fun ticketCategoriesUrl(regencyId: Int): String {
            return baseUrl + "citizen/kabupatenkota/" + regencyId + "/ticket-categories"
        }

        @JvmStatic
        fun attachmentConfigurationUrl(categoryId: Int): String {
            // For categoryId 7 the path is
            // ticket-categories/7/ticket-attachment-configuration-form-builder on the
            // preference-driven baseUrl.
            return baseUrl + "ticket-categories/" + categoryId + "/ticket-attachment-configuration-form-builder"
        }

        @JvmStatic
        fun formResultsUploadUrl(regencyId: Int): String {
            // Unlike the other URL builders, this one uses the form-builder host, so it follows
            // URL_TARGET_FENDADOR_API rather than URL_TARGET_SMARTGOV_LITE.
            return baseFormBuilderURI + "formbuilder/forms/results/kabupaten-kota/" + regencyId + "/upload"
        }

        @JvmStatic
        fun intToRequestBody(value: Int): RequestBody {
            // Sends the decimal text, so 42 becomes a text/plain body holding 42.
            return stringToRequestBody(value.toString())
        }

        @JvmStatic
        fun stringToRequestBody(value: String?): RequestBody {
            // A null value becomes an empty text/plain body rather than null, so every call yields
            // a usable part.
            val mediaType = "text/plain".toMediaType()
            return (value ?: "").toRequestBody(mediaType)
        }

        /** The service catalogue (ticket-categories/get-all), whose cached pages a new ticket drops. */
        val ticketCategoriesUrl: String
            get() = baseUrl + "ticket-categories/get-all"

        /** Adds each attachment's file as files[n] to [parts] with its category_attachment_id[n] in [fields] (AttachmentPartBuilder). */
        suspend fun collectAttachmentParts(attachments: List<AttachmentDomainDao>, parts: ArrayList<MultipartBody.Part>, fields: HashMap<String, RequestBody>) =
            kotlinx.coroutines.coroutineScope { AttachmentPartBuilder(attachments, parts, fields).invoke(this) }

        /**
         * Returns null if any of the three arguments is null or empty. Otherwise it returns the
         * reformatted value, or the input unchanged when parsing fails. For example, 14:30 from
         * HH:mm to HH:mm:ss gives 14:30:00, while 1430 fails to parse and comes back as 1430.
         */
        @JvmStatic
        fun formatDate(value: String?, fromPattern: String?, toPattern: String?): String? {
            if (!TextUtils.isEmpty(value) && !TextUtils.isEmpty(fromPattern) && !TextUtils.isEmpty(toPattern)) {
                var result = value
                // A fresh formatter on each call means concurrent callers share no
                // SimpleDateFormat state.
                val format: DateFormat = SimpleDateFormat(fromPattern, localeIndonesia)
                try {
                    // The parser is lenient and needs only a matching prefix. Under HH:mm, 25:00
                    // rolls over to 01:00 and comes out as 01:00:00, and 14:30abc still parses as
                    // 14:30.
                    val date: Date = format.parse(value)
                    result = SimpleDateFormat(toPattern, localeIndonesia).format(date)
                } catch (e: ParseException) {
                    // the value is returned unchanged when it does not match the source pattern
                }
                return result
            }
            return null
        }

        // ---- the same URLs and values under the other names callers use ----

        @JvmField
        val holidayConfigUrl: String = holidaysUrl
        /**
         * These val aliases copy values that were already initialized. Moving one above its source
         * would make it read null while the companion initializes.
         */
        @JvmField
        val getCurrentDateSchedulesUrl: String = currentDateSchedulesUrl
        /** Submits the collected form results in one request. */
        @JvmField
        val BACKGROUND_UPLOAD_FORM_BUILDER_RESULTS: String = bulkResultsUrl
        /** The notification lists (TicketRepository.fetchTicketStats): flagged = the citizen's, else the officer's. */
        @JvmField
        val defaultStatsUrl: String = employeeNotificationsUrl
        @JvmField
        val flaggedStatsUrl: String = citizenNotificationsUrl

        /**
         * Returns the value fixed at class load, not one rebuilt from a preference.
         */
        @JvmStatic
        fun getFormQueryUrl(): String = formQueryUrl

        /** An access request for a page (form page). */
        @JvmStatic
        fun getAccessRequestUrl(): String = ApiBaseUrls.apiBase() + "access-requests"

        /**
         * These wrappers only delegate. attachmentConfigUrl and formBuilderAttachmentUrl give the
         * same URL, and so do uploadResultsUrl and getAttachmentUploadUrl.
         */
        @JvmStatic
        fun ticketCategoryListUrl(regencyId: Int): String = ticketCategoriesUrl(regencyId)

        @JvmStatic
        fun attachmentConfigUrl(categoryId: Int): String = attachmentConfigurationUrl(categoryId)

        @JvmStatic
        fun formBuilderAttachmentUrl(categoryId: Int): String = attachmentConfigurationUrl(categoryId)

        @JvmStatic
        fun uploadResultsUrl(id: Int): String = formResultsUploadUrl(id)

        @JvmStatic
        fun getAttachmentUploadUrl(id: Int): String = formResultsUploadUrl(id)

        /**
         * createPartFromString takes a non-null String, while stringToRequestBody also accepts
         * null.
         */
        @JvmStatic
        fun createPartFromInt(value: Int): RequestBody = intToRequestBody(value)

        @JvmStatic
        fun createPartFromString(value: String): RequestBody = stringToRequestBody(value)

        /**
         * Returns null for a null or empty path, exactly as filePart does.
         */
        @JvmStatic
        fun createFilePart(name: String, path: String?): MultipartBody.Part? = filePart(name, path)

        @JvmStatic
        fun reformatDate(value: String?, fromPattern: String?, toPattern: String?): String? = formatDate(value, fromPattern, toPattern)

        /** Date fields (type 7) go from the display format to the API format; times (type 8) likewise. */
        const val frontSide1: String = DATE_FORMAT_DISPLAY
        /**
         * Each back pattern is the target for the front pattern beside it. Through frontSide2 and
         * backSide2, formatDate turns 09:05 into 09:05:00.
         */
        const val backSide1: String = DATE_FORMAT_API
        const val frontSide2: String = TIME_FORMAT_SHORT
        const val backSide2: String = TIME_FORMAT_FULL

        /**
         * Const aliases of other consts are compile-time constants, so unlike the val aliases
         * their order does not matter.
         */
        const val emptyServiceMessage: String = EMPTY_TEXT_SERVICE
        const val maintenanceMessage: String = TEXT_TICKET_MAINTENANCE
        const val mediaDataMessage: String = MEDIA_DATA_TEXT
        const val showEmptyDescriptionKey: String = SHOW_EMPTY_DESCRIPTION_KEY
        const val dataTypeThree = DATATYPE_3
        const val dataTypeFour = DATATYPE_4
        const val sortOrderDefault = SORT_VALUE
        /** statusAntrian of a session that can be picked (quota left; QueueSessionAdapter shows 1 as full). */
        const val queueStatusActive = 2
        /**
         * Equals FORM_TYPE_ALTERNATE, which is 2.
         */
        const val formBuilderTypeExternal = FORM_TYPE_ALTERNATE
        /** Any method other than 0 updates an existing form result. */
        const val updateMode = 1

        /** Queue day and session status codes. */
        const val statusAvailable = 0
        const val statusOne = 1
        const val statusTwo = 2
        const val statusThree = 3
        const val statusFour = 4
        const val statusFive = 5

        /**
         * Builds a part whose field name is name and whose filename is the path's last segment.
         * For name files[0] and a path ending in photo.jpg, the part is files[0] with filename
         * photo.jpg.
         */
        @JvmStatic
        fun filePart(name: String, path: String?): MultipartBody.Part? {
            // A null or empty path yields null, so callers must handle a missing part. The file's
            // existence is not checked here.
            if (!TextUtils.isEmpty(path) && path != "") {
                val file = File(path)
                val mediaType = "multipart/form-data".toMediaType()
                // The body reads the file only when the request is written, so a missing or
                // unreadable file fails at send time. Every file is labelled multipart/form-data
                // whatever its kind.
                val body = file.asRequestBody(mediaType)
                return MultipartBody.Part.createFormData(name, file.name, body)
            }
            return null
        }

    }


}
