/*
 * Rebuilds the Dukcapil service spinner each time the office spinner changes, using the fragment's
 * filtered office list and the view model's full category list.
 */
package app.garrodor.ui2

import android.view.View
import android.widget.AdapterView
import app.resources6.StringIds
import co.id.valdevel.domain_garrodor.data.CategoryDomainDao
import id.fendador.miterio.ui.dukcapil.DukcapilCreateRequestServicesFragment
import java.util.Locale

/**
 * The office (kecamatan) spinner of the Dukcapil screen (kind 3 of the merged listener the state
 * observer sets): a chosen office fills the service spinner with that office's services,
 * behind a prompt entry at position 0 (ServiceSelectedListener reads services[position]).
 */
class KecamatanSelectedListener(private val fragment: DukcapilCreateRequestServicesFragment, private val kind: Int) :
    AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // Clearing the chosen category and the old adapter first means every new pick, including a
        // return to the prompt, leaves no service from the previous office selected.
        fragment.resetSelectedCategory()
        fragment.binding.spService.adapter = null
        if (position < 1) return
        fragment.binding.tvKecamatan.error = null
        // The office list has no prompt entry but the spinner does, so spinner position 3 reads
        // office index 2.
        val office = fragment.getFilteredServices()[position - 1]
        val services = ArrayList<CategoryDomainDao>()
        services.add(CategoryDomainDao().apply {
            name = fragment.getString(StringIds.default_spinner, fragment.getString(StringIds.service).lowercase(Locale.getDefault()))
        })
        // Only categories whose dinasId equals the office's dinasId are kept. If none match, the
        // service spinner shows only the prompt.
        services.addAll(fragment.createRequestViewModel.categoryList.filter { it.dinasId == office.dinasId })
        fragment.binding.spService.adapter = ServiceListAdapter(fragment.requireContext(), services)
        fragment.binding.spService.onItemSelectedListener = ServiceSelectedListener(fragment, services)
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}
}
