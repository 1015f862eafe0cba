package app.garrodor.adapter

import co.id.valdevel.domain_garrodor.data.CategoryDomainDao
import com.valdevel.feature_garrodor.ui.create.services.CreateRequestServicesFragment
import app.garrodor.navigation.ServicesStateHandler
import dradanex.ui.LoadDradaNexLambda
import dradanex.ui.DradaNexViewFactory as OperationalHourSheet
import com.valdevel.domain_utils.data.OperationHourDomainDao
import com.valdevel.component_base_feature.BaseAppFragment
import app.state.BaseActionHolder as ViewState
import app.state.LoadingState
import app.state.ValueHolder as SuccessState
import app.state.ErrorEvent as ErrorState
import app.state.EmptyState as ConnectionErrorState
import app.ids.StringResources
import app.toast.ToastHelper as ToastFactory

/**
 * The operating-hours branch of ServiceCategoryLambda (the info button of a service row), moved
 * out while LoadDradaNexLambda does not compile; join it back when it does.
 */
internal class ServiceHoursLambda(val receiver: CategoryAdapter, private val name: Int) :
    Function1<CategoryDomainDao, Unit> {
    override fun invoke(item: CategoryDomainDao) {
        when (name) {
            else -> {
                val service2 = receiver.listener as CreateRequestServicesFragment
                service2.dradaNexViewModel
                    .events.observe(service2, ServicesStateHandler(service2, 8))
                // Set before the load starts so the result handler sees the chosen category.
                service2.categoryDao = item
                service2.dradaNexViewModel.launchSafe(
                    LoadDradaNexLambda(
                        service2.dradaNexViewModel, item.id
                    )::invoke
                )
            }
        }
    }
}

/** Variant 8 of ServicesStateHandler: shows the operating-hours sheet of the tapped service. */
class ServiceHoursStateHandler(val receiver: Any?) : (ViewState) -> Unit {
    override fun invoke(state: ViewState) {
        when (0) {
            else -> {
                val fragment = receiver as CreateRequestServicesFragment
                if (state is LoadingState) {
                    fragment.showBanner()
                } else if (state is SuccessState<*>) {
                    fragment.hideBanner()
                    val category = fragment.categoryDao
                    // Without a category the sheet gets an empty name and registration type 0; a
                    // null name alone also yields an empty name.
                    var name = ""
                    var registrationType = 0
                    if (category != null) {
                        val categoryName = category.name
                        if (categoryName != null) {
                            name = categoryName
                        }
                        registrationType = category.jenisPendaftaranLayanan
                    }
                    val hours = state.value as List<*>
                    BaseAppFragment.showCustomView(
                        fragment,
                        OperationalHourSheet.inflateDradaNex(fragment, name, registrationType, hours as List<OperationHourDomainDao>),
                    )
                } else if (state is ErrorState) {
                    fragment.hideBanner()
                    ToastFactory.make(
                        fragment.requireContext(),
                        0,
                        fragment.getString(StringResources.error_message_data_not_found),
                    ).show()
                } else if (state is ConnectionErrorState) {
                    fragment.hideBanner()
                    ToastFactory.make(
                        fragment.requireContext(),
                        0,
                        fragment.getString(StringResources.error_message_connection_error),
                    ).show()
                }
            }
        }
    }
}
