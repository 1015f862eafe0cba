/*
 * Read access to per-app values. The app code comes from the package name. The device id and the
 * notification count come from default preferences under ValdevelApp's keys, read fresh on every
 * call with nothing cached here.
 */
package app.config2

import com.valdevel.core.ValdevelApp

/**
 * App-wide values sent with requests (appcode header, device id) and the stored notification count.
 */
object AppHelper {

    /** Simple name of the screen shown last, set by each activity as it starts. */
    private var screenName: String? = null

    /** The app's code for the "appcode" header: its package name. */
    @get:JvmName("appCodeValue")
    @JvmStatic
    val appCode: String
        get() = ValdevelApp.application.packageName

    /** The device id sent at login and registration: the FCM token stored under FCM_ID, or "". */
    @get:JvmName("deviceIdValue")
    @JvmStatic
    val deviceId: String
        get() = PrefsUtil.getDefaultPreference(ValdevelApp.fcmIdKey) ?: ""

    /**
     * The property and both functions return the same value. The JvmName on the property getter
     * keeps it from clashing with getAppCode() on the JVM.
     */
    @JvmStatic
    fun appCode(): String = appCode

    @JvmStatic
    fun getAppCode(): String = appCode

    /**
     * Same aliasing as for the app code: both functions and the renamed getter read the stored FCM
     * token.
     */
    @JvmStatic
    fun deviceId(): String = deviceId

    @JvmStatic
    fun getDeviceId(): String = deviceId

    @JvmStatic
    fun setScreenName(name: String) {
        screenName = name
    }

    /** Unread notification count stored under COUNT_NOTIFICATION; 0 when none is stored. */
    @JvmStatic
    fun getNotifCount(): Int = PrefsUtil.getDefaultPreference(ValdevelApp.countNotificationKey)?.toIntOrNull() ?: 0

    /**
     * The count is stored as a string and parsed back by getNotifCount, so "5" reads as 5, and a
     * missing or non-numeric value reads as 0.
     */
    @JvmStatic
    fun setNotifCount(count: Int) = PrefsUtil.putDefaultPreference(ValdevelApp.countNotificationKey, count.toString())

    /** The badge shows the stored unread count. */
    @JvmStatic
    fun setBadgeCount(count: Int) = setNotifCount(count)
}
