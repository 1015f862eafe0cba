package com.valdevel.component_base_feature

import android.app.Activity
import android.content.res.Configuration
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.StrictMode
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.RelativeLayout
import androidx.activity.OnBackPressedCallback
import androidx.annotation.CallSuper
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.NavGraph
import base.ResultObserver
import com.valdevel.core.ValdevelApp
import com.scottyab.rootbeer.RootBeer
import app.config2.PrefsUtil
import helper.ScreenLogger
import java.io.File
import com.google.gson.reflect.TypeToken
import app.files.EnvironmentChecker
import app.text.StringUtils

abstract class BaseFragment : Fragment() {

    protected var initialized = false
    var toolbarView: View? = null
    private var cachedView: View? = null

    var singleAppId = -1
    private var multipleAppId = -1

    open val checkSecurity = true

    fun isSingleApp(): Boolean = singleAppId == multipleAppId

    fun isMultipleApp(): Boolean = !isSingleApp()

    @LayoutRes
    protected abstract fun getLayoutId(): Int // Layout

    protected abstract fun initArguments()

    protected abstract fun setupViews() // Setup UI

    fun setTitleRes(stringRes: Int) {
        try {
            (activity as? BaseActivity)?.setStatusBarStyle(stringRes)
        } catch (e: Exception) {

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val builder = StrictMode.VmPolicy.Builder()
        StrictMode.setVmPolicy(builder.build())
        builder.detectFileUriExposure()

        initArguments() // Get arguments

        activity?.let {
            ValdevelApp.currentActivity = it
        }

        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
    }

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate your layout
        val layoutId = getLayoutId()
        if (cachedView == null) {
            cachedView = inflater.inflate(layoutId, container, false)
        } else {
            (cachedView?.parent as? ViewGroup)?.removeView(cachedView)
        }

        return cachedView
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            navigateUp()
            return false
        }
        return super.onOptionsItemSelected(item)
    }

    open fun onFirstStart() {

    }

    open fun onNotSafe() {

    }

    open fun onPreNavigate() {

    }

    open fun navigateUp() {
        if (view != null) {
            findNavController().navigateUp()
        }
    }

    @CallSuper
    override fun onStart() {
        super.onStart()

        // Environment is fixed at build time
        singleAppId = if ("prod" == "dev") {
            ValdevelApp.application.resources.getInteger(R.integer.singleAppKabKotId_dev)
        } else {
            ValdevelApp.application.resources.getInteger(R.integer.singleAppKabKotId)
        }
        multipleAppId = ValdevelApp.application.resources.getInteger(R.integer.multipleAppKabKotId)

        val pickedOpdId = if ("prod" == "dev") {
            ValdevelApp.application.resources.getInteger(R.integer.singleOPDId_dev)
        } else {
            ValdevelApp.application.resources.getInteger(R.integer.singleOPDId)
        }
        if (pickedOpdId > -1) {
            PrefsUtil.putPreference("SELECTED_OPD", pickedOpdId.toString())
        }

        ScreenLogger.log(javaClass.simpleName)

        /**
         * Security check
         */

        var checkSecurityRecursive: Int = 0

        if (checkSecurity) {

            // Store the device build info once
            if (TextUtils.isEmpty(PrefsUtil.getPreference("EMIRU_SIDIKJARI"))) {
                PrefsUtil.putPreference("EMIRU_SIDIKJARI", "${Build.FINGERPRINT}")
            }
            if (TextUtils.isEmpty(PrefsUtil.getPreference("EMIRU_MUTAFUDA"))) {
                PrefsUtil.putPreference("EMIRU_MUTAFUDA", "${Build.MANUFACTURER}")
            }
            if (TextUtils.isEmpty(PrefsUtil.getPreference("EMIRU_PRODUCT"))) {
                PrefsUtil.putPreference("EMIRU_PRODUCT", "${Build.PRODUCT}")
            }
            if (TextUtils.isEmpty(PrefsUtil.getPreference("EMIRU_MERK"))) {
                PrefsUtil.putPreference("EMIRU_MERK", "${Build.BRAND}")
            }
            if (TextUtils.isEmpty(PrefsUtil.getPreference("EMIRU_MODEL"))) {
                PrefsUtil.putPreference("EMIRU_MODEL", "${Build.MODEL}")
            }
            if (TextUtils.isEmpty(PrefsUtil.getPreference("EMIRU_KERAS"))) {
                PrefsUtil.putPreference("EMIRU_KERAS", "${Build.HARDWARE}")
            }
            if (TextUtils.isEmpty(PrefsUtil.getPreference("EMIRU_HOST"))) {
                PrefsUtil.putPreference("EMIRU_HOST", "${Build.HOST}")
            }
            if (TextUtils.isEmpty(PrefsUtil.getPreference("EMIRU_DEVICE"))) {
                PrefsUtil.putPreference("EMIRU_DEVICE", "${Build.DEVICE}")
            }

            val envCheck = EnvironmentChecker()
            val secretKey = envCheck.secretKey

            checkSecurityRecursive = run security@{

                if (ValdevelApp.application.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK <= Configuration.SCREENLAYOUT_SIZE_XLARGE) {
                    // Rooted device check
                    val pitbullStr = PrefsUtil.getPreference("PITBULL")
                    val decoder = envCheck.decoder
                    val pitbull: Boolean
                    if (TextUtils.isEmpty(pitbullStr)) {
                        val paths = ValdevelApp.gson.fromJson<Array<String>>(
                            decoder.decode(
                                "",
                                true
                            ),
                            object : TypeToken<Array<String>>() {}.type
                        )
                        for (path in paths) {
                            if (File(path).exists()) {
                                PrefsUtil.putPreference("PITBULL", "true")
                                return@security 1
                            }
                        }
                        val firstValue = decoder.decode("", false)
                        val secondValue = decoder.decode("", false)
                        val thirdValue = decoder.decode("", false)
                        pitbull = EnvironmentChecker.pitbull(paths, firstValue, secondValue, thirdValue)
                        PrefsUtil.putPreference("PITBULL", "$pitbull")
                    } else {
                        pitbull = java.lang.Boolean.parseBoolean(pitbullStr)
                    }

                    if (pitbull) {
                        return@security 1
                    }

                    var process: Process? = null
                    val hasOutput: Boolean? = try {
                        val command = ValdevelApp.gson.fromJson<Array<String>>(
                            decoder.decode("", true),
                            object : TypeToken<Array<String>>() {}.type
                        )
                        process = Runtime.getRuntime().exec(command)
                        process.inputStream.read() != -1
                    } catch (e: Throwable) {
                        process?.destroy()
                        null
                    }
                    if (hasOutput != null) {
                        process?.destroy()
                        if (hasOutput) {
                            return@security 1
                        }
                    }

                    val rooted = try {
                        Runtime.getRuntime().exec(decoder.decode("", true)).destroy()
                        true
                    } catch (e: Exception) {
                        RootBeer(ValdevelApp.application).isRooted
                    }
                    if (rooted) {
                        return@security 1
                    }
                }

                val EMIRU_PRINT = StringUtils.orEmpty(PrefsUtil.getPreference("EMIRU_SIDIKJARI"))
                val EMIRU_BRAND = StringUtils.orEmpty(PrefsUtil.getPreference("EMIRU_MUTAFUDA"))
                val EMIRU_PRODUCT = StringUtils.orEmpty(PrefsUtil.getPreference("EMIRU_PRODUCT"))
                val EMIRU_MANUFACTURER = StringUtils.orEmpty(PrefsUtil.getPreference("EMIRU_MERK"))
                val EMIRU_MODEL = StringUtils.orEmpty(PrefsUtil.getPreference("EMIRU_MODEL"))
                val EMIRU_HARDWARE = StringUtils.orEmpty(PrefsUtil.getPreference("EMIRU_KERAS"))
                val EMIRU_HOST = StringUtils.orEmpty(PrefsUtil.getPreference("EMIRU_HOST"))
                val EMIRU_DEVICE = StringUtils.orEmpty(PrefsUtil.getPreference("EMIRU_DEVICE"))

                if (
                    (EMIRU_PRINT.startsWith("google/sdk_gphone_") && EMIRU_PRINT.endsWith(":user/release-keys")
                            && EMIRU_BRAND == "Google" && EMIRU_PRODUCT.startsWith("sdk_gphone") && EMIRU_MANUFACTURER == "google"
                            && EMIRU_MODEL.startsWith("sdk_gphone")) || EMIRU_PRINT.startsWith("generic") || EMIRU_PRINT.startsWith(
                        "unknown"
                    )
                    || EMIRU_HARDWARE.contains("goldfish") || EMIRU_HARDWARE.contains("ranchu") || EMIRU_MODEL.contains("google_sdk")
                    || EMIRU_MODEL.contains("Emulator") || EMIRU_MODEL.contains("Android SDK built for x86") || EMIRU_BRAND.contains(
                        "Genymotion"
                    )
                    || EMIRU_HOST == "Build2" || (EMIRU_MANUFACTURER.startsWith("generic") && EMIRU_DEVICE.startsWith("generic"))
                    || EMIRU_PRODUCT.contains("sdk_google") || EMIRU_PRODUCT == "google_sdk" || EMIRU_PRODUCT.contains("sdk") || EMIRU_PRODUCT.contains(
                        "sdk_x86"
                    ) || EMIRU_PRODUCT.contains("vbox86p") || EMIRU_PRODUCT.contains("emulator") || EMIRU_PRODUCT.contains("simulator")
                ) {
                    3
                } else if (envCheck.checkEnvironment()) {
                    4
                } else {
                    try {
                        val packageName = ValdevelApp.application.packageName
                        var runningVersionApk: Number? = null
                        try {
                            runningVersionApk = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                                val pInfo = ValdevelApp.application.packageManager.getPackageInfo(ValdevelApp.application.packageName, 0)
                                pInfo.longVersionCode
                            } else {
                                ValdevelApp.application.packageManager.getPackageInfo(ValdevelApp.application.packageName, 0).versionCode.toLong()
                            }
                        } catch (e: Exception) {

                        }
                        if (runningVersionApk != null) {
                            val runningVersionApkLong = runningVersionApk.toLong()
                            PrefsUtil.getPreference(ValdevelApp.versionCodeKey)?.let { versionCodeJson ->
                                try {
                                    val runningVersionMap = ValdevelApp.gson.fromJson<HashMap<String, Long>>(versionCodeJson, object : TypeToken<HashMap<String, Long>>() {}.type)
                                    runningVersionMap[packageName]?.let { oldestPermittedVersionApk ->
                                        if (oldestPermittedVersionApk > runningVersionApkLong) {
                                            return@security 5
                                        }
                                    }
                                } catch (e: Exception) {
                                }
                            }
                        }
                    } catch (e: Exception) {
                    }

                    val cs = try {
                        val key = PrefsUtil.getPreference(ValdevelApp.allOnMaintenanceKey)
                        when (key != null && key == secretKey) {
                            true -> {
                                6
                            }
                            else -> {
                                0
                            }
                        }
                    } catch (e: Exception) {
                        0
                    }

                    if (cs > 0) {
                        cs
                    } else {
                        try {
                            val packageName = ValdevelApp.application.packageName
                            PrefsUtil.getPreference(ValdevelApp.specificMaintenanceKey)?.let { specMaint ->
                                val specMaintMap = ValdevelApp.gson.fromJson<HashMap<String, String>>(specMaint, object : TypeToken<HashMap<String, String>>() {}.type)
                                specMaintMap[packageName]?.let {
                                    when (it == secretKey) {
                                        true -> {
                                            6
                                        }
                                        else -> {
                                            0
                                        }
                                    }
                                }
                            } ?: 0
                        } catch (e: Exception) {
                            0
                        }
                    }
                }
            }
        }

        /**
         * End of Security check
         */

        if (!initialized) {
            initialized = true
            if (toolbarView == null) {
                toolbarView = view
            }

            if (checkSecurityRecursive == 0) {
                onNotSafe()

                onFirstStart()

                setupViews()
            }
        }

        onPreNavigate()


        // Back press captured here:
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = navigateUp()
        }

        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)


        if (checkSecurityRecursive > 0) {
            // Redirect to the not-safe page with the reason code
            val safeCheckUri = if (view != null) {
                val category = requireContext().getString(R.string.feature_not_safe_for_run, checkSecurityRecursive)
                Uri.parse(category)

            } else {
                null
            }
            if (safeCheckUri != null) {
                openUri(this, safeCheckUri)
            }
        }
    }

    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    companion object {
        val PAGE_KEY = "CURRENT_PAGE"

        fun openUri(fragment: BaseFragment, uri: Uri) {
            fragment.navigateToUri(uri, false)
        }
    }

    fun navigateToUri(uri: Uri, storePage: Boolean): Boolean {
        return try {
            if (storePage) {
                PrefsUtil.putPreference(PAGE_KEY, uri.toString())
            }
            findNavController().navigate(uri)
            true
        } catch (e: IllegalArgumentException) {
            false
        }
    }

    fun hideToolbar() {
        if (activity is BaseActivity) {
            (activity as BaseActivity).toolbar?.visibility = View.GONE
            if ((activity as BaseActivity).supportActionBar != null) {
                setHasOptionsMenu(false)
                (activity as BaseActivity).supportActionBar!!.hide()

                (activity as BaseActivity).setupToolbar(null, null, 0, 0f, true)
            }
        }
    }

    fun showToolbar(
        title: String? = null,
        subtitle: String? = null,
        @DrawableRes iconRes: Int = 0,
        elevation: Float = 0f,
        centered: Boolean = true
    ) {
        if (activity is BaseActivity) {
            (activity as BaseActivity).toolbar?.visibility = View.VISIBLE
            if ((activity as BaseActivity).supportActionBar != null) {
                setHasOptionsMenu(true)
                (activity as BaseActivity).supportActionBar!!.show()

                (activity as BaseActivity).setupToolbar(title, subtitle, iconRes, elevation, centered)
            }
        }
    }

    /** Shows the toolbar with a title and the bar style of mode (BaseActivity.MODE_*). */
    fun setStatusBar(title: String?, subtitle: String?, mode: Int) = showToolbar(title, subtitle, mode)

    fun attachToolbarBelow() {
        if (activity is BaseAppActivity) {
            val activity = activity as BaseAppActivity
            try {
                val p = RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT
                )
                p.addRule(RelativeLayout.BELOW, activity.binding.toolbarLayout.id)
                activity.binding.contentLayout.layoutParams = p
            }  catch (e: Exception) {

            }
        }
    }

    fun detachToolbarRule() {
        if (activity is BaseAppActivity) {
            val activity = activity as BaseAppActivity
            val p = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            )
            p.removeRule(RelativeLayout.BELOW)
            activity.binding.contentLayout.layoutParams = p
        }
    }

    fun makeStatusBarTransparent() {
        try {
            if (activity is BaseActivity) {
                val window = (activity as BaseActivity).window
                // clear FLAG_TRANSLUCENT_STATUS flag:
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

                // finally change the color
                window.statusBarColor = Color.TRANSPARENT
            }
        }  catch (e: Exception) {

        }
    }

    fun exitApp() {
        (context as Activity).finishAffinity()
        (context as Activity).finishAndRemoveTask()
    }

    fun setPreviousResult(value: Any, key: String) {
        if (view != null) {
            val iterator = findNavController().backStack.reversed().iterator()
            // Skip the topmost entry
            if (iterator.hasNext()) {
                iterator.next()
            }
            iterator.asSequence().firstOrNull { it.destination !is NavGraph }?.let {
                it.savedStateHandle.set(key, value)
            }
        }
    }

    fun observeResult(key: String, action: (Any) -> Unit) {
        findNavController().backStack.lastOrNull()?.let {
            it.savedStateHandle.let { handle ->
                handle.getLiveData<Any>(key).observe(viewLifecycleOwner, ResultObserver(action, this as BaseAppFragment, key))
            }
        }
    }
}
