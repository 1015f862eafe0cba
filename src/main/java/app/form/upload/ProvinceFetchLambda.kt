package app.form.upload

import app.regions.RegionRepository
import common.result.Result2
import common.result.Success
import java.util.ArrayList

internal class ProvinceFetchLambda(
    private val repository: TicketRepository
) : suspend (ti.n0_2) -> Result2<*> {
    override suspend operator fun invoke(scope: ti.n0_2): Result2<*> {
        val regionRepository = RegionRepository(repository.sessionStore)
        // Asks for the province level with no parent filter; the result is returned unchanged
        // whether it succeeded or failed.
        val result = regionRepository.fetchRegions("Provinsi", null)
        if (result is Success<*>) {
            val list = result.data as ArrayList<*>
        }
        return result
    }
}
