/*
 * Runs the home screen. On each start it reads the saved area from preferences and sends the user
 * to location selection when there is none; otherwise it shows the area name, observes the home
 * menu LiveData and launches the user load. updateSection, updateSections and hideSections switch
 * the service groups, news block and error container on or off from the sizes of the view model's
 * lists. A notification receiver lives only between onResume and onPause, and it refreshes the
 * badge. The companion functions take the fragment as an argument: they route menu URLs, check the
 * tax object count and gate actions on isLoading.
 */
package id.fendador.feature_installer.ui.home

import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import app.home.menu.CreateMyRequestViewModelProvider
import app.home.menu.DradaNexViewModelProvider
import app.home.menu.HomeViewModelProvider
import app.home.menu.ProfileViewModelProvider
import app.lifecycle.LazyModeHolder
import app.home.ui.BlogHost as BlogListListener
import co.id.valdevel.domain_garrodor.data.CategoryDomainDao
import co.id.valdevel.domain_garrodor.data.OpdDomainDao
import com.valdevel.component_base_feature.BaseActivity
import com.valdevel.component_base_feature.BaseAppFragment
import com.valdevel.component_notif.NotificationBroadcastReceiver
import com.valdevel.core.ValdevelApp
import com.valdevel.core.utils.LocalGovtDomainDao
import com.valdevel.domain_common.data.MenuDomainDao
import com.valdevel.feature_garrodor.ui.create.CreateMyRequestViewModel
import app.profile.ProfileStateBinder
import com.valdevel.feature_user.ui.profile.ProfileViewModel
import app.files.PermissionHelper
import home.ActionClickListener
import app.home.menu.HomeBindingFunction
import app.home.menu.HomeStateObserver
import app.home.menu.HomeActionLambda
import app.home.menu.HomeMenuLambda
import home.HospitalClickListener
import home.MenuClickListener
import app.home.menu.UserLoadTask
import home.UserLocationClickListener
import app.ids.LayoutIds
import app.ids.StringResources
import app.config2.AppHelper as BadgeCounter
import app.config2.PrefsUtil
import app.text.StringUtils
import app.toast.ToastHelper
import app.res.StringArrayToken
import app.res.UpdateChecker
import app.state.ViewBindingDelegate
import java.util.ArrayList
import java.util.Calendar

class HomeFragment : BaseAppFragment(), StringArrayToken, BlogListListener {

    /**
     * Built on first access by invoking HomeViewModelProvider. SYNCHRONIZED makes concurrent first
     * reads share one instance. getHomeViewModel returns this same instance.
     */
    val viewModel: HomeViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { HomeViewModelProvider(this, null, LazyModeHolder)() }

    /**
     * NONE applies no locking, so the first read must not come from several threads at once. The
     * provider's result is cast to ProfileViewModel.
     */
    private val profileViewModel by lazy(LazyThreadSafetyMode.NONE) { ProfileViewModelProvider(this, null, LazyModeHolder, LazyModeHolder)() as ProfileViewModel }

    val profileViewModelLazy = lazy(LazyThreadSafetyMode.NONE, DradaNexViewModelProvider(this, null, LazyModeHolder, LazyModeHolder))

    /**
     * Holds the provider for the create-request view model, which is read only through
     * createMyRequestViewModel.
     */
    val homeViewModelLazy = lazy(LazyThreadSafetyMode.NONE, CreateMyRequestViewModelProvider(this, null, LazyModeHolder, LazyModeHolder))

    /**
     * Casts on every read, so a provider that returned another type would throw ClassCastException
     * here.
     */
    private val createMyRequestViewModel get() = homeViewModelLazy.value as CreateMyRequestViewModel

    internal val binding by ViewBindingDelegate(HomeBindingFunction)

    private var notificationReceiver: NotificationBroadcastReceiver? = null
    /**
     * Keeps its default of 100 until onStart stores the display width in pixels.
     */
    internal var screenWidth = 100
    internal var gridColumnCount = 4

    private var selectedArea: LocalGovtDomainDao? = null
    /**
     * Read by ensureDataLoaded. No code in this class assigns it.
     */
    internal var isLoading = false
    internal var selectedCategory: CategoryDomainDao? = null

