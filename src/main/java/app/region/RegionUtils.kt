package app.region

import android.content.pm.PackageManager
import android.text.TextUtils
import app.config2.PrefsUtil
import com.valdevel.core.ValdevelApp
import com.valdevel.core.utils.LocalGovtDomainDao

/**
 * Region checks based on the selected area's kabupatenKotaId.
 *
 * Region mapping (dev / demo / prod):
 *   Region A: 24 / 24 / 24
 *   Region B: 26 / 26 / 100
 *   Region C: 62 / 61 / 39
 */
object RegionUtils {

    /** Build environment the app was compiled for. */
    private const val ENVIRONMENT = "prod"

    /** Returns the currently selected area DAO, or `null` if not set. */
    fun getSelectedArea(): LocalGovtDomainDao? {
        // A missing or empty SELECTED_AREA preference yields null without attempting to parse.
        val preference = PrefsUtil.getPreference("SELECTED_AREA")
        if (!TextUtils.isEmpty(preference)) {
            return try {
                ValdevelApp.gson.fromJson(
                    preference,
                    LocalGovtDomainDao::class.java
                ) as LocalGovtDomainDao?
            } catch (e: Exception) {
                // Unparseable stored JSON is treated the same as no selection rather than
                // propagating the error.
                null
            }
        }
        return null
    }

    fun isRegionA(): Boolean {
        // Throws if no area is selected or the stored value fails to parse; callers must ensure an
        // area exists first.
        val kabupatenKotaId = getSelectedArea()!!.kabupatenKotaId
        // With ENVIRONMENT fixed at "prod", only the else branch is reached; the other branches
        // document the per-environment ids.
        return when (ENVIRONMENT) {
            "dev"  -> kabupatenKotaId == 24
            "demo" -> kabupatenKotaId == 24
            else   -> kabupatenKotaId == 24
        }
    }

    fun isRegionB(): Boolean {
        val kabupatenKotaId = getSelectedArea()!!.kabupatenKotaId
        return when (ENVIRONMENT) {
            "dev"  -> kabupatenKotaId == 26
            "demo" -> kabupatenKotaId == 26
            else   -> kabupatenKotaId == 100
        }
    }

    /** Whether the home lists every tax menu untrimmed: no area of this app does (menuLoadCoroutine trims in every area too). */
    fun showsAllMenus(): Boolean = false

    /** Kabupaten Bogor (area id 3201, as the area list has it), which has its own service catalogue. */
    fun isBogorRegion(): Boolean = getSelectedArea()?.kabupatenKotaId == 3201

    /**
     * Prod id 39, demo 61, dev 62; the ids differ per environment, unlike region A.
     */
    fun isRegionC(): Boolean {
        val kabupatenKotaId = getSelectedArea()!!.kabupatenKotaId
        return when (ENVIRONMENT) {
            "dev"  -> kabupatenKotaId == 62
            "demo" -> kabupatenKotaId == 61
            else   -> kabupatenKotaId == 39
        }
    }

    /** Maximum upload file size in MB: 2 for region C, else the stored setting or 5. */
    @JvmStatic
    fun getMaxFileSizeMb(): Int {
        // Region C always gets 2 MB regardless of the stored setting; otherwise a missing
        // preference falls back to 5. A stored non-numeric value throws from toInt().
        return if (isRegionC()) 2
        else PrefsUtil.getDefaultPreference("MAX_FILE_SIZE_IN_MB")?.toInt() ?: 5
    }

    /**
     * Returns null when the package cannot be resolved; a null application throws before the
     * lookup.
     */
    fun getAppVersionName(): String? {
        return try {
            val context = ValdevelApp.application
            val pInfo = context!!.packageManager
                .getPackageInfo(context.packageName, 0)
            pInfo.versionName
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
    }

    /**
     * Matching is case-sensitive and empty module codes are skipped, so an empty moduleCode never
     * matches. No selected area means every module reads as disabled.
     */
    fun isModuleEnabled(moduleCode: String): Boolean {
        val selectedArea = getSelectedArea()
        if (selectedArea != null) {
            for (module in selectedArea.applicationModules) {
                if (!TextUtils.isEmpty(module.code)
                    && module.code.equals(moduleCode, false)) {
                    return true
                }
            }
        }
        return false
    }
}
