/*
 * Loads commodity items for a query into opdList and publishes them on opdLiveData, in one of two
 * modes chosen by filterEnabled. In filtered mode, a non-empty opdList is reposted without
 * fetching. A fresh fetch puts the eight named staple commodities first and pads the list with
 * other items up to eight entries. In unfiltered mode, every fetched item is stored sorted by
 * GroupAdapter. Loading, Failure and NoConnection are reported on opdLiveData as in the other
 * loaders.
 */
package app.miterio.viewmodel

import app.loading.hideLoading
import app.loading.showLoading
import app.state.ErrorEvent
import app.state.ValueHolder
import common.result.Failure
import common.result.NoConnection
import common.result.Success
import id.fendador.miterio.ui.MiteRioViewModel
import kotlinx.coroutines.delay
import com.valdevel.domain_miterio.data.MiteRioCommodityItemDomainDao

class FilteredCommodityLoader(
    private val filterEnabled: Boolean,
    private val viewModel: MiteRioViewModel,
    private val query: String
) {

    suspend operator fun invoke() {

        // In filtered mode, a list built earlier is reused as is, so the query is ignored until
        // opdList is emptied. Unfiltered calls fetch every time.
        if (filterEnabled && viewModel.opdList.size > 0) {
            viewModel.opdLiveData.postValue(ValueHolder(viewModel.opdList))
            return
        }

        viewModel.opdLiveData.showLoading();
        delay(100);
        val result = viewModel.miteRioUseCase.dataSource.fetchFilteredCommodityList(query)
        when (result) {
            is Success -> {

                viewModel.opdList.clear()

                val list = result.data as List<MiteRioCommodityItemDomainDao>;
                if (filterEnabled) {

                    // keep only the staple commodities, one entry per name
                    val filteredList = list.filter {
                        var cek = false;
                        // Names are matched against the staples ignoring case, so "beras medium"
                        // also qualifies.
                        val name = it.namakomoditas!!;
                        when {
                            name.equals("BERAS MEDIUM", true) -> {
                                cek = true;
                            }
                            name.equals("GULA PASIR LOKAL", true) -> {
                                cek = true;
                            }
                            name.equals("MINYAK CURAH", true) -> {
                                cek = true;
                            }
                            name.equals("DAGING AYAM BROILER", true) -> {
                                cek = true;
                            }
                            name.equals("TELUR AYAM BROILER", true) -> {
                                cek = true;
                            }
                            name.equals("BAWANG MERAH", true) -> {
                                cek = true;
                            }
                            name.equals("GARAM HALUS YODIUM", true) -> {
                                cek = true;
                            }
                            name.equals("GAS LPG 3 Kg", true) -> {
                                cek = true;
                            }
                        }
                        // After the priority sort, distinctBy keeps the first item for each exact
                        // name, so the comparator decides which duplicate survives. Its key is
                        // case-sensitive, unlike the matching above.
                        cek
                    }.sortedWith(PriorityCommodityComparator()).distinctBy { it.namakomoditas };

                    // fill up to 8 entries with the remaining commodities
                    if (filteredList.size < 8) {
                        viewModel.opdList.addAll(filteredList);

                        // The remainder is the fetched list minus the kept staples, left in the
                        // data source's order.
                        val slicedList = list.toMutableList().apply {
                            removeAll(filteredList)
                        };
                        // Example: with 5 staples and 10 remaining items, 5 + 10 > 8, so
                        // subList(0, 3) adds the first 3 for a total of 8. With 2 remaining items,
                        // both are added, giving 7.
                        if (viewModel.opdList.size + slicedList.size > 8) {
                            viewModel.opdList.addAll(
                                slicedList.subList(
                                    0,
                                    8 - viewModel.opdList.size
                                )
                            );
                        } else {
                            viewModel.opdList.addAll(slicedList);
                        }
                    } else {
                        // With 8 or more staples, all of them are added untrimmed, so the cap of
                        // eight applies only to padding.
                        viewModel.opdList.addAll(filteredList);
                    }
                } else {
                    viewModel.opdList.addAll(list.sortedWith(GroupAdapter()))
                }


                viewModel.opdLiveData.postValue(ValueHolder(viewModel.opdList))
            }
            else -> {}
        }
        when (result) {
            is Failure -> viewModel.opdLiveData.postValue(ErrorEvent(result.httpError.throwable))
            else -> {}
        }
        when (result) {
            is NoConnection -> viewModel.opdLiveData.hideLoading()
            else -> {}
        }
    }
}