    companion object {
        /**
         * The observer is registered before the check is started so that its result is delivered.
         * Each call adds one more observer, with this fragment as the lifecycle owner.
         */
        fun loadMyRequests(fragment: HomeFragment) {
            fragment.createMyRequestViewModel.taxObjectCountResult.observe(fragment, HomeStateObserver(fragment, 4))
            val viewModel = fragment.createMyRequestViewModel
            viewModel.checkVerifiedTaxObjectCount()
        }

        fun openMenuUrl(fragment: HomeFragment, menuDomainDao: MenuDomainDao) {
            // A menu with a null url does nothing.
            val url = menuDomainDao.url ?: return
            // The comparison ignores case. A url equal to the other_tax_services text is replaced
            // by the formatted services link; any other url is parsed and opened as it is.
            if (url.equals(fragment.getString(StringResources.other_tax_services), true)) {
                val baseFeatureApp = ValdevelApp.application
                val servicesLink = baseFeatureApp.getString(
                        StringResources.feature_garrodor_create_request_services,
                        baseFeatureApp.getString(StringResources.service)
                )

                var opdDomainDao: OpdDomainDao? = null
                // A missing, empty or unparsable OPD_WITH_TAX value leaves opdDomainDao null,
                // because parse errors are swallowed.
                try {
                    val rawOpd = PrefsUtil.getPreference("OPD_WITH_TAX")
                    if (!TextUtils.isEmpty(rawOpd)) {
                        opdDomainDao = ValdevelApp.gson.fromJson(rawOpd, OpdDomainDao::class.java)
                    }
                } catch (e: Exception) {
                }

                // When an OPD is found, it is stored as a one-element JSON list under
                // FILTER_OPD_SERVICES and replaces any earlier filter. When none is found, the
                // earlier filter stays.
                if (opdDomainDao != null) {
                    val list = ArrayList<OpdDomainDao>()
                    list.add(opdDomainDao)
                    PrefsUtil.putPreference("FILTER_OPD_SERVICES", ValdevelApp.gson.toJson(list))
                }
                try {
                    // Returns without navigating if the view is gone. An IllegalArgumentException
                    // from navigation is ignored.
                    if (fragment.view == null) return
                    fragment.navigateToUri(Uri.parse(servicesLink), true)
                } catch (e: IllegalArgumentException) {
                }
            } else {
                try {
                    if (fragment.view == null) return
                    fragment.navigateToUri(Uri.parse(url), true)
                } catch (e: IllegalArgumentException) {
                }
            }
        }

        /**
         * Returns true only when isLoading is true. Otherwise it shows a short "please wait,
         * retrieve data" toast and returns false.
         */
        fun ensureDataLoaded(fragment: HomeFragment): Boolean {
            fun showProgress(): Boolean {
                ToastHelper.makeToast(
                        fragment.requireContext(),
                        Toast.LENGTH_SHORT,
                        "${fragment.getString(StringResources.please_wait)}, ${fragment.getString(StringResources.retrieve_data)}",
                ).show()

                return false
            }

            fun isDataLoaded(): Boolean {
                return true
            }

            return when {
                fragment.isLoading -> isDataLoaded()
                else -> showProgress()
            }
        }
    }

    override fun navigateUp() {
        handleBackExit()
    }

    override fun initArguments() {
        
    }

    /**
     * Binds the profile view model's state to this fragment with an empty callback.
     */
    override fun onNotSafe() {
        ProfileStateBinder.observeState(
            this,
            profileViewModel,
        ) {}
    }

