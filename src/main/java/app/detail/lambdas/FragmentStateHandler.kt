package app.detail.lambdas

import android.os.Handler
import android.os.Looper
import android.view.View
import com.valdevel.component_base_domain.BooleanDomainDao
import com.valdevel.component_base_feature.BaseAppActivity
import com.valdevel.domain_form_builder.data.AttachmentDomainDao
import com.valdevel.domain_tax_smartgov.data.PbbRequestServiceDomainDao
import com.valdevel.feature_garrodor.ui.create.CreateMyRequestViewModel
import com.valdevel.feature_garrodor.ui.detail.DetailMyRequestFragment
import com.valdevel.feature_garrodor.ui.detail.ListInformationFragment
import com.valdevel.feature_garrodor.ui.detail.MapInformationFragment
import com.valdevel.feature_garrodor.ui.detail.PrivaRaListInformationFragment
import com.valdevel.feature_garrodor.ui.detail.PrivaRaMapInformationFragment
import coroutine.CoroutineLauncher
import app.formbuilder.ui.ElementCallbacks
import app.formbuilder.ui.FormElementRenderer
import app.formbuilder.ui.NoOpAction
import app.formbuilder.ui.SaveSpinnerOptionsCoroutine
import androidx.lifecycle.Observer
import app.resources3.StringResources
import app.state.BaseActionHolder
import app.state.EmptyState
import app.state.ErrorEvent
import app.state.LoadingState
import app.state.ValueHolder

/**
 * Forwards view-state updates to the garrodor detail fragment handler selected by [index].
 */
class FragmentStateHandler(val receiver: Any, val index: Int) : (BaseActionHolder) -> Unit, Observer<Any?> {

    /**
     * Each index selects one fragment type and one request; the receiver is cast to that type, so
     * a receiver of another type throws ClassCastException before any state is handled.
     */
    fun handle(state: BaseActionHolder) {
        when (index) {
            // 13/14 (information list and map) are in detail.InformationObserver, 15/16 (data-source list) in detail.PrivaRaObserver
            17 -> {
                val fragment = receiver as PrivaRaMapInformationFragment
                when (state) {
                    is LoadingState -> {
                        fragment.showBanner()
                    }
                    is ValueHolder<*> -> {
                        fragment.hideBanner()
                        fragment.isBackEnabled = false
                        // A value only triggers a list reload; the value itself is not read here.
                        fragment.reloadList()
                    }
                    is ErrorEvent -> {
                        fragment.hideBanner()
                        fragment.isBackEnabled = true
                        fragment.showThrowableError(state.throwable, MapInformationAction(fragment, 0))
                    }
                    is EmptyState -> {
                        fragment.hideBanner()
                        fragment.isBackEnabled = true
                        fragment.showNoInternetSheet(MapInformationAction(fragment, 1))
                    }
                }
            }
            // Index 18 and any unknown index both go to the sumber data map handler, so an
            // unexpected index also casts the receiver to that fragment.
            18 -> (receiver as PrivaRaMapInformationFragment).let { it.openFormOrTicket(it, state) }
            else -> (receiver as PrivaRaMapInformationFragment).let { it.openFormOrTicket(it, state) }
        }
    }

    /**
     * Lets the handler be passed wherever a function taking the state is expected.
     */
    override fun invoke(state: BaseActionHolder) {
        handle(state)
    }

    /** The same, as the observer of a state source (PrivaRaMapInformationFragment's loads). */
    override fun onChanged(value: Any?) = handle(value as BaseActionHolder)
}
