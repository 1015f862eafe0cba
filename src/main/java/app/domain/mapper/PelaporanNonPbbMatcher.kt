/*
 * Scans the verification records and leaves the chosen one in selectedDao. A record with the
 * user's email replaces the current choice while that choice has status UNSET or 0. Any ENABLED
 * record replaces it whatever its email, so the last ENABLED record in the list wins.
 * selectedDao.element must be non-null before the call.
 */
package app.domain.mapper

import app.config4.AppConstants
import com.valdevel.data_tax_smartgov.data.UserPelaporanNonPbbDao
import com.valdevel.data_tax_smartgov.networking.response.CheckVerifNonPbbResponse
import app.text.StringUtils2
import kotlin.jvm.internal.Ref

/**
 * Pemilihan data pelaporan non-PBB yang cocok untuk email pengguna.
 */
object PelaporanNonPbbMatcher {

    fun match(
        response: CheckVerifNonPbbResponse,
        userEmail: String,
        selectedDao: Ref.ObjectRef<UserPelaporanNonPbbDao?>
    ) {
        for (dao in response.data!!) {
            val userEmail_tmp = dao.userEmail
            val isEmailDifUnSet =
                StringUtils2.equalsText(userEmail_tmp, userEmail, false) &&
                selectedDao.element!!.status == AppConstants.UNSET
            if (isEmailDifUnSet) {
                selectedDao.element = dao
            }

            if (StringUtils2.equalsText(
                    dao.userEmail,
                    userEmail,
                    false
                ) && selectedDao.element!!.status == 0
            ) {
                selectedDao.element = dao
            }
            if (dao.status == AppConstants.ENABLED) {
                selectedDao.element = dao
            }
        }
    }
}
