/*
 * Singleton function object that opens a category's services by handing the fragment and category
 * to servicesHelper.openCategory; HomeMenuLambda passes it as openSpecificTaxService.
 */
package app.home.menu

import co.id.valdevel.domain_garrodor.data.CategoryDomainDao
import com.valdevel.component_base_feature.BaseAppFragment
import com.valdevel.feature_garrodor.ui.create.services.CreateRequestServicesFragment

object CategoryServicesLambda : (BaseAppFragment, CategoryDomainDao) -> Unit {
    override fun invoke(fragment: BaseAppFragment, category: CategoryDomainDao) {
        CreateRequestServicesFragment.servicesHelper.openCategory(fragment, category)
    }

}
