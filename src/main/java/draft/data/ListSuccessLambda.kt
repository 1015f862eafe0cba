/*
 * Wraps a prepared list of draft domain objects in a Success result when invoked.
 */
package draft.data

import com.valdevel.domain_common.data.DraftDomainDao
import common.result.Success
import kotlinx.coroutines.CoroutineScope

class ListSuccessLambda (
    private val list: ArrayList<DraftDomainDao>
) {
    suspend operator fun invoke(scope: CoroutineScope): Success {
        return Success(list)
    }
}
