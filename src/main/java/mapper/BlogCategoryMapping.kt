/*
 * Appends one domain category per non-null response entry to target, without clearing it first,
 * and copies the fields in order; a null data list adds nothing.
 */
package mapper

import com.valdevel.data_utils.networking.response.BlogCategoryResponse
import com.valdevel.domain_utils.data.BlogCategoryDomainDao
import kotlinx.coroutines.CoroutineScope

/**
 * Fills [target] with the domain form of each non-null category in the response.
 */
class BlogCategoryMapping(
    val response: BlogCategoryResponse,
    val target: MutableList<BlogCategoryDomainDao>,
    unused: Any?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        response.data?.filterNotNull()?.forEach {
            // Entries keep response order, so target ends with the categories in the order the
            // server sent them.
            target.add(BlogCategoryDomainDao(it.createdBy, it.createdAt, it.updatedBy, it.updatedAt, it.id, it.parentId, it.name, it.description))
        }
    }
}
