/*
 * Holds, in one two-argument callback class, three actions of CreateMyRequestFragment, chosen by
 * the caseIndex fixed at construction. Case 0 saves the element and form as JSON preferences and
 * navigates to a URI. Case 1 selects a queue day, refreshes that list and observes details, and
 * any other index selects a queue session and refreshes its list. The arguments arrive untyped and
 * each case casts them, so a caller passing other types fails with ClassCastException.
 */
package app.garrodor

import android.net.Uri
import app.config2.PrefsUtil
import app.resources3.StringResources
import app.state.NavigationHelper
import co.id.valdevel.domain_garrodor.data.QueueDaysDomainDao
import co.id.valdevel.domain_garrodor.data.QueueSessionDomainDao
import com.valdevel.component_base_feature.BaseFragment
import com.valdevel.core.ValdevelApp
import com.valdevel.domain_form_builder.data.ElementDomainDao
import com.valdevel.domain_form_builder.data.FormBuilderDomainDao
import com.valdevel.feature_garrodor.ui.create.form.CreateMyRequestFragment
import kotlin.jvm.internal.Lambda

class CreateRequestActionLambda(private val fragment: CreateMyRequestFragment, private val caseIndex: Int) : Lambda<Unit>(2), Function2<Any?, Any?, Unit> {
    override fun invoke(p1 : Any?, p2 : Any?) {
        when (caseIndex) {
            0 -> {
                val element = p1 as ElementDomainDao
                val form = p2 as FormBuilderDomainDao

                // Each key is cleared and then rewritten, so the stored JSON always holds the
                // latest element and form.
                PrefsUtil.removePreference("SUMBER_DATA_DETAIL_ELEMENTDAO")
                PrefsUtil.putPreference(
                    "SUMBER_DATA_DETAIL_ELEMENTDAO",
                    ValdevelApp.gson.toJson(element)
                )
                PrefsUtil.removePreference("SUMBER_DATA_DETAIL_FORMDAO")
                PrefsUtil.putPreference(
                    "SUMBER_DATA_DETAIL_FORMDAO",
                    ValdevelApp.gson.toJson(form)
                )

                // The URI is built by formatting a string resource with the argument 1, and the
                // code then parses it and hands it to NavigationHelper.
                NavigationHelper.navigateToUri(
                    BaseFragment.Companion, fragment, Uri.parse(
                        ValdevelApp.application!!.getString(
                            StringResources.feature_sumber_data_detail_edit,
                            1
                        )
                    )
                )
                return Unit
            }

            // p1 is cast to Number and converted, but its value is thrown away; only the DAO in p2
            // drives the selection.
            1 -> {
                (p1 as Number).toInt()
                val dao = p2 as QueueDaysDomainDao
                fragment.createRequestViewModel.selectQueueDay(dao)
                // The whole day list is redrawn after the view model changes its selection; the !!
                // throws if no adapter is attached.
                fragment.createBinding.queueDayRecyclerView.adapter!!.notifyDataSetChanged()
                fragment.observeDetail()
            }

            else -> {
                (p1 as Number).toInt()
                val dao = p2 as QueueSessionDomainDao
                fragment.createRequestViewModel.selectQueueSession(dao)
                fragment.createBinding.queueRecyclerView.adapter!!.notifyDataSetChanged()
            }
        }
        return Unit
    }
}
