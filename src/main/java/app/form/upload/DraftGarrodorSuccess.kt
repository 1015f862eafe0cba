/*
 * Returns the draft DAO given at construction as a Success result, ignoring the coroutine scope
 * argument; nothing can fail.
 */
package app.form.upload

import kotlinx.coroutines.CoroutineScope
import co.id.valdevel.domain_garrodor.data.DraftGarrodorDomainDao
import common.result.Result2
import common.result.Success

/**
 * Wraps the draft in a successful result.
 */
class DraftGarrodorSuccess(
    private val draftDao: DraftGarrodorDomainDao
) {
    suspend operator fun invoke(scope: CoroutineScope): Result2 {
        return Success(draftDao)
    }
}
