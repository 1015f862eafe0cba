package app.domain.mapper

import com.valdevel.data_tax_smartgov.data.UserPelaporanNonPbbDao
import com.valdevel.domain_tax_smartgov.data.UserPelaporanNonPbbDomainDao

/**
 * Class untuk melakukan mapping data list UserPelaporanNonPbbDao
 * @param daos adalah data yang akan di-mapping
 * @param results akan menyimpan hasil mapping
 */
class UserPelaporanNonPbbListMapper(
    private val daos: List<UserPelaporanNonPbbDao>,
    private val results: ArrayList<UserPelaporanNonPbbDomainDao>
) {
    /**
     * Fungsi untuk melakukan mapping data list UserPelaporanNonPbbDao
     */
    fun map() {
        // Appends one entry per dao in order with no filtering; results is not cleared first, so
        // repeated calls duplicate entries.
        daos.forEach {
            results.add(UserPelaporanNonPbbMapper.toDomain(it))
        }
    }
}
