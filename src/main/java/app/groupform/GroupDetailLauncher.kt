/*
 * Opens the group screens by writing daos as JSON under fixed preference keys and then navigating
 * to a deep link built from a string resource. Both entry points write GROUP_DETAIL_VIEWER, so the
 * call that ran last decides what the screen sees.
 */
package app.groupform

import android.net.Uri
import androidx.fragment.app.Fragment
import app.config2.PrefsUtil
import app.formbuilder.ui.FormWidgetUtils
import app.resources3.StringResources
import app.state.NavigationHelper
import com.valdevel.component_base_feature.BaseFragment
import com.valdevel.core.ValdevelApp
import com.valdevel.domain_form_builder.data.ElementDomainDao
import com.valdevel.domain_form_builder.data.FormBuilderDomainDao
import co.id.valdevel.domain_garrodor.data.TicketDomainDao

object GroupDetailLauncher {

    fun openGroupForm(
        fragment: Fragment,
        parentDao: FormBuilderDomainDao?,
        childDao: ElementDomainDao?,
        groupElementDao: FormBuilderDomainDao,
        formMode: Int,
        idKec: Int
    ) {
        // The access flag is set before serialization, so the JSON stored below carries the result
        // computed from the child and group daos.
        groupElementDao.isMyResponsibility =
            FormWidgetUtils.isElementAccessible(childDao, groupElementDao)

        // The group detail screen reads its arguments back from the preferences
        val gson = ValdevelApp.gson
        // The keys are fixed, so a second call overwrites the first. The child dao goes under
        // GROUP_DETAIL_GROUP and the group element under GROUP_DETAIL_VIEWER.
        PrefsUtil.putPreference("GROUP_DETAIL_PARENT_DAO", gson.toJson(parentDao))
        PrefsUtil.putPreference("GROUP_DETAIL_GROUP", gson.toJson(childDao))
        PrefsUtil.putPreference("GROUP_DETAIL_VIEWER", gson.toJson(groupElementDao))

        // Navigation comes after all three writes so that the screen finds them in place. The link
        // template takes formMode and idKec as its two format arguments.
        NavigationHelper.navigateToUri(
            BaseFragment.Companion,
            fragment,
            Uri.parse(
                ValdevelApp.application.getString(
                    StringResources.feature_garrodor_group_form,
                    formMode,
                    idKec
                )
            )
        )
    }


    /**
     * Opens the group detail screen (GroupDetailFragment) on [form] of [ticket]: the two daos travel
     * through the preferences its initArguments reads (GROUP_DETAIL_VIEWER, GROUP_DETAIL_TICKET),
     * [passId] and [passData] through the link.
     */
    fun openForm(fragment: Fragment, ticket: TicketDomainDao?, form: FormBuilderDomainDao, passId: Int, passData: Int) {
        val gson = ValdevelApp.gson
        PrefsUtil.putPreference("GROUP_DETAIL_VIEWER", gson.toJson(form))
        PrefsUtil.putPreference("GROUP_DETAIL_TICKET", gson.toJson(ticket))
        // This uses the same order as openGroupForm: the preferences are written first, then the
        // link is formatted with passId and passData.
        NavigationHelper.navigateToUri(
            BaseFragment.Companion,
            fragment,
            Uri.parse(ValdevelApp.application.getString(StringResources.feature_garrodor_group_detail, passId, passData))
        )
    }
}
