/*
 * Wraps the UserDomainDao given at construction in a Success each time it is invoked, whatever
 * scope is passed.
 */
package app.api

import com.valdevel.domain_user.data.UserDomainDao
import common.result.Result2
import common.result.Success
import kotlinx.coroutines.CoroutineScope

class UserSuccessLambda(private val dao: UserDomainDao) {
    suspend operator fun invoke(scope: CoroutineScope): Result2 = Success(dao)
}
