/*
 * Routes a tapped service category by dao.tipeLayanan to the phone dialer, an external viewer, an
 * in-app webview, a deep-linked screen or a caller-supplied create action. The deep-linked routes
 * are CategoryClickAction instances handed to requireLogin. Before routing, every type except 1
 * and 8 starts CounterService for the stored area. openTaxService records the category on the view
 * model. It then sends tax categories through TaxRouteAction and leaves all others to the caller's
 * handler.
 */
package app.garrodor.navigation

import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import app.config2.PrefsUtil
import app.text.StringUtils
import resources.R
import app.state.NavigationHelper
import codes.TaxCodeMapper
import servicetypes.ServiceTypes
import session.SessionStore
import co.id.valdevel.domain_garrodor.data.CategoryDomainDao
import co.id.valdevel.domain_garrodor.data.WebviewCommonDomainDao
import com.valdevel.component_base_feature.BaseAppFragment
import com.valdevel.component_base_feature.BaseFragment
import com.valdevel.core.ValdevelApp
import com.valdevel.core.utils.LocalGovtDomainDao
import com.valdevel.feature_common.ui.CounterService
import com.valdevel.feature_garrodor.ui.create.CreateMyRequestViewModel
import com.valdevel.feature_garrodor.ui.create.webview.WebviewDetailFragment
import app.state.PermissionResultAction
import app.garrodor.navigation.LoginGate.requireLogin

object ServiceNavigator {

    /**
     * Passes a no-op create action, so a type 5 category does nothing when it comes through this
     * entry point.
     */
    fun openCategory(fragment: BaseAppFragment, dao: CategoryDomainDao) {
        handleServiceType(fragment, dao, {})
    }

    fun handleServiceType(
            fragment: BaseAppFragment,
            dao: CategoryDomainDao,
            openCreateService: () -> Unit
    ) {
        val type = dao.tipeLayanan
        // Types 0 and unknown types also start CounterService. Every exception in this block is
        // caught and dropped, so a malformed stored area does not stop the routing below.
        if (type != 1 && type != 8) {
            try {
                val str = PrefsUtil.getPreference("SELECTED_AREA")
                var localGovtDomainDao: LocalGovtDomainDao? = null
                if (!TextUtils.isEmpty(str)) {
                    try {
                        localGovtDomainDao = ValdevelApp.gson.fromJson(str, LocalGovtDomainDao::class.java)
                    } catch (e: Exception) {
                    }
                }
                if (localGovtDomainDao != null) {
                    val context = fragment.context
                    if (context != null) {
                        // Starts only if both a parsed area and an attached context exist.
                        // kabupatenKotaId comes from the area; dinasId and id come from the
                        // category.
                        CounterService.Companion.startService(localGovtDomainDao.kabupatenKotaId, dao.dinasId, dao.id, context)
                    }
                }
            } catch (e: Exception) {
            }
        }
        when (type) {
            5 -> openCreateService()
                    7 -> requireLogin(fragment, CategoryClickAction(fragment, dao, 1))
                    6 -> requireLogin(fragment, CategoryClickAction(fragment, dao, 2))
                    9 -> requireLogin(fragment, CategoryClickAction(fragment, dao, 3))
                    10 -> requireLogin(fragment, CategoryClickAction(fragment, dao, 4))
                    1, 8 -> requireLogin(fragment, CategoryClickAction(fragment, dao, 0))
                    // Type 2 treats dao.value as a phone number, URI-encodes it after tel: and
                    // opens the dialer. No call is placed directly.
                    2 -> fragment.startActivity(Intent("android.intent.action.DIAL", Uri.parse("tel:" + Uri.encode(dao.value))))
                    // Type 3 sends values containing citizen/bursa-kerja to the feature_valredex
                    // link, but only while the view exists. Every other value opens in
                    // WebviewDetailFragment with the category's id, value and icon.
                    3 -> if (StringUtils.contains(dao.value, "citizen/bursa-kerja", false)) {
                        if (fragment.view != null) {
                            val uri = Uri.parse(fragment.getString(app.resources3.StringResources.feature_valredex))
                            NavigationHelper.navigateToUri(NavigationHelper, fragment, uri)
                        }
                    } else {
                        WebviewDetailFragment.Companion.openWebview(fragment, WebviewCommonDomainDao(dao.id, null, dao.value, dao.ikon, null, 1))
                    }
            4 -> {
                    // Type 4 hands dao.value to whatever app handles ACTION_VIEW for it;
                    // startActivity throws if no app does.
                    val intent = Intent("android.intent.action.VIEW")
                    intent.data = Uri.parse(dao.value)
                    fragment.startActivity(intent)
                }
            // unknown types above 1 open nothing
            else -> if (type < 1) {
                // Types 0 and below, for example -1, get the same kind 0 action as types 1 and 8.
                // Types 11 and above match no branch and open nothing.
                requireLogin(fragment, CategoryClickAction(fragment, dao, 0))
            }
        }
    }

        fun openTaxService(
                fragment: BaseAppFragment,
                dao: CategoryDomainDao,
                model: CreateMyRequestViewModel,
                onFallback: () -> Unit,
                openSpecificTaxService: (BaseAppFragment, CategoryDomainDao) -> Unit,
                handleOpenTaxService: () -> Unit
        ) {
        // Set before branching, so the view model holds the category whichever path runs.
        model.selectedCategoryLive.setValue(dao)
        if (dao.type == ServiceTypes.TYPE_LAYANAN_PAJAK) {
                val apiCode = TaxCodeMapper.toApiCode(dao.code)
            requireLogin(fragment, TaxRouteAction(apiCode, fragment, handleOpenTaxService, dao, onFallback))
        } else {
                openSpecificTaxService(fragment, dao)
        }
    }
}
