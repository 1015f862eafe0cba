package app.endpoints

import android.text.TextUtils
import app.config2.PrefsUtil
import api.ApiBaseUrls

/**
 * API endpoint URLs and related constants. The URLs are built at each read, from the base URL
 * ApiBaseUrls reads from the preferences at that moment.
 */
object ApiEndpoints {
    /** Build environment the app was compiled for. */
    private const val ENVIRONMENT = "prod"

    /** Application modules endpoint */
    @get:JvmName("applicationModulesUrlValue")
    val applicationModulesUrl: String get() = ApiBaseUrls.baseUrl() + "revenue/tax/kabupaten-kota/application-modules"

    /**
     * Runs after applicationModulesUrl is initialised, since Kotlin executes property initialisers
     * and init blocks in declaration order.
     */
    init {
        // Base URL lookup; the result is not used
        ApiBaseUrls.baseUrl()
    }

    /** Service schedule path (full URL built with ticket category id) */
    const val serviceScheduleUrlPath = "revenue/tax/layanan/jadwal-layanan"

    /** Day names starting Monday */
    val dayNamesMondayFirst: Array<String> = arrayOf("Senin", "Selasa", "Rabu", "Kamis", "Jumat", "Sabtu", "Minggu")

    /** Day names starting Sunday */
    val dayNamesSundayFirst: Array<String> = arrayOf("Minggu", "Senin", "Selasa", "Rabu", "Kamis", "Jumat", "Sabtu")

    // ── Blog ───────────────────────────────────────────────────────────

    /** Blog list / search endpoint */
    @get:JvmName("blogUrlValue")
    val blogUrl: String get() = ApiBaseUrls.baseUrl() + "taxpayer/blog"

    /** Blog categories endpoint */
    @get:JvmName("blogCategoryUrlValue")
    val blogCategoryUrl: String get() = ApiBaseUrls.baseUrl() + "taxpayer/blog-category"

    /** Ticket category creation endpoint */
    val ticketCategoryCreateUrl: String get() = ApiBaseUrls.baseUrl() + "helper/history/ticket-category/create"

    /**
     * Number of blog items requested per page.
     */
    const val blogPageSize = 16

    /** Key for showing the blog highlight */
    const val showBlogHighlightKey = "SHOW_BLOG_HIGHLIGHT"

    /**
     * Ticket status codes; ticketStatusFour and ticketStatusFive below reuse the values 2 and 1,
     * so they compare equal to ticketStatusTwo and ticketStatusOne.
     */
    const val ticketStatusOne = 1

    const val ticketStatusTwo = 2

    const val ticketStatusThree = 3

    /**
     * Tax type codes are six-digit strings and must keep their leading zeros, so they are not
     * stored as numbers.
     */
    const val taxCode010000 = "010000"

    const val taxCode010101 = "010101"

    const val taxCode010107 = "010107"

    const val taxCode010102 = "010102"

    const val taxCode010105 = "010105"

    const val taxCode010216 = "010216"

    const val taxCode010106 = "010106"

    const val taxCode010200 = "010200"

    const val taxCode010201 = "010201"

    const val taxCode010202 = "010202"

    const val taxCode010203 = "010203"

    const val taxCode010204 = "010204"

    const val taxCode010205 = "010205"

    const val taxCode010206 = "010206"

    const val taxCode010207 = "010207"

    const val taxCode010208 = "010208"

    const val taxCode010214 = "010214"

    const val taxCode010215 = "010215"

    const val taxCode010301 = "010301"

    const val taxCode010601 = "010601"

    const val taxCode010502 = "010502"

    // ── Filter / UI constants ──────────────────────────────────────────

    /** Value meaning "all" */
    const val allFilterValue = "ALL"

    const val taxpayerRegistrationLabel = "Pendaftaran Wajib Pajak"

    const val ticketStatusFour = 2

    const val ticketStatusFive = 1

    /**
     * Builds the full URL for service schedule endpoint with ticket category ID.
     */
    fun buildServiceScheduleUrl(categoryId: Int): String {
        // A non-empty URL_TARGET_FENDADOR_API preference overrides the environment default and must
        // end with "/" because the path is appended directly.
        val customUrl = PrefsUtil.getPreference("URL_TARGET_FENDADOR_API")
        val baseUrl   = if (TextUtils.isEmpty(customUrl)) {
            when (ENVIRONMENT) {
                "dev"  -> "https://testapi.govportal.example/"
                "demo" -> "https://demo.api.govportal.example/"
                else   -> "https://api.govportal.example/"
            }
        } else customUrl
        // Example: categoryId 7 with the prod default gives
        // ".../revenue/tax/layanan/jadwal-layanan?ticketcategoryid=7".
        return baseUrl + serviceScheduleUrlPath + "?ticketcategoryid=$categoryId"
    }

    // ── The same URLs and values under the other names callers use ────

    val APPLICATION_MODULES: String get() = applicationModulesUrl

    val BLOG_URL: String get() = blogUrl

    fun getApplicationModulesUrl(): String = applicationModulesUrl

    fun getBlogUrl(): String = blogUrl

    fun getBlogCategoryUrl(): String = blogCategoryUrl

    fun getServiceScheduleUrl(categoryId: Int): String = buildServiceScheduleUrl(categoryId)

    /** The module filter that lists every local government (the request form looks its area up by it). */
    val localGovtEndpoint: String get() = allFilterValue

    const val TICKET_STATUS_ONE = ticketStatusOne

    const val TICKET_STATUS_FOUR = ticketStatusFour

    /** E-SPPT menu codes (010201, or 010202) and the PBB service menu code (010301). */
    const val taxCodeEsppt = taxCode010201

    const val taxCodeEspptAlt = taxCode010202

    const val taxCodePbbService = taxCode010301

    /** Ticket category codes that pick the detail screen's extra sections. */
    const val SMARTGOV_CODE = "SMARTGOV"

    const val SMARTGOV_EXTENDED_CODE = "SMARTGOV_EXT"

    const val PBB_CODE = "PBB"

    const val INFO_ONLY_CODE = "INFO"

    const val GENERIC_TYPE_CODE = "GENERIC"
}
