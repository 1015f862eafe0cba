/*
 * Turns state objects emitted for the home screen into UI changes on a CustomHomeFragment. The
 * reaction is chosen first by the kind number fixed at construction, then by whether the state is
 * loading, error, empty or a ValueHolder. One instance serves one observed stream, and invoke is
 * the callback that receives each emission. All work goes through the fragment's binding, view
 * models, adapters and helper methods. The profile branch (kind 1) attaches the alert (kind 3) and
 * default menu (kind 0) handlers itself, so those two react only after a profile value has
 * arrived.
 */
package app.home.click

import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import app.config2.PrefsUtil
import app.errors.ErrorMessages
import app.files.DateUtils
import app.home.ui.BlogAdapter
import app.resources6.StringIds
import app.state.BaseActionHolder
import app.state.EmptyState
import app.state.ErrorEvent
import app.state.LoadingState
import app.state.StringResources
import app.state.ValueHolder
import app.text.StringUtils
import app.toast.ToastHelper
import co.id.valdevel.domain_garrodor.data.CategoryDomainDao
import com.valdevel.core.ValdevelApp
import com.valdevel.domain_user.data.UserDomainDao
import com.valdevel.domain_user.data.UserProfileDomainDao
import app.blog2.BlogHighlightHelper
import id.fendador.miterio.ui.home.CustomHomeFragment
import java.util.Locale

/**
 * Holds no state beyond the two constructor values. Any kind other than 0 to 6 falls to the
 * category branch at the end.
 */
