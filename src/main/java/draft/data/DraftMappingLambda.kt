/*
 * Copies each draft entity field by field into a domain object and appends it to a list the caller
 * supplies, so the output lands in that shared list instead of being returned.
 */
package draft.data

import app.model.DraftEntity
import com.valdevel.domain_common.data.DraftDomainDao
import kotlinx.coroutines.CoroutineScope

class DraftMappingLambda (
    private val drafts: List<DraftEntity>,
    private val result: ArrayList<DraftDomainDao>
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        for (draft in drafts) {
            val dao = DraftDomainDao(
                id = draft.id,
                kabKotaId = draft.kabKotaId,
                type = draft.type,
                serviceName = draft.serviceName,
                serviceId = draft.serviceId,
                identity = draft.identity,
                data = draft.data,
                updatedAt = draft.updatedAt
            )
            // Appends without clearing, so invoking twice on one list duplicates every entry.
            result.add(dao)
        }
    }
}
