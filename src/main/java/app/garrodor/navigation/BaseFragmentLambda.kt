/*
 * Adapts handlers on several fragment screens to one two-argument function type, so a single class
 * can be passed wherever such a callback is expected. The fragment and case are fixed at
 * construction. invoke casts the held fragment and both arguments to the types that case expects,
 * then does one of three things: it calls a fragment method directly, forwards form-element clicks
 * to bindFormData (which opens a detail screen through PrivaRaDetailNavigator), or handles a news
 * item. Each case must be paired with its matching fragment type, since a mismatch only shows up
 * as a ClassCastException when invoked.
 */
package app.garrodor.navigation

import android.net.Uri
import app.config2.PrefsUtil
import app.resources6.StringIds
import co.id.valdevel.domain_garrodor.data.CategoryDomainDao
import com.valdevel.component_base_feature.BaseAppFragment
import com.valdevel.component_base_feature.BaseFragment
import com.valdevel.domain_miterio.data.MiteRioNewsDomainDao
import com.valdevel.domain_form_builder.data.ElementDomainDao
import com.valdevel.domain_form_builder.data.FormBuilderDomainDao
import com.valdevel.domain_form_builder.data.PrivaRaRulesDomainDao
import com.valdevel.feature_garrodor.ui.create.services.CreateRequestServicesFragment
import com.valdevel.feature_garrodor.ui.detail.DetailMyRequestFragment
import com.valdevel.feature_garrodor.ui.detail.ListInformationFragment
import com.valdevel.feature_garrodor.ui.detail.MapInformationFragment
import com.valdevel.feature_garrodor.ui.detail.PrivaRaInformationFilterFragment
import com.valdevel.feature_garrodor.ui.detail.PrivaRaListInformationFragment
import com.valdevel.feature_garrodor.ui.detail.PrivaRaMapInformationFragment
import com.valdevel.feature_garrodor.ui.group.GroupDetailFragment
import com.valdevel.feature_garrodor.ui.privaRa.PrivaRaDetailFragment
import app.privara.ui.PrivaRaDetailNavigator
import id.fendador.miterio.ui.home.CustomHomeFragment

// Two-argument callback shared by several fragments, picked by the case number.
class BaseFragmentLambda(
    private val fragment: BaseAppFragment,
    private val case: Int
) : Function2<Any?, Any?, Unit> {
    override fun invoke(first: Any?, second: Any?) {
        val case = this.case
        val fragment = this.fragment
        // Case 4 expects a Number and a PrivaRaRulesDomainDao; the number is cut to an Int with
        // toInt, so 3.9 becomes 3.
        when (case) {
            // Both arguments are cast to non-null types here, so a null in either one throws.
            0 -> (fragment as CreateRequestServicesFragment).chooseCategory(first as BaseAppFragment, second as CategoryDomainDao)
            // Nullable casts are passed on. bindFormData reads the same case again to pick the
            // fragment type and asserts formBuilder with !!, so element may be null but
            // formBuilder may not.
            1 -> this.bindFormData(first as ElementDomainDao?, second as FormBuilderDomainDao?)
            2 -> this.bindFormData(first as ElementDomainDao?, second as FormBuilderDomainDao?)
            3 -> this.bindFormData(first as ElementDomainDao?, second as FormBuilderDomainDao?)
            4 -> (fragment as PrivaRaInformationFilterFragment).showFilterDialog(((first as Number).toInt()), second as PrivaRaRulesDomainDao)
            5 -> this.bindFormData(first as ElementDomainDao?, second as FormBuilderDomainDao?)
            6 -> this.bindFormData(first as ElementDomainDao?, second as FormBuilderDomainDao?)
            7 -> this.bindFormData(first as ElementDomainDao?, second as FormBuilderDomainDao?)
            8 -> this.bindFormData(first as ElementDomainDao?, second as FormBuilderDomainDao?)
            else -> {
                // Any case not listed, including negative ones, treats the second argument as a
                // news item and ignores the first; a null post_url does nothing.
                val postUrl = (second as MiteRioNewsDomainDao).post_url
                if (postUrl != null) {
                    val homeFragment = fragment as CustomHomeFragment
                    try {
                        if (homeFragment.getView() != null) {
                            // The post URL is stored in preferences before navigating, since the
                            // Uri that is opened comes from a string resource and carries nothing
                            // about this post.
                            PrefsUtil.putPreference("BANDUNG_NEWS_URL", postUrl)
                            BaseFragment.openUri(homeFragment, Uri.parse(homeFragment.requireContext().getString(StringIds.feature_miterio_news_detail)))
                        }
                    } catch (e: IllegalArgumentException) {
                        // If opening fails with IllegalArgumentException, the stored URL is
                        // removed so no value is left behind for a screen that never opened.
                        PrefsUtil.removePreference("BANDUNG_NEWS_URL")
                    }
                }
            }
        }
    }

    /**
     * Called only from invoke with case 1, 2, 3, 5, 6, 7 or 8; case 8, and any other value, casts
     * the held fragment to PrivaRaDetailFragment.
     */
    fun bindFormData(
        element: ElementDomainDao?,
        formBuilder: FormBuilderDomainDao?
    ) {
        val case = this.case
        val fragment = this.fragment
        when (case) {
            1 -> PrivaRaDetailNavigator.navigateToDetail(fragment as DetailMyRequestFragment, element, formBuilder!!)
            2 -> PrivaRaDetailNavigator.navigateToDetail(fragment as ListInformationFragment, element, formBuilder!!)
            3 -> PrivaRaDetailNavigator.navigateToDetail(fragment as MapInformationFragment, element, formBuilder!!)
            5 -> PrivaRaDetailNavigator.navigateToDetail(fragment as PrivaRaListInformationFragment, element, formBuilder!!)
            6 -> PrivaRaDetailNavigator.navigateToDetail(fragment as PrivaRaMapInformationFragment, element, formBuilder!!)
            7 -> PrivaRaDetailNavigator.navigateToDetail(fragment as GroupDetailFragment, element, formBuilder!!)
            else -> PrivaRaDetailNavigator.navigateToDetail(fragment as PrivaRaDetailFragment, element, formBuilder!!)
        }
    }
}