class HomeStateHandler(
    private val receiver: CustomHomeFragment,
    val kind: Int,
) : (Any) -> Unit {

    override fun invoke(p1: Any) {
        handleState(p1)
    }

    private fun handleState(state: Any){
        when(kind){
            0 -> {
                when(state){
                    is LoadingState -> {
                    }
                    is ErrorEvent -> {
                    }
                    is EmptyState -> {
                    }
                    is ValueHolder<*> -> {
                        // Builds a horizontal list of the view model's banner items and gives the
                        // adapter half the screen width: a screenWidth of 1080 passes 540.
                        val highlightAdapter = BlogAdapter(
                            receiver,
                            receiver.homeViewModel.bannerItems,
                            receiver.screenWidth / 2)
                        val highlightLayoutManager = LinearLayoutManager(receiver.context,
                            LinearLayoutManager.HORIZONTAL, false)
                        receiver.binding.rvBlog.setLayoutManager(highlightLayoutManager)
                        receiver.binding.rvBlog.setAdapter(highlightAdapter)
                        // The blog section is hidden when there are no banner items, but the
                        // highlight dialog helper below is still called with the list whatever its
                        // size.
                        if(receiver.homeViewModel.bannerItems.size == 0){
                            receiver.binding.layoutBlog.setVisibility(View.GONE)
                        } else {
                            receiver.binding.layoutBlog.setVisibility(View.VISIBLE)
                        }
                        BlogHighlightHelper.showHighlightDialog(
                            receiver,
                            receiver.homeViewModel.bannerItems as ArrayList<Any?>
                        )
                    }
                }
            }
            1 -> {
                when(state){
                    is LoadingState -> {
                        // The banner is shown on loading only until a profile with a full name has
                        // set isUserLoaded, so later reloads keep the current view.
                        if(!receiver.isUserLoaded){
                            receiver.showBanner()
                        }
                    }
                    is ErrorEvent -> {
                        // Both an error and an empty result lead to session-expiry handling here,
                        // unlike the category branch, which checks the error message first.
                        receiver.hideBanner()
                        receiver.handleSessionExpired()
                    }
                    is EmptyState -> {
                        receiver.hideBanner()
                        receiver.handleSessionExpired()
                    }
                    is ValueHolder<*> -> {
                        val userProfile = state.value as UserDomainDao
                        // Marks data as loaded, then attaches the alert (kind 3) and default menu
                        // (kind 0) observers before requesting the menu, so the menu result finds
                        // its observer in place. Each profile value runs this again and attaches
                        // another pair of observers.
                        receiver.dataLoaded = true
                        receiver.homeViewModel.alertLiveData.observe(
                            receiver,
                            HomeStateHandler(receiver, 3)
                        )
                        receiver.homeViewModel.loadNotificationCount()
                        receiver.observeMiteRioData()
                        receiver.homeViewModel.defaultMenuLiveData.observe(receiver,
                            HomeStateHandler(receiver, 0)
                        )
                        receiver.homeViewModel.getDefaultMenu()
                        // The avatar switches to an initial only for a non-empty full name: its
                        // first character is uppercased in the default locale, so "kai" shows "K".
                        // An empty or null name leaves the default avatar.
                        if(!TextUtils.isEmpty(userProfile.fullName)){
                            receiver.isUserLoaded = true
                            receiver.binding.cvUserInitial.setVisibility(View.VISIBLE)
                            receiver.binding.tvUserInitial.setVisibility(View.VISIBLE)
                            receiver.binding.ivDefaultAvatar.setVisibility(View.GONE)
                            receiver.binding.tvUserInitial.setText(""+ userProfile.fullName!!.substring(0, 1).uppercase(
                                Locale.getDefault()
                            ))
                        }
                        // Takes the last profile entry named noTelp if several exist. A null name
                        // becomes the text "null" in the template and does not match.
                        val noPhone: UserProfileDomainDao? =
                            userProfile.profiles?.lastOrNull{
                                "${it.name}" == "noTelp"
                            }
                        val phoneNumber = noPhone?.actualValue
                        // without a usable phone number the user is sent to complete the profile
                        if(noPhone == null || TextUtils.isEmpty(phoneNumber) ||
                            phoneNumber.isNullOrEmpty() ||
                            StringUtils.isBlank(phoneNumber) || phoneNumber == "0"){
                            // A missing entry, a null, empty or blank value, or exactly "0" all
                            // count as no phone. Navigation to the profile-update link happens
                            // only while the fragment still has a view.
                            ToastHelper.create(receiver.requireContext(), Toast.LENGTH_LONG,
                                receiver.getString(StringIds.please_complete_profile)).show()
                            if(receiver.view != null){
                                receiver.navigateToUri(Uri.parse(receiver.getString(StringResources.feature_user_update)), true)
                            }
                        }
                        // The banner is hidden whether or not the user was redirected.
                        receiver.hideBanner()
                    }
                }
            }

            2 -> {
                when(state){
                    is LoadingState -> {
                    }
                    is ErrorEvent -> {
                        // News is shown for error, empty and value alike, and loading is ignored.
                        receiver.showNews()
                    }
                    is EmptyState -> {
                        receiver.showNews()
                    }
                    is ValueHolder<*> -> {
                        receiver.showNews()
                    }
                }
            }
            3 -> {
                when(state){
                    is LoadingState -> {

                    }
                    is ErrorEvent -> {

                    }
                    is EmptyState -> {

                    }
                    is ValueHolder<*> -> {
                        // Only a value refreshes the dot; the other states leave it unchanged.
                        receiver.refreshDotVisibility()
                    }
                }
            }
            4 -> {
                when(state){
                    is LoadingState -> {
                        // Loading shows the placeholder and dots and hides the category list and
                        // the error block. The value branch reverses this.
                        receiver.binding.bannerEmpty.setVisibility(View.VISIBLE)
                        receiver.binding.bannerDots.setVisibility(View.VISIBLE)
                        receiver.binding.categoryRecycler.setVisibility(View.GONE)
                        (receiver.binding.bannerError.root as LinearLayout)
                            .setVisibility(View.GONE)
                    }
                    is ErrorEvent -> {
                        receiver.showBannerError()
                    }
                    is EmptyState -> {
                        receiver.showBannerError()
                    }
                    is ValueHolder<*> -> {
                        // All value handling depends on marketPriceAdapter: when it is null
                        // nothing changes and the loading placeholders stay visible.
                        receiver.marketPriceAdapter?.let {
                            it.notifyDataSetChanged()
                            // The description is cleared first, so it stays empty when opdList is
                            // empty or the date conversion throws.
                            val date = null
                            receiver.binding.tvMarketDesc.setText(date)
                            if(receiver.miteRioViewModel.opdList.size > 0){
                                try
                                {
                                    // Only the first item's tanggal is used, formatted with the
                                    // pattern dd MMMM yyyy into the market_info_desc_with_date
                                    // string.
                                    val item = receiver.miteRioViewModel.opdList[0]
                                    val defDate = item.tanggal
                                    val convertedDate =
                                        DateUtils.convertDateFormat(
                                            defDate,
                                            "dd MMMM yyyy"
                                        )
                                    receiver.binding.tvMarketDesc.setText(
                                        receiver.getString(
                                            StringIds.market_info_desc_with_date,
                                            convertedDate
                                        )
                                    )
                                } catch(e: Exception) {
                                }
                            }

                            receiver.binding.bannerEmpty.setVisibility(View.GONE)
                            receiver.binding.bannerDots.setVisibility(View.GONE)
                            receiver.binding.categoryRecycler.setVisibility(View.VISIBLE)
                            (receiver.binding.bannerError.root as LinearLayout)
                                .setVisibility(View.GONE)
                        }
                    }
                }
            }
            5 -> {
                when(state){
                    is LoadingState -> {
                        // Loading in the services branch also shows marketEmpty next to
                        // serviceEmpty, and the value branch hides both.
                        receiver.binding.serviceEmpty.setVisibility(View.VISIBLE)
                        receiver.binding.marketEmpty.setVisibility(View.VISIBLE)
                        receiver.binding.serviceRecycler.setVisibility(View.GONE)
                        (receiver.binding.errorBlock.root as LinearLayout)
                            .setVisibility(View.GONE)
                    }
                    is ErrorEvent -> {
                        receiver.showServicesError()
                    }
                    is EmptyState -> {
                        receiver.showServicesError()
                    }
                    is ValueHolder<*> -> {
                        // As with market prices, a null serviceRowAdapter leaves the loading
                        // placeholders in place.
                        receiver.serviceRowAdapter?.let {
                            it.notifyDataSetChanged()
                            receiver.binding.serviceEmpty.setVisibility(View.GONE)
                            receiver.binding.marketEmpty.setVisibility(View.GONE)
                            receiver.binding.serviceRecycler.setVisibility(View.VISIBLE)
                            (receiver.binding.errorBlock.root as LinearLayout)
                                .setVisibility(View.GONE)
                        }
                    }
                }
            }
            6 -> {
                // Kind 6 ignores every state.
                when(state){
                    is LoadingState -> {

                    }
                    is ErrorEvent -> {

                    }
                    is EmptyState -> {

                    }
                    is ValueHolder<*> -> {

                    }
                }
            }
            else -> {
                // Any kind outside 0 to 6 lands here and treats the value as a list of categories.
                when(state){
                    is LoadingState -> {
                    }
                    is ErrorEvent -> {
                        receiver.hideBanner()
                        // Session expiry runs only when the error carries a throwable whose
                        // message contains the session error text. Other errors only hide the
                        // banner.
                        if(state.throwable != null &&
                            StringUtils.contains(state.throwable!!.message, ErrorMessages.getSessionErrorMessage(), false)){
                            receiver.handleSessionExpired()
                        }
                    }
                    is EmptyState -> {
                        receiver.hideBanner()
                    }
                    is ValueHolder<*> -> {
                        val list = state.value as List<CategoryDomainDao>
                        // the category with id 2293 is cached for the home menu
                        val mCategory: CategoryDomainDao? =
                            list.lastOrNull { it.id == 2293 }
                        if(mCategory != null){
                            // The category is stored as Gson JSON under CCTV_KEY. bannerLayout is
                            // shown only if loadCategoryFromPrefs then returns something.
                            PrefsUtil.putDefaultPreference(
                                CustomHomeFragment.CCTV_KEY,
                                ValdevelApp.gson.toJson(mCategory))
                            if(receiver.loadCategoryFromPrefs() != null){
                                receiver.binding.bannerLayout.setVisibility(View.VISIBLE)
                            }
                        }
                        receiver.hideBanner()
                    }
                }
            }
        }
    }
}
