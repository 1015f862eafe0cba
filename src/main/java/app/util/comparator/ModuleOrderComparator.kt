package app.util.comparator

import com.valdevel.core.utils.ApplicationModuleDomainDao

/** Orders application modules by id. */
class ModuleOrderComparator : Comparator<Any> {
    override fun compare(a: Any, b: Any): Int =
        (a as ApplicationModuleDomainDao).id.compareTo((b as ApplicationModuleDomainDao).id)
}
