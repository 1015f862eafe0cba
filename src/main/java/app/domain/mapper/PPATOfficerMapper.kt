/*
 * Converts each PPATOfficerDao whose kodePejabat is non-empty into a PPATOfficerDomainDao by
 * copying eleven fields in constructor order, and appends it to the caller's results list. Entries
 * with a null or empty kodePejabat are dropped.
 */
package app.domain.mapper

import android.text.TextUtils
import com.valdevel.data_tax_smartgov.data.PPATOfficerDao
import com.valdevel.domain_tax_smartgov.data.PPATOfficerDomainDao

class PPATOfficerMapper(
    private val daos: List<PPATOfficerDao>,
    private val results: ArrayList<PPATOfficerDomainDao>
) {
    /**
     * results is never cleared, so calling map twice appends every kept officer again.
     */
    fun map() {
        daos.forEach {
            if (!TextUtils.isEmpty(it.kodePejabat)) {
                val domain = PPATOfficerDomainDao(
                    it.kodePropinsi,
                    it.kodeDati2,
                    it.kodePejabat,
                    it.kodeJenisPejabat,
                    it.namaPejabat,
                    it.alamatPejabat,
                    it.kotaPejabat,
                    it.faksimiliPejabat,
                    it.telpPejabat,
                    it.emailPejabat,
                    it.npwp
                )
                results.add(domain)
            }
        }
    }
}
