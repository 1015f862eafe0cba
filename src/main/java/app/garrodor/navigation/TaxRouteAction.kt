/*
 * Dispatches a tax service by the API code from TaxCodeMapper. The code is compared in order
 * against the ApiEndpoints tax code constants, and the first match wins. Most matches fill a
 * string resource with the category's id, sometimes with its name, and navigate through
 * NavigationHelper from the given fragment. Two codes run the caller's fallback and one runs its
 * default action. One code also needs the selected area and does nothing without it. A code
 * matching no constant does nothing at all.
 */
package app.garrodor.navigation

import android.net.Uri
import android.text.TextUtils
import app.config2.PrefsUtil
import app.state.NavigationHelper
import app.endpoints.ApiEndpoints
import resources.R
import tracking.ClickTracker
import co.id.valdevel.domain_garrodor.data.CategoryDomainDao
import com.valdevel.component_base_feature.BaseAppFragment
import com.valdevel.core.ValdevelApp

class TaxRouteAction(
        private val action: String,
        private val fragment: BaseAppFragment,
        private val onDefault: () -> Unit,
        private val dao: CategoryDomainDao,
        private val onFallback: () -> Unit
) : () -> Unit {
    override fun invoke() {
        when {

            // Links to feature_tax_management_nonpbb, which is formatted without arguments.
            action == ApiEndpoints.taxCode010000 -> {

                fragment?.let {
                    val uri = Uri.parse(it.getString(
                            app.resources3.StringResources.feature_tax_management_nonpbb
                    ))
                    NavigationHelper.navigateToUri(NavigationHelper, it, uri)
                }
            }
            action == ApiEndpoints.taxCode010105 -> {

                // Leaves this code to the caller. openTaxService supplies handleOpenTaxService as
                // onDefault.
                onDefault()
            }
            action == ApiEndpoints.taxCode010106 -> {

                // Fills feature_tax_services_mblb_report with the category id and true.
                val uri = Uri.parse(
                        fragment.getString(
                                app.resources3.StringResources.feature_tax_services_mblb_report,
                                dao.id, true
                        )
                )
                NavigationHelper.navigateToUri(NavigationHelper, fragment, uri)
            }
            action == ApiEndpoints.taxCode010101 || action == ApiEndpoints.taxCode010102 -> {

                // Both codes hand control to the caller's onFallback and open nothing here.
                onFallback()
            }
            action == ApiEndpoints.taxCode010201 -> {

                fragment?.let {
                    // Codes 010201, 010202 and 010203 share this inquiry resource and differ only
                    // in the first argument: VALUE_TEN here and VALUE_TWELVE for the other two.
                    // The name goes through ClickTracker.replace with "_" as the pattern and " "
                    // as the replacement.
                    val uri = Uri.parse(it.getString(
                            app.resources3.StringResources.feature_tax_payment_tax_payment_inquiry,
                            app.config4.AppConstants.VALUE_TEN,
                            dao.id,
                            ClickTracker.replace(dao.name, "_", " ", false),
                            true
                    ))
                    NavigationHelper.navigateToUri(NavigationHelper, it, uri)
                }
            }
            action == ApiEndpoints.taxCode010202 -> {

                fragment?.let {
                    // Same resource and arguments as the branch above except VALUE_TWELVE; the
                    // 010203 branch below is identical to this one.
                    val uri = Uri.parse(it.getString(
                            app.resources3.StringResources.feature_tax_payment_tax_payment_inquiry,
                            app.config4.AppConstants.VALUE_TWELVE,
                            dao.id,
                            ClickTracker.replace(dao.name, "_", " ", false),
                            true
                    ))
                    NavigationHelper.navigateToUri(NavigationHelper, it, uri)
                }
            }
            action == ApiEndpoints.taxCode010203 -> {

                fragment?.let {
                    val uri = Uri.parse(it.getString(
                            app.resources3.StringResources.feature_tax_payment_tax_payment_inquiry,
                            app.config4.AppConstants.VALUE_TWELVE,
                            dao.id,
                            ClickTracker.replace(dao.name, "_", " ", false),
                            true
                    ))
                    NavigationHelper.navigateToUri(NavigationHelper, it, uri)
                }
            }
            action == ApiEndpoints.taxCode010204 -> {

                // Only this branch reads preferences. A missing, empty or unparsable SELECTED_AREA
                // leaves the area null, and the outer let then skips navigation.
                val strLocalGovt = PrefsUtil.getPreference(
                        "SELECTED_AREA"
                )
                var localGovtDomainDao: com.valdevel.core.utils.LocalGovtDomainDao? = null
                if (TextUtils.isEmpty(strLocalGovt).not()) {
                    try {
                        localGovtDomainDao = ValdevelApp.gson.fromJson(
                                strLocalGovt,
                                com.valdevel.core.utils.LocalGovtDomainDao::class.java
                        )
                    } catch (e: Exception) {
                        localGovtDomainDao = null
                    }
                }
                val localGovt = localGovtDomainDao
                localGovt?.let {
                    fragment?.let {
                        // Formats the area name and kabupatenKotaId, the category name, the action
                        // code itself and true.
                        val uri = Uri.parse(it.getString(
                                app.resources3.StringResources.feature_tax_payment_tax_payment,
                                ClickTracker.replace(localGovt.name, " ", "_", false),
                                localGovt.kabupatenKotaId,
                                ClickTracker.replace(dao.name, "_", " ", false),
                                action,
                                true
                        ))
                        NavigationHelper.navigateToUri(NavigationHelper, it, uri)
                    }
                }
            }
            action == ApiEndpoints.taxCode010301 -> {

                fragment?.let {
                    // Fills feature_tax_services_pbb_service with the category id and true.
                    val uri = Uri.parse(it.getString(
                            app.resources3.StringResources.feature_tax_services_pbb_service,
                            dao.id,
                            true
                    ))
                    NavigationHelper.navigateToUri(NavigationHelper, it, uri)
                }
            }
            // Both codes open the SPPT link, formatted with the category id alone.
            action == ApiEndpoints.taxCode010214 ||
                    action == ApiEndpoints.taxCode010215 -> {

                fragment?.let {
                    val uri = Uri.parse(it.getString(
                            app.resources3.StringResources.feature_tax_services_pbb_sppt,
                            dao.id
                    ))
                    NavigationHelper.navigateToUri(NavigationHelper, it, uri)
                }
            }
            action == ApiEndpoints.taxCode010502 -> {

                fragment?.let {
                    // Resolved from the application context rather than the fragment. It uses the
                    // name, dinasId, id and estimation, the same leading arguments that
                    // CategoryClickAction kind 0 uses for its create link.
                    val uri = Uri.parse(ValdevelApp.application.getString(
                            app.resources3.StringResources.feature_garrodor_create_snapstruk,
                            ClickTracker.replace(dao.name, " ", "_", false),
                            dao.dinasId,
                            dao.id,
                            dao.estimation
                    ))
                    NavigationHelper.navigateToUri(NavigationHelper, it, uri)
                }
            }
            action == ApiEndpoints.taxCode010107 -> {

                // Also formatted through the application context, with the category id and true.
                val uri = Uri.parse(ValdevelApp.application.getString(
                        app.resources3.StringResources.feature_tax_services_tax_pre_report,
                        dao.id,
                        true
                ))
                NavigationHelper.navigateToUri(NavigationHelper, fragment, uri)
            }
            action == ApiEndpoints.taxCode010216 -> {

                // Formatted with the category id alone. A code no branch matches falls out of the
                // when, so invoke returns without doing anything.
                val uri = Uri.parse(ValdevelApp.application.getString(
                        app.resources3.StringResources.feature_tax_payment_sspd_tax_inquiry,
                        dao.id
                ))
                NavigationHelper.navigateToUri(NavigationHelper, fragment, uri)
            }
        }
    }
}
