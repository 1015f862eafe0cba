package id.fendador.feature_installer.ui.home

import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import callbacks.BlogListListener
import co.id.valdevel.domain_garrodor.data.CategoryDomainDao
import co.id.valdevel.domain_garrodor.data.OpdDomainDao
import com.valdevel.component_base_feature.BaseActivity
import com.valdevel.component_base_feature.BaseAppFragment
import com.valdevel.component_notif.NotificationBroadcastReceiver
import com.valdevel.core.ValdevelApp
import com.valdevel.core.utils.LocalGovtDomainDao
import com.valdevel.domain_common.data.MenuDomainDao
import com.valdevel.feature_garrodor.ui.create.CreateMyRequestViewModel
import com.valdevel.feature_user.ui.profile.ProfileFragment
import com.valdevel.feature_user.ui.profile.ProfileViewModel
import app.files.PermissionHelper
import home.ActionClickListener
import app.home.menu.HomeBindingFunction
import app.home.menu.HomeStateObserver
import home.HospitalClickListener
import home.MenuClickListener
import app.home.menu.UserLoadTask
import home.UserLocationClickListener
import app.ids.LayoutIds
import app.ids.StringResources
import garrodor.MyRequestLoadTask
import storage.BadgeCounter
import app.config2.PrefsUtil
import app.text.StringUtils
import app.toast.ToastHelper
import update.HomeFragmentLink
import app.res.UpdateChecker
import app.state.ViewBindingDelegate
import java.util.ArrayList
import java.util.Calendar

/**
 * Home screen: shows the selected area, menu sections, banner or poster and the notification
 * badge, and receives notification broadcasts while resumed.
 */
class HomeFragment : BaseAppFragment(), HomeFragmentLink, BlogListListener {

