/*
 * Builds a PPAT user profile for the domain layer from the user payload. mapToDomainModel first
 * copies id, email and full name. It then derives an avatar address from a stored or fixed API
 * host plus the user id. Finally it scans the profile entries by name to fill the remaining
 * fields, turning numeric codes for gender, religion and marital status into text.
 */
package com.valdevel.data_tax_smartgov.networking.response

import android.text.TextUtils
import androidx.annotation.Keep
import app.cache.DomainMappable
import com.valdevel.component_base_network.baseDao.BaseApiDao
import com.valdevel.data_user.data.UserDao
import com.valdevel.domain_tax_smartgov.data.UserPpatDomainDao
import app.config2.PrefsUtil
import org.koin.core.context.GlobalContext
import org.koin.core.Koin
import org.koin.core.component.KoinComponent

@Keep
class UserPPATResponse : BaseApiDao<UserDao>(), DomainMappable, KoinComponent {

    override fun getKoin(): Koin = GlobalContext.get()

    override fun mapToDomainModel(): UserPpatDomainDao? {
        val ppatUserData: UserPpatDomainDao = UserPpatDomainDao()

        // data is force-unwrapped here and profiles further down, so a response without data or
        // without profiles throws a NullPointerException.
        ppatUserData.id = data!!.id
        ppatUserData.email = data!!.email
        ppatUserData.name = data!!.fullName

        // a stored target URL wins, otherwise the API host follows the build flavor
        var urlTarget: String? = PrefsUtil.getPreference("URL_TARGET_FENDADOR_API")
        if (TextUtils.isEmpty(urlTarget)) {
            urlTarget = if ("prod" == "dev") {
                "https://testapi.taxportal.example/"
            } else if ("prod" == "demo") {
                "https://demo.api.taxportal.example/"
            } else {
                "https://api.taxportal.example/"
            }
        }
        // The host and the path are joined with no separator, so a stored URL_TARGET_FENDADOR_API
        // value needs a trailing slash.
        ppatUserData.avatar = urlTarget + "membership/users/${data!!.id}/profiles/avatar"

        val profiles = data!!.profiles

        // A numeric code missing from these maps gives null rather than text.
        val religionMap: Map<Int, String> = mapOf(
            1 to "Islam",
            2 to "Protestan",
            3 to "Katolik",
        )

        val genderListMap: Map<Int, String> = mapOf(
            1 to "Laki - Laki",
            2 to "Perempuan"
        )

        val maritalStatusListMap: Map<Int, String> = mapOf(
            1 to "Menikah",
            2 to "Lajang"
        )

        // Names are matched exactly, with case. When two entries share a name, the later one
        // overwrites the earlier, and a field with no matching entry is left unset.
        profiles!!.forEach {
            if (it.name.equals("nameWithDegree", ignoreCase = false)) {
                ppatUserData.nameWithTitle = it.rawValue
            }

            if (it.name.equals("gender", ignoreCase = false)) {
                val res: String? = it.rawValue
                if (res != null) {
                    // A numeric value is looked up in the map and a non-numeric one is kept as
                    // given: "2" gives Perempuan, "9" gives null, "L" stays L. A null rawValue
                    // leaves the field untouched.
                    ppatUserData.gender = try {
                        genderListMap[res.toInt()]
                    } catch (ex: Exception) {
                        res
                    }
                }
            }

            if (it.name.equals("placeOfBirth", ignoreCase = false)) {
                ppatUserData.birthPlace = it.rawValue
            }

            if (it.name.equals("dateOfBirth", ignoreCase = false)) {
                ppatUserData.birthDate = it.rawValue
            }

            if (it.name.equals("religion", ignoreCase = false)) {
                val res: String? = it.rawValue
                if (res != null) {
                    ppatUserData.religion = try {
                        religionMap[res.toInt()]
                    } catch (ex: Exception) {
                        res
                    }
                }
            }

            if (it.name.equals("maritalStatus", ignoreCase = false)) {
                val res: String? = it.rawValue
                if (res != null) {
                    ppatUserData.maritalStatus = try {
                        maritalStatusListMap[res.toInt()]
                    } catch (ex: Exception) {
                        res
                    }
                }
            }

            if (it.name.equals("noTelp", ignoreCase = false)) {
                ppatUserData.phoneNumber = it.rawValue
            }

            if (it.name.equals("nik", ignoreCase = false)) {
                ppatUserData.nik = it.rawValue
            }
        }

        return ppatUserData
    }
}
