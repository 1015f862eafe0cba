/*
 * Runs the splash screen: it shows a cached remote splash image when one is stored, then routes
 * the user after three seconds. Routing checks connectivity first and shows an error with a retry
 * button when offline. Otherwise it picks the intro, location choice, home or OTP screen from
 * stored preferences. Every branch of onStart ends up calling navigateAfterDelay, which posts that
 * routing.
 */
package id.fendador.miterio.ui

import android.graphics.Typeface
import android.net.Uri
import android.text.TextUtils
import android.view.View
import com.bumptech.glide.Glide
import com.valdevel.core.ValdevelApp
import com.valdevel.core.utils.LocalGovtDomainDao
import com.valdevel.domain_miterio.data.MiteRioSplashscreenDomainDao
import app.config2.PrefsUtil
import app.cache.CacheHelper
import app.files.NetworkUtils
import app.resources6.DrawableIds
import app.resources6.StringIds
import app.state.ColorIds
import viewmodel.SplashImageTarget
import id.fendador.feature_installer.ui.splash.SplashFragment
import kotlin.Lazy
import kotlin.LazyThreadSafetyMode
import org.koin.android.ext.android.inject
import usecase.BandungKabUseCase
import androidx.core.content.ContextCompat

class CustomSplashFragment : SplashFragment() {
    companion object {
        /**
         * Passing 0 as a background resource clears the splash background when the offline error
         * is shown.
         */
        private const val INITIAL_VALUE = 0
    }

    private val lazyDependency: Lazy<BandungKabUseCase> = inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)

    override fun onStart() {
        super.onStart()

        // Loading and error views start hidden; routeNextScreen reveals the error layout only when
        // the device is offline.
        binding.loadingView.visibility = View.GONE
        binding.errorLayout.container.visibility = View.GONE

        binding.splashBackground.setBackgroundResource(DrawableIds.img_default_splash)

        // The cache key joins the app version, a fixed tag and the endpoint address, so a new app
        // version finds no splash cached by an earlier one.
        val storedSplashCache = CacheHelper.getAppVersion() + "_cacheData" +
            "https://attendance.county.example/api/getApp"

        var storedSplashString: String? = null
        // TextUtils.isEmpty is true for both null and an empty string, so a missing preference
        // leaves storedSplashString null.
        if (!TextUtils.isEmpty(PrefsUtil.getPreference(storedSplashCache))) {
            storedSplashString = PrefsUtil.getPreference(storedSplashCache)
        }

        if (!TextUtils.isEmpty(storedSplashString)) {
            try {
                // Malformed JSON throws here and falls to the catch, which still schedules
                // navigation.
                val localSplash = ValdevelApp.gson.fromJson(
                    storedSplashString,
                    MiteRioSplashscreenDomainDao::class.java
                )

                // A parsed splash with a null splashscreen_url only schedules the delayed navigation.
                val imageUrl = localSplash?.splashscreen_url
                if (imageUrl != null) {
                    loadSplashImage(imageUrl)
                } else {
                    navigateAfterDelay()
                }
            } catch (e: Exception) {
                navigateAfterDelay()
            }
        } else {
            navigateAfterDelay()
        }
    }

    /**
     * Left empty; this class schedules its own routing through navigateAfterDelay.
     */
    override fun scheduleNavigation() {
    }

    private fun navigateAfterDelay() {
        handler.run {
            // cancelPendingNavigation runs before the new runnable is recorded in
            // pendingNavigation and posted, so the recorded runnable is always the one just posted
            // with the 3000 ms delay.
            cancelPendingNavigation()
            val navigationRunnable = Runnable { routeNextScreen() }
            pendingNavigation = navigationRunnable
            postDelayed(navigationRunnable, 3000L)
        }
    }

    private fun loadSplashImage(imageUrl: String) {
        // Routing is scheduled before the image request, so the screen moves on after three
        // seconds even if the image never loads or Glide throws.
        navigateAfterDelay()

        try {
            Glide.with(this)
                .load(imageUrl)
                .into(SplashImageTarget(this))
        } catch (e: Exception) {
            // Abaikan: fallback navigation delay will handle it.
        }
    }

    private fun routeNextScreen() {
        try {
            val isOnline = NetworkUtils.isOnline(context)

            // When offline, the error layout is shown with a retry button that reruns this whole
            // check; no navigation happens until a retry finds a connection.
            if (!isOnline) {
                binding.loadingView.visibility = View.GONE
                binding.errorLayout.container.visibility = View.VISIBLE
                binding.splashBackground.setBackgroundResource(INITIAL_VALUE)

                binding.errorLayout.icon.setImageResource(DrawableIds.img_action_no_connection)
                binding.errorLayout.message.text = ValdevelApp.application.getString(StringIds.error_message_connection_error)
                binding.errorLayout.message.setTypeface(Typeface.DEFAULT, Typeface.NORMAL)
                binding.errorLayout.retryButton.text = ValdevelApp.application.getString(StringIds.try_again)
                binding.errorLayout.retryButton.setTextColor(
                    ContextCompat.getColor(
                        ValdevelApp.application,
                        ColorIds.red_1
                    )
                )

                binding.errorLayout.retryButton.setOnClickListener {
                    routeNextScreen()
                }
                return
            }

            // An empty INTRO_KEY means the intro was never completed, so the intro comes first.
            if (TextUtils.isEmpty(PrefsUtil.getPreference(CustomIntroFragment.INTRO_KEY))) {
                navigateToUri(
                    Uri.parse(ValdevelApp.application.getString(StringIds.feature_miterio_intro)),
                    storePage = true
                )
            } else {
                val userLastEmail = PrefsUtil.getPreference("USER_OTP_EMAIL")
                val countDown = PrefsUtil.getPreference("USER_OTP_COUNTDOWN")
                val countChance = PrefsUtil.getPreference("USER_OTP_COUNT_CHANCE")
                val timeChance = PrefsUtil.getPreference("USER_OTP_TIME_CHANCE")

                // The OTP screen resumes only when all four OTP preferences are set; if any one is
                // missing, the user goes to location choice or home instead.
                if (TextUtils.isEmpty(countDown) || TextUtils.isEmpty(countChance) || TextUtils.isEmpty(timeChance) || TextUtils.isEmpty(userLastEmail)) {
                    val mPlace = PrefsUtil.getPreference("SELECTED_AREA")
                    var place: LocalGovtDomainDao? = null
                    if (!TextUtils.isEmpty(mPlace)) {
                        try {
                            // An unparsable stored area leaves place null, which is handled the
                            // same as no area chosen.
                            place = ValdevelApp.gson.fromJson(
                                mPlace,
                                LocalGovtDomainDao::class.java
                            ) as LocalGovtDomainDao
                        } catch (e: Exception) {
                            // Do nothing
                        }
                    }

                    if (place == null) {
                        navigateToUri(
                            Uri.parse(getString(StringIds.feature_selected_main_location)),
                            storePage = true
                        )
                    } else {
                        navigateToUri(
                            Uri.parse(ValdevelApp.application.getString(StringIds.feature_home)),
                            storePage = true
                        )
                    }
                } else {
                    // The stored email is appended directly to the OTP route string, with no
                    // separator added here.
                    navigateToUri(
                        Uri.parse(
                            ValdevelApp.application.getString(StringIds.feature_user_otp) + userLastEmail
                        ), storePage = true
                    )
                }
            }
        } catch (e: Exception) {
            // Do nothing
        }
    }
}
