/*
 * Handles a tapped home item according to the action code fixed at construction. Codes 0, 2 and 3
 * open a menu's URL, and code 1 starts a dial, email or link intent for a contact menu. Any other
 * code treats the argument as a category. Code 4 hands it to the tax-service helper with
 * HomeActionLambda(5) as fallback. The rest observe the DradaNex view model's events, store the
 * category on the fragment and launch a load by its id.
 */
package app.home.menu

import android.content.Intent
import android.net.Uri
import app.ids.StringResources
import co.id.valdevel.domain_garrodor.data.CategoryDomainDao
import com.valdevel.core.ValdevelApp
import com.valdevel.domain_common.data.MenuDomainDao
import com.valdevel.feature_common.ui.operational.DradaNexViewModel
import dradanex.ui.LoadDradaNexLambda
import com.valdevel.feature_garrodor.ui.create.CreateMyRequestViewModel
import com.valdevel.feature_garrodor.ui.create.services.CreateRequestServicesFragment
import id.fendador.feature_installer.ui.home.HomeFragment
import app.toast.ToastHelper
import app.text.StringUtils

class HomeMenuLambda(
    private val fragment: HomeFragment,
    private val action: Int,
) : (Any) -> Unit {
    /**
     * p1 is cast separately in each branch, so passing the wrong type for the code throws
     * ClassCastException.
     */
    override fun invoke(p1: Any) {
        when (action) {
            0 -> {
                val selectedMenu = p1 as MenuDomainDao
                HomeFragment.openMenuUrl(fragment, selectedMenu)
            }
            1 -> {
                val selectedMenu = p1 as MenuDomainDao
                fun startDial(phoneNumber: String?) {
                    val intent = Intent(Intent.ACTION_DIAL)
                    // Uri.encode escapes reserved characters, so "+62 811" becomes
                    // "tel:%2B62%20811" and a leading plus survives as part of the number.
                    val cleanPhoneNumber = "tel:${Uri.encode(phoneNumber)}"
                    intent.data = Uri.parse(cleanPhoneNumber)
                    fragment.startActivity(intent)
                }

                fun sendEmail(recipient: String?) {
                    val emailIntent = Intent()
                    emailIntent.action = Intent.ACTION_SEND
                    emailIntent.data = Uri.parse("mailto:")
                    emailIntent.type = "text/plain"
                    emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf(recipient))

                    // The intent is started only if some activity resolves it; otherwise a toast
                    // tells the user that no app is available.
                    if (emailIntent.resolveActivity(ValdevelApp.application.packageManager) != null) {
                        emailIntent.apply {
                            setPackage("com.google.android.gm")
                        }
                        fragment.startActivity(emailIntent)
                    } else {
                        ToastHelper.makeText(
                            fragment.requireContext(),
                            0,
                            fragment.getString(app.ids.StringResources.no_app_available),
                        )
                            .show()
                    }
                }

                fun openWhatsApp(phoneNumber: String?) {
                    val url = "http://wa.me/$phoneNumber"
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse(url)
                    fragment.startActivity(intent)

                }

                // The name is normalized by StringUtils and then compared with localized resource
                // strings. Matching therefore follows the current locale's text, and a name that
                // equals none of the three strings does nothing.
                val normalizedName = StringUtils.normalize(selectedMenu.name)
                // A menu with a null url is ignored, so the three helpers always receive a
                // non-null value here.
                selectedMenu.url?.let {
                    if (normalizedName == ValdevelApp.application.getString(StringResources.phone)
                    ) {
                        startDial(
                            it
                        )
                    }
                    // These checks are independent ifs rather than a when, so each one runs no
                    // matter whether an earlier check matched.
                    if (normalizedName == ValdevelApp.application.getString(StringResources.whatsapp)) {
                        openWhatsApp(it)
                    }
                    if (normalizedName == ValdevelApp.application.getString(StringResources.email)) {
                        sendEmail(it)
                    }
                }
            }
            2 -> {
                val selectedMenu = p1 as MenuDomainDao
                HomeFragment.openMenuUrl(fragment, selectedMenu)
            }
            3 -> {
                val selectedMenu = p1 as MenuDomainDao
                HomeFragment.openMenuUrl(fragment, selectedMenu)
            }
            else -> {
                // A local function keeps the category branch apart; action is read again inside it
                // to split code 4 from every other unmatched code.
                fun onCategorySelected(category: CategoryDomainDao) {
                    when (action) {
                        4 -> {
                            // The home view model is cast to CreateMyRequestViewModel. The helper
                            // also receives CategoryServicesLambda to open a specific service and
                            // EmptyActionLambda.ONE, which does nothing, as handleOpenTaxService.
                            CreateRequestServicesFragment.servicesHelper.openTaxService(
                                fragment, category,
                                fragment.homeViewModelLazy.value as CreateMyRequestViewModel,
                                onFallback = HomeActionLambda(
                                    fragment,
                                    5
                                ), openSpecificTaxService = CategoryServicesLambda, handleOpenTaxService = EmptyActionLambda.ONE
                            )
                        }
                        else -> {
                            (fragment.profileViewModelLazy.value as DradaNexViewModel).events.observe(fragment, HomeStateObserver(fragment, 5))
                            // This is set after the observer is attached and before the load
                            // launches. Each selection attaches another events observer with the
                            // fragment as its lifecycle owner.
                            fragment.selectedCategory = category
                            (fragment.profileViewModelLazy.value as DradaNexViewModel).let { it.launchSafe(LoadDradaNexLambda(it, category.id)) }
                        }
                    }
                }
                // Every action code other than 0 to 3 expects a CategoryDomainDao here.
                onCategorySelected(p1 as CategoryDomainDao)
            }
        }
    }
}
