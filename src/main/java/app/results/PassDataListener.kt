/*
 * Applies a value handed back by another screen, chosen by kind. Only kind 3 is handled, and any
 * other kind ignores the value.
 */
package app.results

import co.id.valdevel.domain_garrodor.data.OpdDomainDao
import com.google.gson.reflect.TypeToken
import com.valdevel.core.ValdevelApp
import com.valdevel.feature_garrodor.ui.create.services.CreateRequestServicesFragment

/**
 * Receives the result a later screen left under pass_data; kind 3 is the OPD list the filter
 * screen sends back to the service list (JSON of OpdDomainDao), which replaces the list's OPD
 * filter.
 */
class PassDataListener(private val fragment: Any, private val kind: Int) : (Any) -> Unit {
    override fun invoke(value: Any) {
        when (kind) {
            3 -> {
                val services = fragment as CreateRequestServicesFragment
                // The anonymous TypeToken subclass keeps the generic element type, which Gson
                // needs to build OpdDomainDao objects instead of plain maps.
                val type = object : TypeToken<ArrayList<OpdDomainDao>>() {}.type
                val list: ArrayList<OpdDomainDao>? = try {
                    ValdevelApp.gson.fromJson(value.toString(), type)
                } catch (e: Exception) {
                    null
                }
                // Malformed JSON becomes null in the catch, and so does the JSON literal null, so
                // the filter stays as it was. A valid empty array clears it. The list is refilled
                // in place before the screen redraws and re-filters.
                if (list != null) {
                    services.opdList.clear()
                    services.opdList.addAll(list)
                    services.updateList()
                    services.onFilterChanged()
                }
            }
        }
    }
}
