package co.id.valdevel.data_garrodor.data

import androidx.annotation.Keep

/**
 * Capitalized names must stay unchanged for name-based mapping; CreatedAt defaults to 0 when the
 * value is absent.
 */
@Keep
data class TicketHistoryDao(var PegawaiId: Int = 0,
                            var Dinas: String? = null,
                            var Jabatan: String? = null,
                            var Name: String? = null,
                            var CreatedAt: Long = 0L,) {
}
