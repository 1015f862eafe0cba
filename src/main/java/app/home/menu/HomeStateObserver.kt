/*
 * Turns the home screen's state emissions into UI updates on a HomeFragment, with one observer
 * class serving several LiveData streams. The constructor's caseIndex picks the branch: 1 handles
 * the user profile, 0 the blog banners, 2 the notification alert, 3 the service menus, 4 a boolean
 * check that leads to a tax report, and any other index a list of operation hours. Inside each
 * branch, the emitted object is dispatched on its state type: LoadingState, ValueHolder,
 * ErrorEvent or EmptyState. On a value, the user branch attaches new observers with indices 3, 2
 * and 0 and launches view model tasks. Several branches read their data from receiver.viewModel
 * rather than from the emitted value.
 */
package app.home.menu

import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.blog.list.HorizontalBlogAdapter
import app.errors.ErrorMessages
import app.feature.list.MenuAdapter
import app.garrodor.adapter.CategoryAdapter
import app.resources3.DrawableRes
import app.resources4.StringResources as FeatureStrings
import dradanex.ui.DradaNexViewFactory
import com.valdevel.domain_utils.data.OperationHourDomainDao
import app.state.StringResources as CommonStrings
import app.state.EmptyState
import app.state.ErrorEvent
import app.state.LoadingState
import app.state.ValueHolder
import app.text.StringUtils
import app.toast.ToastHelper
import co.id.valdevel.domain_garrodor.data.CategoryDomainDao
import com.valdevel.component_base_feature.BaseAppFragment
import app.state.BaseActionHolder as ViewState
import com.valdevel.core.ValdevelApp
import com.valdevel.domain_user.data.UserDomainDao
import com.valdevel.feature_garrodor.ui.create.CreateMyRequestViewModel
import app.blog2.BlogHighlightHelper
import id.fendador.feature_installer.ui.home.HomeFragment
import java.util.Locale

/**
 * It holds only the fragment and the branch index, and caseIndex is fixed at construction, so each
 * stream needs its own instance. Every index outside 0 to 4, negative ones included, falls to the
 * else branch.
 */
