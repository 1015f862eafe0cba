/*
 * Decides whether the current user may use a non-PBB tax object, based on the reporting entries
 * the server returns and the user stored in the session. mapToDomainModel parses the session user
 * JSON with the app's Gson and normalizes its email. When there are several entries, it picks the
 * one matching that email. That entry's status and reporter then select a message/status pair:
 * status true comes with a blocking or informative message, while false with a null message allows
 * use. One branch also clears user-prefixed preferences as a side effect.
 */
package com.valdevel.data_tax_smartgov.networking.response

import android.text.TextUtils
import androidx.annotation.Keep
import com.valdevel.component_base_network.baseDao.BaseApiDao
import com.valdevel.core.ValdevelApp
import com.valdevel.data_tax_smartgov.R
import com.valdevel.data_tax_smartgov.data.UserPelaporanNonPbbDao
import com.valdevel.domain_tax_smartgov.data.CheckVerifNonPbbDomainDao
import com.valdevel.domain_user.data.UserDomainDao
import app.config4.AppConstants
import keys.PrefKeys
import kotlinx.coroutines.runBlocking
import app.cache.DomainMappable
import org.koin.core.component.KoinComponent
import app.config2.PrefsUtil
import session.SessionStore
import app.text.StringUtils

@Keep
class CheckVerifNonPbbResponse :
    BaseApiDao<List<UserPelaporanNonPbbDao>>(),
    DomainMappable,
    KoinComponent {

    override fun mapToDomainModel(): CheckVerifNonPbbDomainDao {
        // Default result, returned unchanged when data is null or empty: the unverified message
        // with status false.
        var dao = CheckVerifNonPbbDomainDao(
            message = ValdevelApp.application.getString(R.string.cant_use_op_because_unverif),
            status = false
        )

        // A blank session string or any parsing exception gives a null user instead of propagating
        // an error.
        val userDao = try {
            val userStr: String? = SessionStore.getUserJson()
            if (!TextUtils.isEmpty(userStr)) {
                val type = UserDomainDao::class.java
                ValdevelApp.gson.fromJson(userStr, type)
            } else {
                null
            }
        } catch (e: Exception) {
            null
        }
        // A null user from the block above is treated like a user without an email, so no entry
        // matches the current user.
        val userEmailBind = StringUtils.normalizeEmail(userDao?.email)

        // With one entry, that entry is used whatever its email. With several, the first entry
        // whose userEmail matches wins, for example [A by x, B by me] picks B; if none match,
        // data[0] stays.
        if (data != null && data!!.size > 0) {
            var objDao: UserPelaporanNonPbbDao? = data!![0]
            if (data!!.size > 1) {
                // prefer the entry reported by the current user
                runBlocking {
                    // ignoreCase is false, so userEmail must equal the normalized email exactly,
                    // including letter case.
                    data!!.firstOrNull { it.userEmail.equals(userEmailBind, false) }?.let { objDao = it }
                }
            }

            // For an unverified entry, only its own reporter gets status true with the unverified
            // message. Anyone else gets status false and no message.
            if (objDao!!.status == AppConstants.STATUS_UNVERIFIED) {
                if (objDao!!.userEmail.equals(userEmailBind, false)) {
                    // reported by this user but not verified yet
                    dao = CheckVerifNonPbbDomainDao(
                        message = ValdevelApp.application.getString(R.string.cant_use_op_because_unverif),
                        status = true
                    )
                } else {
                    // allow using
                    dao = CheckVerifNonPbbDomainDao(
                        message = null,
                        status = false
                    )
                }
            } else if (objDao!!.status == AppConstants.UNSET) {
                // allow using
                dao = CheckVerifNonPbbDomainDao(
                    message = null,
                    status = false
                )
            } else {
                // Any status other than STATUS_UNVERIFIED or UNSET reaches this branch. Here the
                // reporter check chooses between the verified message and the already-used
                // message, both with status true.
                if (objDao!!.userEmail.equals(userEmailBind, false)) {
                    // the op has been verified for this user
                    dao = CheckVerifNonPbbDomainDao(
                        message = ValdevelApp.application.getString(R.string.op_has_been_verified),
                        status = true
                    )
                    // Calls PrefsUtil.removePreferencesContaining with the user key prefix. This
                    // side effect runs only in this branch and repeats on every mapping call that
                    // reaches it.
                    PrefsUtil.removePreferencesContaining(PrefKeys.userPrefix())
                } else {
                    // op already used by someone else
                    dao = CheckVerifNonPbbDomainDao(
                        message = ValdevelApp.application.getString(R.string.cant_use_op_because_already_used_by_somebody),
                        status = true
                    )
                }
            }
        }

        // Always returns a non-null result, either the default or the object chosen by the
        // branches above.
        return dao
    }
}
