/*
 * Builds a RegionRepository on the ticket repository's session store and fetches regions at the
 * Provinsi level with a null second argument. The result is returned exactly as received, whether
 * Success or not.
 */
package app.form.upload

import kotlinx.coroutines.CoroutineScope
import ticket.TicketRepository
import app.regions.RegionRepository
import common.result.Result2
import common.result.Success
import java.util.ArrayList

internal class ProvinceFetchLambda(
    private val repository: TicketRepository
) : suspend (CoroutineScope) -> Result2 {
    override suspend operator fun invoke(scope: CoroutineScope): Result2 {
        val regionRepository = RegionRepository(repository.sessionStore)
        val result = regionRepository.fetchRegions("Provinsi", null)
        if (result is Success) {
            val list = result.data as ArrayList<*>
        }
        return result
    }
}