    private val homeViewModel: HomeViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ViewModelProvider(this)[HomeViewModel::class.java]
    }

    private val profileViewModel: ProfileViewModel by lazy(mode = LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this)[ProfileViewModel::class.java]
    }

    private val locationViewModel: ProfileViewModel by lazy(mode = LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this)[ProfileViewModel::class.java]
    }

    private val createMyRequestViewModel: CreateMyRequestViewModel by lazy(mode = LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this)[CreateMyRequestViewModel::class.java]
    }

    private val binding by ViewBindingDelegate(HomeBindingFunction)

    private var notificationReceiver: NotificationBroadcastReceiver? = null
    private var screenWidth = 100
    private var gridColumnCount = 4

    private var selectedArea: LocalGovtDomainDao? = null
    private var isLoading = false
    private var selectedCategory: CategoryDomainDao? = null

    companion object {
        fun loadMyRequests(fragment: HomeFragment) {
            // The observer is added each time this runs, so repeated calls stack observers on the
            // same LiveData.
            fragment.createMyRequestViewModel.requestState.observe(fragment, HomeStateObserver(fragment, 4))
            val viewModel = fragment.createMyRequestViewModel
            viewModel.launchSafe(MyRequestLoadTask(viewModel, null))
        }

        fun openMenuUrl(fragment: HomeFragment, menuDomainDao: MenuDomainDao) {
            val url = menuDomainDao.url ?: return
            // The tax-services entry is matched by its text, case-insensitively, and sent to the
            // services screen filtered to the saved tax office.
            if (url.equals(fragment.getString(StringResources.other_tax_services), true)) {
                val baseFeatureApp = ValdevelApp.application
                val servicesLink = baseFeatureApp.getString(
                        StringResources.feature_garrodor_create_request_services,
                        baseFeatureApp.getString(StringResources.service)
                )

                var opdDomainDao: OpdDomainDao? = null
                try {
                    val rawOpd = PrefsUtil.getString("OPD_WITH_TAX")
                    if (!TextUtils.isEmpty(rawOpd)) {
                        opdDomainDao = ValdevelApp.gson.fromJson(OpdDomainDao::class.java, rawOpd)
                    }
                } catch (e: Exception) {
                }

                if (opdDomainDao != null) {
                    val list = ArrayList<OpdDomainDao>()
                    list.add(opdDomainDao)
                    // The filter is stored as a one-item list; with no saved office, any older
                    // filter is left unchanged.
                    PrefsUtil.putString("FILTER_OPD_SERVICES", ValdevelApp.gson.toJson(list))
                }
                try {
                    // Navigation needs a live view; a detached fragment returns silently, and a
                    // bad URI is ignored.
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

            // Returns true only while isLoading is set; otherwise it shows a "please wait" toast
            // and returns false.
            return when {
                fragment.isLoading -> isDataLoaded()
                else -> showProgress()
            }
        }
    }

    override fun navigateUp() {
        setupViewsStub()
    }

    override fun initArguments() {
        
    }

    override fun onNotSafe() {
        ProfileFragment.observeState(
            this,
            profileViewModel,
        ) {}
    }

    override fun onDestroyView() {
        try {
            if (notificationReceiver != null) {
                // Unregistering a receiver that was never registered throws
                // IllegalArgumentException, which is ignored.
                requireContext().unregisterReceiver(notificationReceiver)
            }
        } catch (e: IllegalArgumentException) {
        }
        onPreNavigate()
        setupToolbar(BaseActivity.MODE_GONE)
        getHomeViewModel()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // A fresh receiver is registered on every resume, so onDestroyView unregisters only the
        // latest one.
        notificationReceiver = NotificationBroadcastReceiver().apply {
            val listener = this@HomeFragment
            this.listener = listener
        }
        // From Android 13 on, a runtime receiver must be declared exported or not; this one is
        // exported so it can get the app's notification broadcast.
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
        updateNotificationBadge()
    }

    override fun onStart() {
        // The area is read before super.onStart so it is ready for the code that follows; bad JSON
        // counts as no area.
        val rawArea = PrefsUtil.getString("SELECTED_AREA")
        var areaDomainDao: LocalGovtDomainDao? = null
        if (!TextUtils.isEmpty(rawArea)) {
            try {
                areaDomainDao = ValdevelApp.gson.fromJson(LocalGovtDomainDao::class.java, rawArea)
            } catch (e: Exception) {
            }
        }
        selectedArea = areaDomainDao

        super.onStart()
        setupToolbar(BaseActivity.MODE_GONE)
        val updateChecker = UpdateChecker()
        updateChecker.checkUpdates(context)

        val displayMetrics = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
        screenWidth = displayMetrics.widthPixels
        if (selectedArea == null) {
            // With no area chosen, the user is sent to pick one; otherwise the name is shown, and
            // a null name here would throw.
            if (view != null) navigateToUri(Uri.parse(getString(
                    StringResources.feature_selected_main_location
            )), true)
        } else {
            binding.tvArea.text = StringUtils.formatName(selectedArea!!.name!!)
        }
        binding.flUserLocation.visibility = if (isSingleApp()) View.VISIBLE else View.GONE

        observeHomeData()

        val currentYear = Calendar.getInstance().get(Calendar.YEAR)
        binding.tvCopyright.text = getString(StringResources.copyright, "" + currentYear)
        binding.tvCopyright.visibility = if (isSingleApp()) View.VISIBLE else View.INVISIBLE
        binding.mentionContainer.visibility = View.GONE
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Asks for the notification permission from Android 13 on, with request code 136.
            PermissionHelper(context).requestPermissions(
                this,
                listOf("notification"),
                136
            )
        }
    }

    fun observeHomeData() {
        getHomeViewModel().updateResult.observe(this, HomeStateObserver(this, 1))

        val viewModel = getHomeViewModel()
        viewModel.launchSafe(UserLoadTask(viewModel, null))
    }

    override fun onFirstStart() {
        binding.flUserLocation.setOnClickListener(UserLocationClickListener(binding.flUserLocation, this))
        binding.btnAction.setOnClickListener(ActionClickListener(binding.btnAction, this))
        binding.btnMenu.setOnClickListener(MenuClickListener(binding.btnMenu, this))
        binding.flHospital.setOnClickListener(HospitalClickListener(binding.flHospital, this))
    }

    fun getHomeViewModel(): HomeViewModel {
        return homeViewModel
    }

    fun updateSection() {
        binding.errorContainer.visibility = View.GONE
        // Section visibility is set only before the fragment is marked initialized; the banner and
        // poster frames are updated either way.
        if (!initialized) {
            binding.mainMenu.visibility =
                if (getHomeViewModel().mainMenuItems.size == 0) View.GONE else View.VISIBLE
            binding.pendingContainer.visibility =
                if (getHomeViewModel().pendingMenuItems.size == 0) View.GONE else View.VISIBLE
            binding.draftContainer.visibility =
                if (getHomeViewModel().draftMenuItems.size == 0) View.GONE else View.VISIBLE
            updateSections()
        }
    }

    override fun onLocationChanged(newLocationId: String) {
        updateNotificationBadge()
    }

    override fun getLayoutId(): Int {
        return LayoutIds.fragment_home
    }

    fun updateNotificationBadge() {
        val notificationCount = BadgeCounter.getCount()
        try {
            val visibility: Int
            if (notificationCount == 0) {
                // A zero count also clears the stored badge key, so an old badge is not brought
                // back later.
                PrefsUtil.clear(ValdevelApp.badgeKey)
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
            }
            // Errors here, such as binding access with no view, are ignored so a broadcast cannot
            // crash the screen.
            binding.flNotification.visibility = visibility
        } catch (e: Exception) {
        }
    }

    fun updateSections() {
        binding.scrollView.visibility = View.VISIBLE
        // With no banner items, the poster is shown in place of the banner web view.
        if (getHomeViewModel().bannerItems.size == 0) {
            binding.webViewFrame.visibility = View.GONE
            binding.posterFrame.visibility = View.VISIBLE
        } else {
            binding.webViewFrame.visibility = View.VISIBLE
            binding.posterFrame.visibility = View.GONE
        }
    }

    fun hideSections() {
        if (getHomeViewModel().mainMenuItems.size == 0) {
            // The error panel shows only when the main menu is empty, and stays hidden if menu
            // items exist.
            binding.errorContainer.visibility = View.VISIBLE
        }
        if (!initialized) {
            binding.mainMenu.visibility = View.GONE
            binding.pendingContainer.visibility = View.GONE
            binding.draftContainer.visibility = View.GONE
            binding.scrollView.visibility = View.GONE
        }
    }

    override fun setupViews() {

    }

}
