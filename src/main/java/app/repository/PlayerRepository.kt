/*
 * Each suspend call wraps its outcome in a Result2, so callers run it in a coroutine and branch on
 * the result.
 */
package app.repository

import common.result.Result2

/**
 * The signed-in member's data (MembershipUserSync): profile, cached user and session.
 */
interface PlayerRepository {
    suspend fun loadProfile(): Result2
    suspend fun loadUserDao(): Result2
    suspend fun registerMembership(name: String, noTelp: String): Result2
    suspend fun initSession(): Result2
}