    override fun onDestroyView() {
        // onPause normally nulls the receiver first, so this branch only runs when the view is
        // destroyed without a pause. The IllegalArgumentException from unregistering an unknown
        // receiver is swallowed.
        try {
            if (notificationReceiver != null) {
                requireContext().unregisterReceiver(notificationReceiver)
            }
        } catch (e: IllegalArgumentException) {
        }
        // These steps run before super.onDestroyView, while the base class still holds its view
        // state.
        onPreNavigate()
        hideToolbar()
        getHomeViewModel()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // A fresh receiver is registered on every resume and unregistered again on pause.
        notificationReceiver = NotificationBroadcastReceiver().apply {
            val listener = this@HomeFragment
            this.listener = listener
        }
        // From API 33, registration goes through ContextCompat with an explicit RECEIVER_EXPORTED
        // flag. Older releases use the plain call with the same action filter.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ContextCompat.registerReceiver(
                requireContext(), notificationReceiver,
                IntentFilter(getString(StringResources.notification_broadcast_receiver)),
                ContextCompat.RECEIVER_EXPORTED
            )
        } else {
            requireContext().registerReceiver(
                notificationReceiver,
                IntentFilter(getString(StringResources.notification_broadcast_receiver))
            )
        }
        // Also catches notification count changes that happened while the fragment was paused.
        updateNotificationBadge()
    }

    override fun onPause() {
        // Nulling the field keeps onDestroyView from trying to unregister the same receiver a
        // second time.
        unregisterReceiverQuietly(notificationReceiver)
        notificationReceiver = null
        super.onPause()
    }

    override fun onStart() {
        // The area is read before super.onStart. An empty or malformed value leaves selectedArea
        // null, which triggers the redirect below.
        val rawArea = PrefsUtil.getPreference("SELECTED_AREA")
        var areaDomainDao: LocalGovtDomainDao? = null
        if (!TextUtils.isEmpty(rawArea)) {
            try {
                areaDomainDao = ValdevelApp.gson.fromJson(rawArea, LocalGovtDomainDao::class.java)
            } catch (e: Exception) {
            }
        }
        selectedArea = areaDomainDao

        super.onStart()
        hideToolbar()
        val updateChecker = UpdateChecker()
        updateChecker.checkUpdates(requireContext())

        val displayMetrics = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
        screenWidth = displayMetrics.widthPixels
        // With no area, it navigates to location selection only if the view exists. Otherwise the
        // area name is shown, and a null name throws here.
        if (selectedArea == null) {
            if (view != null) navigateToUri(Uri.parse(getString(
                    StringResources.feature_selected_main_location
            )), true)
        } else {
            binding.tvKabkotName.text = StringUtils.formatName(selectedArea!!.name!!)
        }
        binding.llKabkot.visibility = if (isSingleApp()) View.VISIBLE else View.GONE

        // Runs on every start, so each start adds another menu observer and launches another user
        // load.
        observeHomeData()

        val currentYear = Calendar.getInstance().get(Calendar.YEAR)
        binding.tvCopyright.text = getString(StringResources.copyright, "" + currentYear)
        binding.tvCopyright.visibility = if (isSingleApp()) View.VISIBLE else View.INVISIBLE
        binding.mentionContainer.visibility = View.GONE
        // From API 33 it asks for the notification permission, with request code 136.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            PermissionHelper(context).requestMissingPermissions(
                this,
                listOf("notification"),
                136
            )
        }
    }

    fun observeHomeData() {
        getHomeViewModel().menuLiveData.observe(this, HomeStateObserver(this, 1))

        val viewModel = getHomeViewModel()
        viewModel.launchSafe { UserLoadTask(viewModel).execute() }
    }

    override fun onFirstStart() {
        // Click listeners are attached once, in onFirstStart, rather than on every start.
        binding.llKabkot.setOnClickListener(UserLocationClickListener(binding.llKabkot, this))
        binding.btnAction.setOnClickListener(ActionClickListener(binding.btnAction, this))
        binding.btnMenu.setOnClickListener(MenuClickListener(binding.btnMenu, this))
        binding.flHospital.setOnClickListener(HospitalClickListener(binding.flHospital, this))
    }

    /** Retry after an error: loads the user again, which starts the home's other loads. */
    fun loadData() {
        viewModel.launchSafe { UserLoadTask(viewModel).execute() }
    }

    /**
     * Menu items are routed through openMenuUrl; categories go to HomeMenuLambda with code 4.
     */
    fun navigateToDynamicLink(menu: MenuDomainDao) = openMenuUrl(this, menu)

    fun navigateToDynamicLink(category: CategoryDomainDao) = HomeMenuLambda(this, 4)(category)

    /** Menu button and HomeActionLambda codes 3 and 4: loads the home's menu again. */
    fun handleMenuAction() = loadData()

    /** The error sheet's "tax object management" action. */
    fun actionNavigation() = HomeActionLambda(this, 0)()

    fun getHomeViewModel(): HomeViewModel {
        return viewModel
    }

    /**
     * Always hides the error container. Only when not initialized does it show each group whose
     * list is non-empty: an empty draftMenuItems hides llDailyServices while the other groups can
     * still show. It then updates the news block.
     */
    fun updateSection() {
        binding.errorContainer.visibility = View.GONE
        if (!initialized) {
            binding.llGovServices.visibility =
                if (getHomeViewModel().mainMenuItems.size == 0) View.GONE else View.VISIBLE
            binding.llTaxServices.visibility =
                if (getHomeViewModel().pendingMenuItems.size == 0) View.GONE else View.VISIBLE
            binding.llDailyServices.visibility =
                if (getHomeViewModel().draftMenuItems.size == 0) View.GONE else View.VISIBLE
            updateSections()
        }
    }

    override fun onDataReceived(data: String?) {
        updateNotificationBadge()
    }

    override fun getLayoutId(): Int {
        return LayoutIds.fragment_home
    }

    /**
     * A count of 0 clears the stored count preference and hides the dot. Any exception, such as an
     * unavailable binding, is swallowed.
     */
    fun updateNotificationBadge() {
        val notificationCount = BadgeCounter.getNotifCount()
        try {
            val visibility: Int
            if (notificationCount == 0) {
                PrefsUtil.removeDefaultPreference(ValdevelApp.countNotificationKey)
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
            }
            binding.ivNotifNew.visibility = visibility
        } catch (e: Exception) {
        }
    }

    fun updateSections() {
        binding.nvDetail.visibility = View.VISIBLE
        // Exactly one of the news list and the "blog not found" view is visible: with no banner
        // items, only the not-found view shows.
        if (getHomeViewModel().bannerItems.size == 0) {
            binding.llNews.visibility = View.GONE
            binding.llBlogNotFound.visibility = View.VISIBLE
        } else {
            binding.llNews.visibility = View.VISIBLE
            binding.llBlogNotFound.visibility = View.GONE
        }
    }

    /**
     * The error container appears only when the main menu is empty. The sections are hidden only
     * when not initialized, so an initialized screen keeps its current sections.
     */
    fun hideSections() {
        if (getHomeViewModel().mainMenuItems.size == 0) {
            binding.errorContainer.visibility = View.VISIBLE
        }
        if (!initialized) {
            binding.llGovServices.visibility = View.GONE
            binding.llTaxServices.visibility = View.GONE
            binding.llDailyServices.visibility = View.GONE
            binding.nvDetail.visibility = View.GONE
        }
    }

    override fun setupViews() {

    }

}
