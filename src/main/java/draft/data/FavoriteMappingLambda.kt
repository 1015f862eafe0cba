/*
 * Converts favorite entities into favorite domain objects in input order, copying each field
 * unchanged, and returns them wrapped in a Success; an empty input yields a Success holding an
 * empty list.
 */
package draft.data

import app.model.FavoriteEntity
import com.valdevel.domain_common.data.FavoriteDomainDao
import common.result.Success
import kotlinx.coroutines.CoroutineScope

class FavoriteMappingLambda (
    private val favorites: List<FavoriteEntity>
) {
    suspend operator fun invoke(scope: CoroutineScope): Success {
        // A new list on each call, so repeated calls never share or accumulate results.
        val list = ArrayList<FavoriteDomainDao>()
        for (favorite in favorites) {
            list.add(
                FavoriteDomainDao(
                    id = favorite.id,
                    url = favorite.url,
                    kabkotName = favorite.kabkotName,
                    kabkotId = favorite.kabkotId,
                    serviceName = favorite.serviceName,
                    serviceId = favorite.serviceId,
                    count = favorite.count
                )
            )
        }
        return Success(list)
    }
}
