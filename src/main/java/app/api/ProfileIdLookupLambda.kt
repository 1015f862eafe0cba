/*
 * Scans a user's profiles and copies, as strings, the raw values of two given profile ids into two
 * refs.
 */
package app.api

import com.valdevel.domain_user.data.UserDomainDao
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

internal class ProfileIdLookupLambda(
    private val userDomain: UserDomainDao,
    private val firstProfileId: Int,
    private val firstValue: Ref.ObjectRef<Any?>,
    private val secondProfileId: Int,
    private val secondValue: Ref.ObjectRef<Any?>
) {
    // Copies the values of the two requested profile ids into the given refs.
    suspend operator fun invoke(scope: CoroutineScope) {
        // The !! throws when profiles is null; PostUserProfilesLambda launches this only after
        // checking that it is non-null.
        val profiles = userDomain.profiles!!
        val count = profiles.size
        var index = 0
        while (index < count) {
            val profile = profiles[index]
            if (profile.id != null && profile.id == firstProfileId) {
                // Every profile is checked, so a repeated id leaves the last match's value. A null
                // rawValue is stored as "null", and a ref with no match keeps its value.
                firstValue.element = java.lang.String.valueOf(profile.rawValue)
            }
            if (profile.id != null && profile.id == secondProfileId) {
                secondValue.element = java.lang.String.valueOf(profile.rawValue)
            }
            index++
        }
    }
}
