package app.garrodor.ui

import app.text.StringUtils
import ticket.TicketRepository
import app.region.RegionUtils
import app.resources3.StringResources
import app.state.ErrorEvent
import app.state.LoadingState
import app.state.ValueHolder
import co.id.valdevel.domain_garrodor.data.OpdDomainDao
import com.valdevel.core.ValdevelApp
import com.valdevel.feature_garrodor.ui.create.filter.FilterServicesViewModel
import common.result.Failure
import common.result.NoConnection
import common.result.Success
import usecase.ApiClient2

@Suppress("UNCHECKED_CAST")
internal suspend fun FilterServicesViewModel.`loadFilterServices`(filterType: Int, provKode: Int, parentId: Int?) {

    // Stored before any state is posted, because the event handler reads it when the result
    // arrives.
    selectedFilterType = filterType // Set tipe filter yang dipilih

    state.postValue(LoadingState())
    // Assumes the client is an ApiClient2 backed by a TicketRepository; otherwise the casts throw.
    when (val result = ((apiClient as ApiClient2).repository as TicketRepository).fetchTotalServices(provKode, parentId)) {
        is Success -> synchronized(this) {
            val data = result.data as List<OpdDomainDao>
            // Picks the list one level up for the comparison; type 1 and types above 4 compare
            // against a fresh empty list, so nothing is dropped.
            val listAdd = when (filterType) {
                2 -> kelurahanList
                3 -> rtList
                4 -> rwList
                else -> arrayListOf()
            }

            // Drop items already present in the parent level's list
            val filtered =
                if (data.isNotEmpty() && listAdd.isNotEmpty()) data.filterNot { listAdd.contains(it) } else data

            // When every item was filtered out, an ErrorEvent with the empty message is posted
            // instead of a value, and the handler shows nothing.
            if (filtered.isNotEmpty()) {
                // Clears the requested level and every level below it when an answer brings rows, one answer at a time (two loads
                // of one level, a pick made twice, do not add their rows twice; a late empty answer leaves the shown rows' list);
                // type 1 clears all four lists, any type above 3 clears only opdList.
                when (filterType) {
                    1 -> {
                        kelurahanList.clear()
                        rtList.clear()
                        rwList.clear()
                        opdList.clear()
                    }

                    2 -> {
                        rtList.clear()
                        rwList.clear()
                        opdList.clear()
                    }

                    3 -> {
                        rwList.clear()
                        opdList.clear()
                    }

                    else -> {
                        opdList.clear()
                    }
                }
                when (filterType) {
                    1 -> {
                        // In region C only entries whose kabupaten/kota name equals "Kecamatan",
                        // ignoring case, are kept before sorting.
                        val res = if (RegionUtils.isRegionC()) {
                            val kel = filtered.filter { it.opdKabupatenKotaName.equals("Kecamatan", ignoreCase = true) }
                            kel.sortedWith(KelurahanSorter())
                        } else {
                            filtered.sortedWith(NameSorter())
                        }
                        kelurahanList.addAll(res)
                    }

                    2 -> rtList.addAll(filtered.sortedWith(RtSorter()))
                    3 -> rwList.addAll(filtered.sortedWith(RwSorter()))
                    else -> opdList.addAll(filtered.sortedWith(OpdSorter()))
                }

                // Update ValueHolder with loaded data
                state.postValue(ValueHolder(data))
            } else {
                // No data found, show appropriate message
                state.postValue(ErrorEvent(Throwable(ValdevelApp.application.getString(StringResources.empty))))
            }
        }

        is Failure -> {
            // Handle failure
            state.postValue(ErrorEvent(result.httpError.throwable))
        }

        is NoConnection -> {
            // Handle no connection
            StringUtils.postNoConnection(state)
        }
    }
}

/**
 * The level load as the selection listeners start it: loads level [filterType] of area [kabKotaId]
 * below OPD [parentId] (all top-level OPDs when null).
 */
class FilterServicesLoadCoroutine(
    private val viewModel: FilterServicesViewModel,
    private val filterType: Int,
    private val kabKotaId: Int,
    private val parentId: Int?,
    private val completion: Any?
) : suspend () -> Unit {
    override suspend fun invoke() = viewModel.loadFilterServices(filterType, kabKotaId, parentId)
}
