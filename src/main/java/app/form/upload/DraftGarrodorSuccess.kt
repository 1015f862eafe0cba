package app.form.upload

import co.id.valdevel.domain_garrodor.data.DraftGarrodorDomainDao
import common.result.Result2
import common.result.Success

/**
 * Wraps the draft in a successful result.
 */
class DraftGarrodorSuccess(
    private val draftDao: DraftGarrodorDomainDao
) {
    /**
     * Always succeeds; the scope is not used.
     */
    suspend operator fun invoke(scope: ti.n0_2): Result2 {
        return Success(draftDao)
    }
}
