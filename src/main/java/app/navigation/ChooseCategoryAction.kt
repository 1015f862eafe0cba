/*
 * A deferred call handed over where a () -> Unit is expected. Invoking it forwards the stored
 * category to receiver.onCategorySelected; fragment and kind do not change what happens.
 */
package app.navigation

import co.id.valdevel.domain_garrodor.data.CategoryDomainDao
import com.valdevel.component_base_feature.BaseAppFragment
import com.valdevel.feature_garrodor.ui.create.services.CreateRequestServicesFragment

/**
 * The create-service step of a chosen category (service type 5): hands the category to the
 * list's listener. Only kind 2 is used, by CreateRequestServicesFragment.chooseCategory.
 */
class ChooseCategoryAction(
    private val receiver: CreateRequestServicesFragment,
    private val fragment: BaseAppFragment,
    private val categoryDao: CategoryDomainDao,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        receiver.onCategorySelected(categoryDao)
    }
}
