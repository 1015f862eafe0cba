package draft.data

import common.result.Success
import kotlinx.coroutines.CoroutineScope

/**
 * Produces a Success result whose value is the boolean true.
 */
class TrueSuccessLambdaAlt {
    suspend operator fun invoke(scope: CoroutineScope): Success = Success(true)
}
