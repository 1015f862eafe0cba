/*
 * The home screen fragment. On start it reads the stored session token, selected area and CCTV
 * category. It then subscribes HomeStateHandler instances, each built with this fragment and a
 * small integer code, to the view models' LiveData and triggers the loads for the menu, news,
 * services, categories and intro data. Some resources come in pairs across lifecycle callbacks:
 * onResume registers the notification receiver and onDestroyView unregisters it, while
 * startRadioService binds the radio connection and onStop unbinds it. Public methods such as
 * showNews, setupBannerPager and both error views are not called inside this class itself.
 */
package id.fendador.miterio.ui.home

import adapter.BannerAdapter
import app.res.StringArrayToken
import app.home.ui.MarketPriceAdapter
import app.home.ui.WithoutMeteranCreator
import app.home.ui.ServiceRowAdapter
import app.home.ui.NewsAdapter
import app.home.ui.BlogHost
import com.valdevel.component_base_feature.BaseFragment
import com.valdevel.domain_miterio.data.MiteRioNewsDomainDao
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import callback.BannerClickCallback
import co.id.valdevel.domain_garrodor.data.CategoryDomainDao
import com.valdevel.domain_miterio.data.MiteRioServiceDomainDao
import com.valdevel.component_base_feature.BaseActivity
import com.valdevel.component_base_feature.BaseAppFragment
import com.valdevel.component_mediaplayer.AudioPlayerService
import com.valdevel.component_notif.NotificationBroadcastReceiver
import com.valdevel.core.ValdevelApp
import com.valdevel.core.utils.LocalGovtDomainDao
import com.valdevel.feature_garrodor.ui.create.CreateMyRequestViewModel
import decoration.DotIndicatorDecoration
import home.AddGroupClickListener
import home.CategoryRetryClickListener
import home.CctvClickListener
import app.home.click.CreateRequestClickListener
import app.home.click.CreateServicesClickListener
import app.home.click.DukcapilNavigator
import home.EmailClickListener
import home.FacebookClickListener
import home.GroupElementClickListener
import app.home.click.HomeStateHandler
import home.InstagramClickListener
import home.LogoutClickListener
import home.MediaServiceConnection
import app.home.click.NotificationClickListener
import home.PhoneClickListener
import home.PlayButtonClickListener
import home.ProfileClickListener
import app.home.click.SearchTicketClickListener
import home.ServiceRetryClickListener
import app.home.click.ServiceTab0ClickListener
import app.home.click.ServiceTab1ClickListener
import app.home.click.ServiceTab2ClickListener
import home.TiktokClickListener
import home.TwitterClickListener
import app.home.click.UserLoginClickListener
import home.WebsiteClickListener
import home.YoutubeClickListener
import id.fendador.miterio.R
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import id.fendador.miterio.databinding.FragmentHomeCustomBinding
import id.fendador.miterio.ui.MiteRioViewModel
import id.fendador.feature_installer.ui.home.HomeViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedStateViewModel
import app.files.PermissionHelper
import app.config2.AppHelper as NotificationCounter
import app.config2.PrefsUtil
import app.compat.ReceiverHelper as ReceiverCompat
import session.SessionStore
import task.BannerRunnable
import app.text.StringUtils
import transformer.OffsetPageTransformer
import update.UpdateCallback
import app.res.UpdateChecker
import app.state.ViewBindingDelegate
import app.formbuilder.ui.FormWidgetUtils
import java.util.Calendar

/**
 * Implements the update, player, blog and string-array callbacks directly. Most listener objects
 * built in setupViews are handed this same instance.
 */
