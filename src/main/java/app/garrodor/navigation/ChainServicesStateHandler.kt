package app.garrodor.navigation

import android.net.Uri
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.appcompat.widget.CategorySelectListener
import base.ConnectionErrorState
import base.ErrorState
import app.resources4.StringResources as FeatureRouteStringIds
import app.state.LoadingState
import base.SuccessState
import app.state.BaseActionHolder as ViewState
import co.id.valdevel.domain_garrodor.data.CategoryDomainDao
import co.id.valdevel.domain_garrodor.data.TicketDomainDao
import com.valdevel.component_base_feature.BaseAppFragment
import com.valdevel.core.ValdevelApp
import com.valdevel.feature_garrodor.ui.create.services.BogorCreateRequestServicesFragment
import com.valdevel.feature_garrodor.ui.create.services.ChainServicesFragment
import com.valdevel.feature_garrodor.ui.create.services.CreateRequestServicesFragment
import common.CommonUtils
import java.util.Locale
import kotlin.jvm.internal.FunctionReferenceImpl
import operational.OperationalHourSheet
import app.resources3.DrawableRes
import app.ids.StringResources
import ui.ToastFactory
import views.ViewUtils

/**
 * The chained-services screen's (variant 2) branches of ServicesStateHandler, moved out while that screen is not built (they
 * reach its members); join them back when it is.
 */
class ChainServicesStateHandler(@JvmField val receiver: Any?, @JvmField val variant: Int) : (ViewState) -> Unit {
    override fun invoke(state: ViewState) {
        when (variant) {
            2 -> {
                val fragment = receiver as ChainServicesFragment
                if (state is LoadingState) {
                    // The swipe indicator is stopped so only the main loading view shows.
                    fragment.binding().swipeRefresh.isRefreshing = false
                    fragment.showLoading()
                } else if (state is SuccessState) {
                    fragment.hideLoading()
                    fragment.isFailed = false
                    fragment.ticket = state.data as TicketDomainDao
                    val categoryIds = fragment.categoryIds
                    // The ids are replaced, not appended, so repeated successes do not duplicate
                    // categories.
                    categoryIds.clear()
                    categoryIds.addAll(fragment.ticket.categoryChain.map { it.ticketCategoryId })
                    fragment.renderCategories()
                } else if (state is ErrorState) {
                    fragment.hideLoading()
                    fragment.isFailed = true
                    fragment.showErrorWithRetry(state.error, ChainRetryAction(fragment, 0))
                } else if (state is ConnectionErrorState) {
                    fragment.hideLoading()
                    fragment.isFailed = true
                    fragment.showConnectionError(ChainRetryAction(fragment, 1))
                }
            }
        }
    }
}
