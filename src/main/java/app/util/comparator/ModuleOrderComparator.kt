/*
 * Sorts by ascending id across both domain types, so ids 3 and 10 put 3 first.
 */
package app.util.comparator

import com.valdevel.core.utils.ApplicationModuleDomainDao
import com.valdevel.core.utils.LocalGovtDomainDao

/** Orders application modules, and the areas built from them, by id. */
class ModuleOrderComparator : Comparator<Any> {
    override fun compare(a: Any, b: Any): Int = id(a).compareTo(id(b))

    /**
     * Anything that is not a LocalGovtDomainDao is cast to ApplicationModuleDomainDao, so any
     * other type throws ClassCastException.
     */
    private fun id(item: Any): Int = if (item is LocalGovtDomainDao) item.id else (item as ApplicationModuleDomainDao).id
}
