/*
 * Customises the service-request category screen: it inserts one extra category next to a matching
 * category, passes filter changes in one region to a separate navigator, and sends category taps
 * through a login check.
 */
package id.fendador.miterio.ui

import co.id.valdevel.domain_garrodor.data.CategoryDomainDao
import com.valdevel.feature_garrodor.ui.create.services.CreateRequestServicesFragment
import app.region.RegionUtils
import callbacks.FallbackAction
import app.home.click.DukcapilNavigator

class CustomCreateRequestServicesFragment : CreateRequestServicesFragment() {

    val dukcapilServiceId = -42

    override fun showEmptyState(isShow: Boolean) {
        // The first category with dinasId 289 is the anchor. With no anchor, or with the extra id
        // already present, nothing is inserted.
        val one = requestViewModel.categories.firstOrNull { it.dinasId == 289 }
        if (one != null && requestViewModel.categories.none { it.id == dukcapilServiceId }) {
            // Inserting at the anchor's index places the new entry just before it; an anchor at
            // index 3 shifts to 4.
            val index = requestViewModel.categories.indexOf(one)
            val data = CategoryDomainDao().apply {
                tipeLayanan = 5
                id = dukcapilServiceId
                description = "Layanan Dukcapil Kecamatan"
                opdName = one.opdName
                dinasId = one.dinasId
                initial = "LK"
                name = "Layanan Dukcapil Kecamatan"
                estimation = 0
                jamOperasional = null
            }
            // Inserted only once, since entries with this id are checked for first.
            requestViewModel.categories.add(index, data)

            serviceAdapter.notifyDataSetChanged()
        }

        super.showEmptyState(isShow)
    }

    override fun onFilterChanged() {
        // Nothing happens unless this condition holds; the base implementation is never called.
        if ("prod" != "dev"
            && "prod" != "demo"
            && RegionUtils.isRegionA()) {

            // local admin office of the regency
            val one = opdList.firstOrNull { it.kabupatenKotaId == "24" && it.opdKabupatenKotaId == 289}
            // With no matching office, only the return runs.
            if (one != null) {
                navigateUp()
                DukcapilNavigator.navigateToDukcapil(one.opdKabupatenKotaId, this, one.opdKabupatenKotaName ?: "")
            }
            return
        }
    }

    override fun onCategorySelected(category: CategoryDomainDao) {
        try {
            CreateRequestServicesFragment.requireLogin(this, FallbackAction(10, category, this))
        } catch (e: Exception) {
        }
    }
}
