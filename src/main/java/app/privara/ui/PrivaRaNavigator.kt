package app.privara.ui

import android.net.Uri
import app.config2.PrefsUtil
import app.state.NavigationHelper
import com.valdevel.component_base_feature.BaseAppFragment
import com.valdevel.component_base_feature.BaseFragment
import com.valdevel.core.ValdevelApp
import com.valdevel.domain_form_builder.data.ElementDomainDao
import com.valdevel.feature_smartgov_lite.R

/**
 * Navigates to the sumber data screen.
 * Stores the ElementDomainDao in preferences for the destination to read.
 */
object PrivaRaNavigator {

	/**
	 * Navigates to the sumber data screen with the given element DAO,
	 * stored as JSON before navigating.
	 */
	fun navigateToPrivaRa(
		fragment: BaseAppFragment,
		elementDomainDao: ElementDomainDao?
	) {
		// Removed and rewritten on every call, so the destination never reads a previous element.
		PrefsUtil.removePreference("SUMBER_DATA_ELEMENTDOMAIN_DAO")
		// A null element is still serialised by Gson and stored.
		PrefsUtil.putPreference("SUMBER_DATA_ELEMENTDOMAIN_DAO", ValdevelApp.gson.toJson(elementDomainDao))

		val deepLink = Uri.parse(ValdevelApp.application.getString(R.string.feature_sumber_data))
		NavigationHelper.navigateToUri(BaseFragment.Companion, fragment, deepLink)
	}
}
