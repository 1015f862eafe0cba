/*
 * Single-method callback interface; the service list passes the chosen CategoryDomainDao to its
 * implementer.
 */
package app.garrodor.adapter

import co.id.valdevel.domain_garrodor.data.CategoryDomainDao

/**
 * The service list's listener: receives a category of service type 5, which opens no screen of its
 * own (the app subclass turns its district civil-registry tile into the Dukcapil screen).
 */
interface CategorySelectListener {
    fun onCategorySelected(category: CategoryDomainDao)
}