internal class HomeStateObserver(
    private val receiver: HomeFragment,
    private val caseIndex: Int
) : (Any) -> Unit {

    /**
     * p1 is typed Any. Objects of other types match no inner branch and are ignored. Each branch
     * casts ValueHolder.value to the type it expects and throws ClassCastException if the stream
     * emits something else.
     */
    override fun invoke(p1: Any) {
        when (caseIndex) {
            0 -> {
                when (p1) {
                    is LoadingState -> {
                    }
                    is ValueHolder<*> -> {
                        // The emitted value is not read; the adapter uses viewModel.bannerItems.
                        // Each card's width is two thirds of screenWidth under integer division,
                        // so 1080 gives 720 and 1081 also gives 720.
                        receiver.binding.rvBlog.adapter = HorizontalBlogAdapter(
                            receiver,
                            receiver.viewModel.bannerItems,
                            receiver.screenWidth * 2 / 3
                        ).also {
                            // The layout manager is set inside also, right after the adapter is
                            // created, which gives a horizontal, non-reversed strip.
                            receiver.binding.rvBlog.layoutManager = LinearLayoutManager(
                                receiver.context, LinearLayoutManager.HORIZONTAL, false
                            )
                        }
                        receiver.updateSections()
                        // bannerItems is cast to ArrayList<Any?> for the dialog helper, so if the
                        // view model holds another List type, this cast throws.
                        BlogHighlightHelper.showHighlightDialog(
                            receiver,
                            receiver.viewModel.bannerItems as ArrayList<Any?>
                        )
                    }
                    is ErrorEvent -> {
                    }
                    is EmptyState -> {}
                }
            }
            1 -> {
                when (p1) {
                    is LoadingState -> {
                        receiver.hideSections()
                    }
                    is ValueHolder<*> -> {
                        // The initial and greeting are set only when fullName is non-empty, which
                        // also keeps the !! and substring(0, 1) below from failing. A fullName
                        // starting with 'a' gives the initial "A", using the default locale's
                        // uppercase rules.
                        with(p1.value as UserDomainDao) {
                            if (!TextUtils.isEmpty(this.fullName)) {
                                // isLoading becomes true only on this non-empty name path.
                                receiver.isLoading = true
                                receiver.binding.tvInitial.text = this@with.fullName!!.substring(0, 1)
                                    .uppercase(Locale.getDefault())
                                receiver.binding.tvName.text =
                                    "Hi, ${this@with.fullName}"
                            }
                            // findLast keeps the last profile entry named noTelp. The template
                            // turns a null name into the text null, so such entries never match.
                            val phone = this@with.profiles?.findLast {
                                "${it.name}".equals("noTelp")
                            }
                            val actualValue = phone?.actualValue
                            // Any one of these sends the user to complete their profile: no
                            // matching entry, a null or empty value, a value StringUtils flags as
                            // a placeholder, or exactly "0". The null check lets actualValue be
                            // smart-cast for the calls after it.
                            if (phone == null || TextUtils.isEmpty(actualValue) || actualValue == null || actualValue.isEmpty() || StringUtils.isPlaceholderValue(
                                    actualValue
                                ) || actualValue.equals("0")
                            ) {
                                ToastHelper.makeToast(
                                    receiver.requireContext(),
                                    Toast.LENGTH_LONG,
                                    receiver.getString(app.ids.StringResources.please_complete_profile)
                                ).show()
                                // Navigation runs only while the fragment still has a view; the
                                // toast is shown either way.
                                if (receiver.view != null)
                                    receiver.navigateToUri(
                                        Uri.parse(
                                            receiver.getString(CommonStrings.feature_user_update)
                                        ), true
                                    )
                            }
                        }
                        // Every user value attaches fresh observers bound to the fragment's
                        // lifecycle, routing contact states to branch 3, alerts to branch 2 and
                        // banners to branch 0. LiveData hands any value it already holds to a
                        // newly attached active observer, so these branches can run right away.
                        receiver.viewModel.contactLiveData.observe(
                            receiver, HomeStateObserver(
                                receiver,
                                3
                            )
                        )
                        receiver.viewModel.launchSafe { LocalGovCheckTask(receiver.viewModel).execute() }
                        receiver.viewModel.alertLiveData.observe(
                            receiver, HomeStateObserver(
                                receiver,
                                2
                            )
                        )
                        receiver.viewModel.launchSafe { NotificationLoadTask(receiver.viewModel).execute() }
                        receiver.viewModel.bannerLiveData.observe(
                            receiver, HomeStateObserver(
                                receiver,
                                0
                            )
                        )
                        receiver.viewModel.launchSafe { topItemsLoadCoroutine(receiver.viewModel) }
                    }
                    is ErrorEvent -> {
                        // updateSection runs before the error is inspected, for both outcomes
                        // below.
                        receiver.updateSection()
                        val throwable = p1.throwable
                        // A message containing the session-expired text sends the user to the
                        // login feature. Any other error, including one with a null throwable,
                        // shows the generic error with a retry that calls loadData.
                        if (throwable != null && StringUtils.contains(
                                throwable.message, ErrorMessages.sessionExpiredMessage(), false
                            )
                        ) {
                            // The toast uses the application context rather than the fragment's.
                            Toast.makeText(
                                ValdevelApp.application,
                                ValdevelApp.application.getString(app.ids.StringResources.error_message_session_expired),
                                Toast.LENGTH_SHORT
                            )
                                .show()
                            receiver.tryOpenUri(
                                receiver.getString(
                                    CommonStrings.feature_user_login
                                )
                            )
                        } else {
                            receiver.showErrorMessage(null) {
                                receiver.loadData()
                            }
                        }
                    }
                    is EmptyState -> {
                        // An empty user state is treated like a generic error: sections are
                        // refreshed and a retry calls loadData.
                        receiver.updateSection()
                        receiver.showErrorMessage(null) {
                            receiver.loadData()
                        }
                    }
                }
            }
            2 -> {
                when (p1) {
                    is LoadingState -> {
                    }
                    is ValueHolder<*> -> {
                        // Only a value refreshes the badge; loading, error and empty alert states
                        // change nothing.
                        receiver.updateNotificationBadge()
                    }
                    is ErrorEvent -> {
                    }
                    is EmptyState -> {}
                }
            }
            3 -> {
                when (p1) {
                    is LoadingState -> {
                        receiver.hideSections()
                    }
                    is ValueHolder<*> -> {
                        // The emitted value is not read. The single service card is shown and
                        // bound only when the view model holds a categoryDomainDao; otherwise it
                        // is hidden.
                        val categoryDomain = receiver.viewModel.categoryDomainDao
                        if (categoryDomain != null) {
                            receiver.binding.cvSingleService.visibility =
                                View.VISIBLE
                            // Of the two callbacks, the first opens a dynamic link. The second
                            // formats the offices URI resource with the item's code and name, then
                            // navigates only while the view exists. The remaining arguments are
                            // the service item's views.
                            CategoryAdapter.Companion.bind(
                                categoryDomain,
                                { p1 ->
                                    if (p1 != null)
                                        receiver.navigateToDynamicLink(p1)
                                },
                                { p1 ->
                                    if (p1 != null && receiver.view != null)
                                        receiver.navigateToUri(
                                            Uri.parse(
                                                receiver.getString(
                                                    CommonStrings.feature_offices,
                                                    p1.code,
                                                    p1.name
                                                )
                                            ), true
                                        )
                                },
                                receiver.binding.itemServices.opdText,
                                receiver.binding.itemServices.parentLayout,
                                receiver.binding.itemServices.titleText,
                                receiver.binding.itemServices.descriptionText,
                                receiver.binding.itemServices.serviceImage,
                                receiver.binding.itemServices.initialText,
                                receiver.binding.itemServices.infoLayout,
                                receiver.binding.itemServices.dradaNexText,
                                receiver.binding.itemServices.infoImage,
                                receiver.binding.itemServices.estimationText
                            )
                        } else {
                            receiver.binding.cvSingleService.visibility =
                                View.GONE
                        }
                        // Two columns are used only when main items exist, the pending and draft
                        // lists are empty, and there are fewer than three contact items; otherwise
                        // four. For example, 5 main, 0 pending, 0 draft and 2 contact gives 2,
                        // while 3 contact gives 4. The count is stored on the fragment before the
                        // four grids, and each grid reuses it for both its adapter and its
                        // GridLayoutManager.
                        receiver.gridColumnCount =
                            if (receiver.viewModel.mainMenuItems.size > 0 && receiver.viewModel.pendingMenuItems.size == 0 && receiver.viewModel.draftMenuItems.size == 0 && receiver.viewModel.contactMenuItems.size < 3) 2 else 4
                        // rvGovService shows mainMenuItems, rvTaxService pendingMenuItems,
                        // rvContact contactMenuItems and rvDailyService draftMenuItems. Each click
                        // navigates only when the item is non-null and the view exists.
                        receiver.binding.rvGovService.adapter = MenuAdapter(
                            receiver.viewModel.mainMenuItems, receiver.gridColumnCount
                        ) { p1 ->
                            if (receiver.view != null && p1 != null) {
                                receiver.navigateToDynamicLink(p1)
                            }
                        }.also {
                            receiver.binding.rvGovService.layoutManager = GridLayoutManager(
                                receiver.context, receiver.gridColumnCount, GridLayoutManager.VERTICAL, false
                            )
                        }
                        // Each section wrapper is hidden when its list is empty, so a section
                        // never shows an empty grid.
                        receiver.binding.llGovServices.visibility =
                            if (receiver.viewModel.mainMenuItems.size == 0) {
                                View.GONE
                            } else {
                                View.VISIBLE
                            }
                        receiver.binding.rvTaxService.adapter = MenuAdapter(
                            receiver.viewModel.pendingMenuItems, receiver.gridColumnCount
                        ) { p1 ->
                            if (receiver.view != null && p1 != null) {
                                receiver.navigateToDynamicLink(p1)
                            }
                        }.also {
                            receiver.binding.rvTaxService.layoutManager = GridLayoutManager(
                                receiver.context, receiver.gridColumnCount, GridLayoutManager.VERTICAL, false
                            )
                        }
                        receiver.binding.llTaxServices.visibility =
                            if (receiver.viewModel.pendingMenuItems.size == 0) {
                                View.GONE
                            } else {
                                View.VISIBLE
                            }
                        receiver.binding.rvContact.adapter = MenuAdapter(
                            receiver.viewModel.contactMenuItems, receiver.gridColumnCount
                        ) { p1 ->
                            if (receiver.view != null && p1 != null) {
                                receiver.navigateToDynamicLink(p1)
                            }
                        }.also {
                            receiver.binding.rvContact.layoutManager = GridLayoutManager(
                                receiver.context, receiver.gridColumnCount, GridLayoutManager.VERTICAL, false
                            )
                        }
                        receiver.binding.llContact.visibility =
                            if (receiver.viewModel.contactMenuItems.size == 0) {
                                View.GONE
                            } else {
                                View.VISIBLE
                            }
                        receiver.binding.rvDailyService.adapter = MenuAdapter(
                            receiver.viewModel.draftMenuItems, receiver.gridColumnCount
                        ) { p1 ->
                            if (receiver.view != null && p1 != null) {
                                receiver.navigateToDynamicLink(p1)
                            }
                        }.also {
                            receiver.binding.rvDailyService.layoutManager = GridLayoutManager(
                                receiver.context, receiver.gridColumnCount, GridLayoutManager.VERTICAL, false
                            )
                        }
                        receiver.binding.llDailyServices.visibility =
                            if (receiver.viewModel.draftMenuItems.size == 0) {
                                View.GONE
                            } else {
                                View.VISIBLE
                            }
                        receiver.updateSection()
                    }
                    is ErrorEvent -> {
                        // Only the choose-local-gov-first error, matched by exact equality with
                        // that string resource, leads anywhere. Other errors just refresh the
                        // sections.
                        receiver.updateSection()
                        if (p1.throwable != null && p1.throwable!!.message != null && p1.throwable!!.message.equals(
                                receiver.getString(
                                    CommonStrings.choose_local_gov_first
                                )
                            )
                        ) {
                            // In single-app mode, the message is shown as a toast and the user is
                            // sent to pick a main location; otherwise the login feature is opened
                            // instead.
                            if (receiver.isSingleApp()) {
                                ToastHelper.makeToast(
                                    receiver.requireContext(),
                                    Toast.LENGTH_SHORT,
                                    p1.throwable!!.message!!
                                ).show()
                                if (receiver.view != null) receiver.navigateToUri(
                                    Uri.parse(
                                        receiver.getString(
                                            app.ids.StringResources.feature_selected_main_location
                                        )
                                    ),
                                    true
                                )
                            } else receiver.tryOpenUri(
                                receiver.getString(
                                    CommonStrings.feature_user_login
                                )
                            )
                        }
                    }
                    is EmptyState -> {
                        receiver.updateSection()
                    }
                }
            }
            4 -> {
                when (p1) {
                    is LoadingState -> {
                        // In branch 4 and the else branch, showBanner is called only while
                        // loading, and every other state starts with hideBanner.
                        receiver.showBanner()
                    }
                    is ValueHolder<*> -> {
                        receiver.hideBanner()
                        // A true value is not enough on its own: the selected category from
                        // CreateMyRequestViewModel must also be non-null. homeViewModelLazy is
                        // cast to that type, and the cast throws if it holds another.
                        val hasAvailableOption =
                            (receiver.homeViewModelLazy.value as CreateMyRequestViewModel).selectedCategoryLiveData.value as CategoryDomainDao?
                        if (p1.value as Boolean && hasAvailableOption != null) {
                            if (receiver.view != null) {
                                // The tax report URI is formatted with the category id and true,
                                // and it is followed only while the fragment's view exists.
                                Uri.parse(
                                    receiver.getString(
                                        CommonStrings.feature_tax_services_tax_report,
                                        hasAvailableOption.id, true
                                    )
                                ).let {
                                    receiver.navigateToUri(it, true)
                                }
                            }
                        } else {
                            // The sheet's action calls actionNavigation, giving the user a path
                            // out of the not-available state.
                            receiver.showErrorSheet(
                                DrawableRes.img_action_not_found,
                                receiver.getString(
                                    FeatureStrings.tax_object_is_not_available
                                ),
                                receiver.getString(FeatureStrings.add_op_before_report_sptd),
                                receiver.getString(
                                    FeatureStrings.tax_object_management
                                ),
                                action = {
                                       receiver.actionNavigation()
                                }
                            )
                        }
                    }
                    is ErrorEvent -> {
                        receiver.hideBanner()
                        // A failed check shows the generic error, whose retry calls loadData.
                        receiver.showErrorMessage(null) {
                            receiver.loadData()
                        }
                    }
                    is EmptyState -> {
                        receiver.hideBanner()
                        // An empty state opens the no-internet sheet, whose action also retries
                        // with loadData.
                        receiver.showNoInternetSheet(action = {
                            receiver.loadData()
                        })
                    }
                }
            }
            else -> {
                when (p1) {
                    is LoadingState -> {
                        receiver.showBanner()
                    }
                    is ValueHolder<*> -> {
                        receiver.hideBanner()
                        // These defaults apply when there is no selected category. A category with
                        // a null name keeps the empty name but still supplies its
                        // jenisPendaftaranLayanan.
                        var categoryName = ""
                        var jenisPendaftaranLayanan = 0
                        val selectedCategory = receiver.selectedCategory
                        if (selectedCategory != null) {
                            val name = selectedCategory.name
                            if (name != null) categoryName = name
                            jenisPendaftaranLayanan = selectedCategory.jenisPendaftaranLayanan
                        }
                        // The emitted value must be a List<OperationHourDomainDao>. The inflated
                        // view is shown through BaseAppFragment.showCustomView.
                        BaseAppFragment.showCustomView(
                            receiver, DradaNexViewFactory
                                .inflateDradaNex(
                                    receiver,
                                    categoryName,
                                    jenisPendaftaranLayanan,
                                    p1.value as List<OperationHourDomainDao>
                                )
                        )
                    }
                    is ErrorEvent -> {
                        receiver.hideBanner()
                        // Error and empty states differ only in the toast text: data not found
                        // here, and connection error below.
                        ToastHelper.makeToast(
                            receiver.requireContext(),
                            Toast.LENGTH_SHORT,
                            receiver.getString(FeatureStrings.error_message_data_not_found)
                        ).show()
                    }
                    is EmptyState -> {
                        receiver.hideBanner()
                        ToastHelper.makeToast(
                            receiver.requireContext(),
                            Toast.LENGTH_SHORT,
                            receiver.getString(
                                FeatureStrings.error_message_connection_error
                            )
                        ).show()
                    }
                }
            }
        }
    }

}
