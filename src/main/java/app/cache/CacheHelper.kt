/*
 * Writes cached strings and their expiry timestamps into preferences, under keys prefixed with the
 * installed app version, so a different app version reads and writes different keys.
 */
package app.cache

import android.content.pm.PackageManager
import app.config2.PrefsUtil
import com.valdevel.core.ValdevelApp
import java.util.Calendar

object CacheHelper {
    fun getAppVersion(): String {
        return try {
            val context = ValdevelApp.application
            context.packageManager.getPackageInfo(context.packageName, 0).versionName
        } catch (e: PackageManager.NameNotFoundException) {
            ""
        }
    }

    /**
     * 默认缓存时间1天
     */
    fun saveCache(cacheHelper: CacheHelper, key: String?, result: String?) {
        saveWithExpiry(Calendar.DATE, 1, key, result)
    }

    fun saveWithExpiry(expiryCalendar: Int, amount: Int, key: String?, result: String?) {
        // Expiry is now plus amount units of the given Calendar field, in epoch milliseconds; for
        // example Calendar.DATE with 1 gives the same time tomorrow.
        val expireTime = Calendar.getInstance().apply { add(expiryCalendar, amount) }.timeInMillis
        PrefsUtil.putPreference(
            getAppVersion() + "_cacheData" + key,
            result
        )
        PrefsUtil.putPreference(
            getAppVersion() + "_cacheTime" + key,
            "" + expireTime
        )
    }
}
