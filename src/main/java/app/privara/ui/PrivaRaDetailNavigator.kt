package app.privara.ui

import android.net.Uri
import androidx.fragment.app.Fragment
import app.config2.PrefsUtil
import app.state.NavigationHelper
import com.valdevel.component_base_feature.BaseFragment
import com.valdevel.core.ValdevelApp
import com.valdevel.domain_form_builder.data.ElementDomainDao
import com.valdevel.domain_form_builder.data.FormBuilderDomainDao
import com.valdevel.feature_smartgov_lite.R

/**
 * Navigates to the sumber data detail screen.
 * The element and form DAOs are stored as JSON in preferences for the destination to read.
 */
object PrivaRaDetailNavigator {

	/**
	 * The element key is always removed first, so a null element never leaves the previous
	 * screen's element for the destination to read.
	 */
	fun navigateToDetail(
		fragment: Fragment,
		elementDomainDao: ElementDomainDao?,
		formBuilderDomainDao: FormBuilderDomainDao
	) {
		// Store element DAO, if any
		PrefsUtil.removePreference("SUMBER_DATA_DETAIL_ELEMENTDAO")
		if (elementDomainDao != null) {
			PrefsUtil.putPreference("SUMBER_DATA_DETAIL_ELEMENTDAO", ValdevelApp.gson.toJson(elementDomainDao))
		}

		// Store form DAO
		PrefsUtil.removePreference("SUMBER_DATA_DETAIL_FORMDAO")
		// The form DAO is non-null, so this key is always rewritten before navigating.
		PrefsUtil.putPreference("SUMBER_DATA_DETAIL_FORMDAO", ValdevelApp.gson.toJson(formBuilderDomainDao))

		// The destination is a deep link held in a string resource, not a navigation action id.
		val deepLink = Uri.parse(ValdevelApp.application.getString(R.string.feature_sumber_data_detail))
		NavigationHelper.navigateToUri(BaseFragment.Companion, fragment, deepLink)
	}
}
