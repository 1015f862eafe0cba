/*
 * Holds role ids compared against the signed-in user's profile.
 */
package roles

/** Role ids of the signed-in user's profile (the account service's "pegawai" role is the officer). */
object RoleConstants {
    const val officerRoleId = 2
}