class CustomHomeFragment :
    BaseAppFragment(),
    UpdateCallback,
    WithoutMeteranCreator,
    Player.Listener,
    BlogHost,
    StringArrayToken {

    /**
     * Binding for the layout returned by getLayoutId; every view access in this class goes through
     * it.
     */
    val binding by ViewBindingDelegate(FragmentHomeCustomBinding::bind)
    override fun getLayoutId(): Int = R.layout.fragment_home_custom

    /**
     * Both view models come from Koin's inject, so their lifetime follows the Koin definition
     * rather than this fragment.
     */
    val homeViewModel: HomeViewModel by inject()
    val miteRioViewModel: MiteRioViewModel by inject()
    /**
     * sharedStateViewModel scopes this view model to the host activity, so other fragments of that
     * activity get the same instance.
     */
    private val createRequestViewModel: CreateMyRequestViewModel by sharedStateViewModel()
    /**
     * Created once by observeCategories; while it is null, showBannerError does nothing.
     */
    var marketPriceAdapter: MarketPriceAdapter? = null
    /**
     * Created once by observeServices; while it is null, showServicesError does nothing.
     */
    var serviceRowAdapter: ServiceRowAdapter? = null
    /**
     * Kept so the pending banner step can be removed from mainHandler before rescheduling and when
     * the view is destroyed.
     */
    var bannerRunnable: BannerRunnable? = null
    /**
     * Kept after binding so unbindRadioService can pass the same connection to unbindService.
     */
    var mediaServiceConnection: MediaServiceConnection? = null
    var notificationReceiver: NotificationBroadcastReceiver? = null
    var isServiceBound = false
    var player: ExoPlayer? = null
    /**
     * Placeholder width until onStart replaces it with the display width in pixels.
     */
    var screenWidth = 100
    /** Set once the signed-in user's profile has arrived (HomeStateHandler). */
    var isUserLoaded = false
    @JvmField
    var dataLoaded = false
    /**
     * This screen reads no fragment arguments.
     */
    override fun initArguments() {}

    companion object {
        /**
         * Default-preference key holding a CategoryDomainDao as JSON; when it parses, onStart
         * shows bannerLayout, whose click goes to CctvClickListener.
         */
        const val CCTV_KEY = "MITERIO_CCTV"

        /** Setting: the radio stream's URL, in place of the station's fixed address. */
        const val RADIO_URL_KEY = "URL_TARGET_RADIO_STREAM"
    }

    /**
     * When no installed activity can view the URI, startActivity throws ActivityNotFoundException
     * back to the caller.
     */
    fun openUrl(url: String) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    /**
     * Returns null when the key is absent or when parsing throws, because the exception is
     * swallowed. It reads through getDefaultPreference, a different accessor from the one used for
     * SELECTED_AREA.
     */
    fun loadCategoryFromPrefs(): CategoryDomainDao? {
        try {
            val json = PrefsUtil.getDefaultPreference(CCTV_KEY)
            if (json != null) {
                return ValdevelApp.gson.fromJson(
                    json,
                    CategoryDomainDao::class.java
                )
            }
        } catch (e: Exception) {
        }
        return null
    }

    /**
     * A null or empty string returns null before Gson is called, and a parse failure also yields
     * null, so callers only test for null.
     */
    private fun loadSelectedArea(): LocalGovtDomainDao? {
        val json = PrefsUtil.getPreference("SELECTED_AREA")
        if (TextUtils.isEmpty(json)) return null
        return try {
            ValdevelApp.gson.fromJson(
                json,
                LocalGovtDomainDao::class.java
            )
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Nothing to refresh here; the callback is a no-op.
     */
    override fun onRefreshed() {

    }

    /**
     * No player state is kept in this class to release.
     */
    override fun onPlayerReleased() {
    }

    /**
     * Signing out switches the screen to the signed-out menu and layout.
     */
    override fun onLogout() {
        showFallbackMenu()
    }

    /**
     * The whole body runs inside the adapter check, so it has no effect before observeServices has
     * run. The method hides the service list and both empty views, then fills the shared error
     * block.
     */
    fun showServicesError() {
        serviceRowAdapter?.let { adapter ->
            adapter.notifyDataSetChanged()
            binding.serviceEmpty.visibility = View.GONE
            binding.marketEmpty.visibility = View.GONE
            binding.serviceRecycler.visibility = View.GONE

            binding.errorBlock.root.visibility = View.VISIBLE
            binding.errorBlock.icon.visibility = View.GONE
            binding.errorBlock.message.text = getString(R.string.retrieve_data_failed)
            // getDimension already returns pixels, so the size is applied as COMPLEX_UNIT_PX; a
            // scaled unit would enlarge it a second time.
            binding.errorBlock.message.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                resources.getDimension(R.dimen.font_medium)
            )
            FormWidgetUtils.applyMargins(
                binding.errorBlock.message,
                0, 32, 0, 0
            )

            binding.errorBlock.retry.text = getString(R.string.try_again)
            binding.errorBlock.retry.setTextColor(
                ContextCompat.getColor(requireContext(), R.color.green_1)
            )
            val retry = binding.errorBlock.retry
            // Each call installs a new retry listener and replaces the previous one, so repeated
            // errors never stack handlers.
            retry.setOnClickListener(ServiceRetryClickListener(retry, this))
        }
    }

    /**
     * Each clickable view gets its own listener object built from the view and this fragment. Most
     * navigation and state changes therefore live in those classes.
     */
    override fun setupViews() {
        val logoutButton = binding.logoutButton
        logoutButton.setOnClickListener(LogoutClickListener(logoutButton, this))
        val profileLayout = binding.profileLayout
        profileLayout.setOnClickListener(ProfileClickListener(profileLayout, this))
        val loginButton = binding.loginButton
        loginButton.setOnClickListener(UserLoginClickListener(loginButton, this))
        val searchButton = binding.searchButton
        searchButton.setOnClickListener(SearchTicketClickListener(searchButton, this))
        val createRequestButton = binding.createRequestButton
        createRequestButton.setOnClickListener(CreateRequestClickListener(createRequestButton, this))
        val createServicesButton = binding.createServicesButton
        createServicesButton.setOnClickListener(CreateServicesClickListener(createServicesButton, this))
        val addGroupButton = binding.addGroupButton
        addGroupButton.setOnClickListener(AddGroupClickListener(addGroupButton, this))
        val groupElementButton = binding.groupElementButton
        groupElementButton.setOnClickListener(GroupElementClickListener(groupElementButton, this))
        val dukcapilButton = binding.dukcapilButton
        // Uses a lambda that passes the fixed value 289, the fragment and the button's current
        // label.
        dukcapilButton.setOnClickListener { DukcapilNavigator.navigateToDukcapil(289, this, dukcapilButton.text.toString()) }
        val bannerLayout = binding.bannerLayout
        bannerLayout.setOnClickListener(CctvClickListener(bannerLayout, this))
        val tabButton0 = binding.tabButton0
        tabButton0.setOnClickListener(ServiceTab0ClickListener(tabButton0, this))
        val tabButton1 = binding.tabButton1
        tabButton1.setOnClickListener(ServiceTab1ClickListener(tabButton1, this))
        val playButton = binding.playButton
        playButton.setOnClickListener(PlayButtonClickListener(playButton, this))
        val tabButton2 = binding.tabButton2
        tabButton2.setOnClickListener(ServiceTab2ClickListener(tabButton2, this))
        val notificationButton = binding.notificationButton
        notificationButton.setOnClickListener(NotificationClickListener(notificationButton, this))
        val websiteButton = binding.websiteButton
        websiteButton.setOnClickListener(WebsiteClickListener(websiteButton, this))
        val instagramButton = binding.instagramButton
        instagramButton.setOnClickListener(InstagramClickListener(instagramButton, this))
        val facebookButton = binding.facebookButton
        facebookButton.setOnClickListener(FacebookClickListener(facebookButton, this))
        val youtubeButton = binding.youtubeButton
        youtubeButton.setOnClickListener(YoutubeClickListener(youtubeButton, this))
        val twitterButton = binding.twitterButton
        twitterButton.setOnClickListener(TwitterClickListener(twitterButton, this))
        val tiktokButton = binding.tiktokButton
        tiktokButton.setOnClickListener(TiktokClickListener(tiktokButton, this))
        val emailButton = binding.emailButton
        emailButton.setOnClickListener(EmailClickListener(emailButton, this))
        val phoneButton = binding.phoneButton
        phoneButton.setOnClickListener(PhoneClickListener(phoneButton, this))
    }

    /**
     * The adapter holds a reference to miteRioViewModel.opdList itself, so it shows whatever that
     * list contains when the handler notifies it. It lays items out in a two-column vertical grid.
     */
    fun observeCategories() {
        if (marketPriceAdapter == null) {
            marketPriceAdapter =
                MarketPriceAdapter(miteRioViewModel.opdList)
            binding.categoryRecycler.layoutManager =
                GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false)
            binding.categoryRecycler.adapter = marketPriceAdapter
        }

        // Observed with the fragment as owner, not the view's lifecycle owner, so the observer
        // stays until clearObservers removes it.
        miteRioViewModel.opdLiveData.observe(this, HomeStateHandler(this, 4))
        // The request passes true and the literal "semua"; the handler is already attached, so the
        // first result is not missed.
        miteRioViewModel.getCategories(true, "semua")
    }

    /**
     * The rows are lists of services, and the horizontal list shows one row per page.
     */
    fun observeServices() {
        if (serviceRowAdapter == null) {
            // Unchecked cast: requestList is treated as a list of service lists, with no element
            // check at this point.
            serviceRowAdapter = ServiceRowAdapter(miteRioViewModel.requestList as List<List<MiteRioServiceDomainDao>>, this)
            binding.serviceRecycler.layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            binding.serviceRecycler.adapter = serviceRowAdapter
            // Added inside the null check, so only one dot decoration is attached; adding it on
            // every call would draw the indicator again each time.
            binding.serviceRecycler.addItemDecoration(
                DotIndicatorDecoration(
                    ContextCompat.getColor(requireContext(), R.color.grey_2),
                    ContextCompat.getColor(requireContext(), R.color.primary_1)
                )
            )
        }

        miteRioViewModel.requestLiveData.observe(this, HomeStateHandler(this, 5))
        miteRioViewModel.getServices()
    }

    /**
     * Guarded by marketPriceAdapter, although it hides the banner empty view, the banner dots and
     * the category list. Its retry goes to CategoryRetryClickListener.
     */
    fun showBannerError() {
        marketPriceAdapter?.let { adapter ->
            adapter.notifyDataSetChanged()
            binding.bannerEmpty.visibility = View.GONE
            binding.bannerDots.visibility = View.GONE
            binding.categoryRecycler.visibility = View.GONE

            binding.bannerError.root.visibility = View.VISIBLE
            binding.bannerError.icon.visibility = View.GONE
            binding.bannerError.message.text = getString(R.string.retrieve_data_failed)
            binding.bannerError.message.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                resources.getDimension(R.dimen.font_medium)
            )
            FormWidgetUtils.applyMargins(
                binding.bannerError.message,
                0, 32, 0, 0
            )

            binding.bannerError.retry.text = getString(R.string.try_again)
            binding.bannerError.retry.setTextColor(
                ContextCompat.getColor(requireContext(), R.color.green_1)
            )
            val retry = binding.bannerError.retry
            retry.setOnClickListener(CategoryRetryClickListener(retry, this))
        }
    }

    /**
     * The notification receiver is registered for the action string stored in resources, and its
     * listener is this fragment, which gets onDataReceived.
     */
    override fun onResume() {
        super.onResume()
        // A resume without a destroyed view would otherwise leave the previous receiver registered
        unregisterReceiverQuietly(notificationReceiver)
        notificationReceiver = NotificationBroadcastReceiver().apply {
            listener = this@CustomHomeFragment
        }
        val intentFilter = IntentFilter(getString(R.string.notification_broadcast_receiver))

        // On API 33 and above, registration goes through the ReceiverCompat helper; older versions
        // call registerReceiver directly.
        if (Build.VERSION.SDK_INT >= 33) {
            ReceiverCompat.registerReceiver(
                requireContext(),
                notificationReceiver,
                intentFilter
            )
        } else {
            requireContext().registerReceiver(notificationReceiver, intentFilter)
        }

        // The count may have changed while the screen was paused and not listening, so the dot is
        // recomputed on every resume.
        refreshDotVisibility()
    }


    /**
     * A count of zero hides the dot and also deletes the stored count key. Any other value shows
     * the dot, so a count of 3 gives VISIBLE. Any exception thrown along the way is swallowed and
     * leaves the dot as it was.
     */
    fun refreshDotVisibility() {
        val notificationCount = NotificationCounter.getNotifCount()
        try {
            val visibility = if (notificationCount == 0) {
                PrefsUtil.removeDefaultPreference(ValdevelApp.countNotificationKey)
                View.GONE
            } else {
                View.VISIBLE
            }
            binding.dotIndicator.visibility = visibility
        } catch (e: Exception) {
        }
    }

    override fun onStart() {
        loadSelectedArea()
        super.onStart()
        setTitleRes(BaseActivity.STATUS_BAR_LIGHT)
        UpdateChecker().checkUpdates(requireContext())

        val displayMetrics = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)

        screenWidth = displayMetrics.widthPixels

        val token = PrefsUtil.getPreference("5v4629NQhg")
        // An empty token skips decoding entirely. A token that decode turns into null also takes
        // the signed-out path.
        val session = if (TextUtils.isEmpty(token)) null else StringUtils.decode(token, false)
        if (session == null) {
            showFallbackMenu()
        } else {
            // Only a decoded session subscribes to the user menu; the signed-out path gets the
            // default menu from showFallbackMenu instead.
            homeViewModel.menuLiveData.observe(this, HomeStateHandler(this, 1))
            homeViewModel.getMenu()
        }

        miteRioViewModel.introLiveData.observe(this, HomeStateHandler(this, 6))
        miteRioViewModel.initData()

        observeServices()
        observeCategories()
        // A stored CCTV category takes precedence: it shows the banner, and no area-based request
        // is made.
        if (loadCategoryFromPrefs() != null) {
            if (loadCategoryFromPrefs() != null) {
                binding.bannerLayout.visibility = View.VISIBLE
            }
        } else {
            val selectedArea = loadSelectedArea()
            if (selectedArea != null) {
                // Without a stored category, the request is made only when an area was selected;
                // it uses that area's kabupatenKotaId and an empty list.
                createRequestViewModel.categoryResult.observe(this, HomeStateHandler(this, 7))
                createRequestViewModel.submitRequest(
                    false,
                    selectedArea.kabupatenKotaId,
                    null,
                    ArrayList()
                )
            }
        }
        // The radio player notification is still showing: restore the player state
        val notificationManager =
            requireContext().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Only a notification with id 9943 counts, and lastOrNull picks the most recent match if
        // several exist.
        val activeNotification = notificationManager.activeNotifications.lastOrNull { it.id == 9943 }
        if (activeNotification != null) {
            // Any non-empty MEDIA_AUDIO_ACTION value counts as true. The service and the button
            // then start in the pause state, showing the pause icon.
            val audioActionStatus = !TextUtils.isEmpty(PrefsUtil.getDefaultPreference("MEDIA_AUDIO_ACTION"))
            startRadioService(audioActionStatus)
            updatePlayButton(audioActionStatus)
        }
        // Reads the year from the device clock at each start, so the footer follows the current
        // date.
        val currentYear = Calendar.getInstance().get(Calendar.YEAR)
        binding.copyright.text = getString(
            R.string.copyright, "$currentYear"
        )

        // Notification posting became a runtime permission in API 33, so older versions skip the
        // request. 136 is the request code passed along.
        if (Build.VERSION.SDK_INT >= 33) {
            PermissionHelper(context).requestMissingPermissions(
                this,
                arrayListOf("notification"),
                136
            )
        }
    }

    /**
     * Used both on start without a session and on logout. It clears the session store, loads the
     * news feed and the default menu, then shows the login button in place of the profile and
     * logout views.
     */
    fun showFallbackMenu() {
        SessionStore.clear()
        observeMiteRioData()
        homeViewModel.defaultMenuLiveData.observe(this, HomeStateHandler(this, 0))
        homeViewModel.getDefaultMenu()
        binding.profileLayout.visibility = View.GONE
        binding.logoutButton.visibility = View.GONE
        binding.loginButton.visibility = View.VISIBLE
    }

    /** The news section: the regional posts; a tap opens the post. */
    fun showNews() {
        // Builds a fresh adapter over miteRioViewModel.categoryList on every call; the click
        // lambda ignores its first argument.
        binding.rvNews.layoutManager = LinearLayoutManager(context)
        binding.rvNews.adapter = NewsAdapter(miteRioViewModel.categoryList) { _, news -> openNews(news) }
    }

    /**
     * Opens a post in the news detail, which reads its URL from BANDUNG_NEWS_URL once (the home
     * case of BaseFragmentLambda); the URL is dropped again when no screen takes the link.
     */
    fun openNews(news: MiteRioNewsDomainDao) {
        // A post without a URL opens nothing and stores nothing.
        val postUrl = news.post_url ?: return
        try {
            // With no view attached, the URL is not stored, so no value is left behind without a
            // matching navigation.
            if (view != null) {
                PrefsUtil.putPreference("BANDUNG_NEWS_URL", postUrl)
                BaseFragment.openUri(this, Uri.parse(getString(R.string.feature_miterio_news_detail)))
            }
        } catch (e: IllegalArgumentException) {
            PrefsUtil.removePreference("BANDUNG_NEWS_URL")
        }
    }

    /** Takes this screen off the streams it observes; onStart observes them again. */
    fun clearObservers() {
        // removeObservers(this) drops only observers registered with this fragment as owner,
        // across these six streams.
        listOf(miteRioViewModel.opdLiveData, miteRioViewModel.requestLiveData, miteRioViewModel.categoryLiveData,
            miteRioViewModel.introLiveData, homeViewModel.menuLiveData, homeViewModel.defaultMenuLiveData)
            .forEach { it.removeObservers(this) }
    }

    /**
     * The news stream, handled with code 2, is requested right after its observer is attached so
     * the result reaches it.
     */
    fun observeMiteRioData() {
        miteRioViewModel.categoryLiveData.observe(this, HomeStateHandler(this, 2))
        miteRioViewModel.getNews()
    }

    /**
     * Teardown runs before super.onDestroyView.
     */
    override fun onDestroyView() {
        // The pending banner step is removed first, so it cannot fire after the view is gone.
        bannerRunnable?.let { mainHandler.removeCallbacks(it) }
        try {
            if (notificationReceiver != null) {
                // unregisterReceiver throws IllegalArgumentException for a receiver that is not
                // registered, and the catch absorbs that case.
                requireContext().unregisterReceiver(notificationReceiver)
            }
        } catch (e: IllegalArgumentException) {
            // Receiver was not registered
        }
        clearObservers()
        setTitleRes(BaseActivity.STATUS_BAR_LIGHT)
        // The home view model is reset together with the view, before the base class tears down.
        homeViewModel.reset()
        super.onDestroyView()
    }

    /**
     * Binds the banner pager to miteRioViewModel.bannerList and starts auto-scrolling when the
     * list has entries.
     */
    fun setupBannerPager() {
        val adapter = BannerAdapter(miteRioViewModel.bannerList, BannerClickCallback(this, 9))

        binding.bannerPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        binding.bannerPager.adapter = adapter

        with(binding.bannerPager) {
            // With clipping off and three pages kept offscreen, the neighbouring banners are
            // already laid out and can be drawn into the padding beside the current page.
            setClipToPadding(false)
            setClipChildren(false)
            offscreenPageLimit = 3
        }
        val pageMargin = resources.getDimensionPixelOffset(R.dimen.pageMargin)
        val offset = resources.getDimensionPixelOffset(R.dimen.offset)
        // Both dimensions are in pixels from getDimensionPixelOffset and are handed to the
        // transformer together with the value 2.
        binding.bannerPager.setPageTransformer(OffsetPageTransformer(offset, pageMargin, 2))
        if (miteRioViewModel.bannerList.size > 0) {
            // Any earlier runnable is removed before a new one is posted, so repeated calls never
            // run two scroll loops.
            bannerRunnable?.let { mainHandler.removeCallbacks(it) }
            val runnable = BannerRunnable(this, 15)
            bannerRunnable = runnable
            // The first banner step fires after 10000 ms, that is 10 seconds.
            mainHandler.postDelayed(runnable, 10000L)
        }
    }

    /**
     * Keeps the service flag and the button icon in step. For example, true registers the pause
     * action and shows the pause icon.
     */
    override fun setAudioActionRegisteredListener(pause: Boolean) {
        AudioPlayerService.setAudioActionRegistered(pause)
        updatePlayButton(pause)
    }

    /**
     * true shows the pause icon, which is the action available while audio plays; false shows the
     * play icon.
     */
    fun updatePlayButton(_isPlaying: Boolean) {
        if (_isPlaying) {
            binding.playButton.setImageResource(R.drawable.ic_media_pause)
        } else {
            binding.playButton.setImageResource(R.drawable.ic_media_play)
        }
    }

    /**
     * Starts the radio service, then binds to it with a new connection that carries the same pause
     * flag.
     */
    fun startRadioService(pause: Boolean) {
        AudioPlayerService.setAudioActionRegistered(pause)

        val context = requireContext()
        val intent = Intent(context, AudioPlayerService::class.java).apply {
            // A URL stored under RADIO_URL_KEY replaces the fixed stream address; without one, the
            // fixed address is used.
            putExtra("MEDIA_AUDIO_URL", PrefsUtil.getPreference(RADIO_URL_KEY) ?: "http://203.0.113.10:8000/audio")
            putExtra("MEDIA_AUDIO_TITLE", getString(R.string.radio_kadanga))
        }

        // From API 26, background service starts are restricted, so startForegroundService is used
        // there; the service must then promote itself to the foreground.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent)
        } else {
            context.startService(intent)
        }

        // Any earlier binding is released before a new connection replaces the field, so the
        // fragment never holds two bindings.
        unbindRadioService()
        mediaServiceConnection = MediaServiceConnection(this, pause)
        // BIND_AUTO_CREATE creates the service if it is not running yet.
        requireContext().bindService(intent, mediaServiceConnection!!, Context.BIND_AUTO_CREATE)
    }

    private fun unbindRadioService() {
        mediaServiceConnection?.let {
            try {
                // unbindService throws IllegalArgumentException when the connection is no longer
                // bound. The field keeps the old connection, so a second call just lands in the
                // empty catch.
                requireContext().unbindService(it)
            } catch (e: IllegalArgumentException) {
            }
        }
    }

    override fun onStop() {
        // The binding is dropped whenever the screen stops; onStart binds again only when the
        // radio notification is still active.
        unbindRadioService()
        super.onStop()
    }

    /**
     * Up navigation from this screen is routed to handleBackExit.
     */
    override fun navigateUp() {

        handleBackExit()
    }

    /**
     * The broadcast's payload is ignored; the dot is recomputed from the stored notification
     * count.
     */
    override fun onDataReceived(data: String?) {
        refreshDotVisibility()
    }
}
