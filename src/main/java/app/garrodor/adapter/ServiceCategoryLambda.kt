/*
 * Reacts to a category pick on the services screen, which it reaches through the adapter's
 * listener. Name 0 starts loading user data, and any other value starts a load keyed by the
 * category id. Each branch registers a state handler on the fragment's view model, with code 7 or
 * 8, and stores the item on the fragment before launching the work.
 */
package app.garrodor.adapter

import co.id.valdevel.domain_garrodor.data.CategoryDomainDao
import com.valdevel.feature_garrodor.ui.create.services.CreateRequestServicesFragment
import app.externaldata.LoadUserDataJob
import app.garrodor.navigation.ServicesStateHandler
import dradanex.ui.LoadDradaNexLambda

internal class ServiceCategoryLambda(val receiver: CategoryAdapter, private val name: Int) :
    Function1<CategoryDomainDao, Unit> {
    private fun invoke2(item: CategoryDomainDao) {
        when (name) {
            0 -> {
                val service = receiver.listener as CreateRequestServicesFragment
                // This is set before the job launches, so it is already in place when any state
                // change arrives.
                service.pendingCategoryDao = item
                service.requestViewModel
                    .finishState.observe(service, ServicesStateHandler(service, 7))
                service.requestViewModel.launchSafe(
                    LoadUserDataJob(
                        service.requestViewModel
                    )::execute
                )
            }

            else -> {
                val service2 = receiver.listener as CreateRequestServicesFragment
                service2.dradaNexViewModel
                    .events.observe(service2, ServicesStateHandler(service2, 8))
                service2.categoryDao = item
                service2.dradaNexViewModel.launchSafe(
                    LoadDradaNexLambda(
                        service2.dradaNexViewModel, item.id
                    )::invoke
                )
            }
        }
    }

    override fun invoke(p1: CategoryDomainDao) {
        return invoke2(p1)
    }
}
