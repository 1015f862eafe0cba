/*
 * Shows the splash screen and, four seconds after each resume, picks the next screen from stored
 * preferences: OTP verification, area selection, home or login. The delayed route is held in
 * pendingNavigation on a main-thread Handler. scheduleNavigation cancels any earlier route first,
 * so repeated resumes leave only one route pending.
 */
package id.fendador.feature_installer.ui.splash

import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import com.valdevel.component_base_feature.BaseAppFragment
import app.config2.AesCipher
import app.config2.PrefsUtil
import app.resources6.StringIds as FeatureIds
import app.ids.LayoutIds
import app.region.RegionUtils
import app.state.ViewBindingDelegate
import app.text.StringUtils
import id.fendador.feature_installer.databinding.FragmentSplashBinding

open class SplashFragment : BaseAppFragment() {
    override fun getLayoutId(): Int = LayoutIds.fragment_splash

    override fun initArguments() {

    }


    override fun navigateUp() {

    }

    val viewBinding = ViewBindingDelegate(FragmentSplashBinding::bind)
    val binding by viewBinding

    /**
     * Holds the one scheduled route so it can later be removed from the handler.
     */
    var pendingNavigation: Runnable? = null

    /**
     * With nothing pending this only sets the field to null; any exception is swallowed.
     */
    fun cancelPendingNavigation() {
        try {
            pendingNavigation?.let { handler.removeCallbacks(it) }
            pendingNavigation = null
        } catch (e: Exception) {
        }
    }

    override fun onResume() {
        super.onResume()
        // Every resume reschedules, so coming back to the splash restarts the four-second wait.
        onNotSafe()
    }

    override fun onNotSafe() {
        scheduleNavigation()
        // loadingView is shown only when isMultipleApp is true; otherwise its visibility is left
        // as it is.
        if (isMultipleApp()) {
            binding.loadingView.visibility = View.VISIBLE
        }
    }

    open fun scheduleNavigation() {
        cancelPendingNavigation()
        pendingNavigation = Runnable { navigateNext() }
        // The handler uses the main looper, so navigateNext runs on the UI thread after 4000 ms.
        handler.postDelayed(pendingNavigation!!, 4000)
    }


    /**
     * Although it is declared below scheduleNavigation, it is set at construction, before any
     * lifecycle call can use it.
     */
    val handler = Handler(Looper.getMainLooper())

    /**
     * Any exception while choosing a route falls back to the login screen.
     */
    fun navigateNext() {
        try {
            // All four values must be non-empty. Example: if USER_OTP_COUNTDOWN is set but the
            // email is empty, the OTP route is skipped.
            val email = PrefsUtil.getPreference("USER_OTP_EMAIL")
            // A pending OTP verification takes precedence over everything else
            if (!TextUtils.isEmpty(PrefsUtil.getPreference("USER_OTP_COUNTDOWN")) &&
                !TextUtils.isEmpty(PrefsUtil.getPreference("USER_OTP_COUNT_CHANCE")) &&
                !TextUtils.isEmpty(PrefsUtil.getPreference("USER_OTP_TIME_CHANCE")) &&
                !TextUtils.isEmpty(email)
            ) {
                // The email is appended directly to the OTP route string to form the URI.
                navigateToUri(
                    Uri.parse(getString(FeatureIds.feature_user_otp).plus(email)),
                    true
                )
            } else {
                val encrypted = PrefsUtil.getPreference("5v4629NQhg")
                // An empty stored value skips decryption and leads to the login route.
                val decryptedValue = if (TextUtils.isEmpty(encrypted)) null else AesCipher().decrypt(
                    encrypted, false)


                if (!decryptedValue.isNullOrEmpty()) {
                    var loggedVersion =
                        PrefsUtil.getDefaultPreference("LAST_APP_VERSION")

                    val appVersion = RegionUtils.getAppVersionName()

                    var isChangeArea =
                        RegionUtils.getSelectedArea() == null
                    // A missing last-version record forces area selection, as does having no
                    // selected area.
                    if (TextUtils.isEmpty(loggedVersion)) {
                        isChangeArea = true
                    }

                    val isOnSameVersion = StringUtils.isSameVersion(
                        appVersion,
                        loggedVersion,
                        false
                    )
                    // Example: if the version check fails or isChangeArea is true, the stored area
                    // is removed and the area picker opens. Only a matching version together with
                    // an existing area goes to home.
                    if (!isOnSameVersion || isChangeArea) {
                        PrefsUtil.removePreference("SELECTED_AREA")
                        navigateToUri(Uri.parse(getString(FeatureIds.feature_selected_main_location)), true)
                    } else
                        navigateToUri(
                            Uri.parse(getString(FeatureIds.feature_home)),
                            true,
                        )

                } else
                    navigateToUri(
                        Uri.parse(getString(FeatureIds.feature_user_login)),
                        true,

                        )
            }
        } catch (e: Exception) {
            try {
                // The fallback is itself guarded, so a failure here is dropped.
                navigateToUri(Uri.parse(getString(FeatureIds.feature_user_login)), true)
            } catch (ignored: Exception) {
            }
        }

    }

    override fun setupViews() {

    }

}
