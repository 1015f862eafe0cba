/*
 * Reads three pending notices stored in default preferences (UPDATE_APK, UPDATE_URL, FORCE_DOWN),
 * each saved as NotifDao JSON, and shows a blocking dialog for those that target the current API
 * base URL. checkUpdates must run first, because it stores the context and assigns notifDao before
 * each showAlert call, and showAlert reads both. A notice applies when its targetUrl is empty or
 * is contained in the base URL. Versioned notices show only while their version differs from the
 * installed versionName and are otherwise removed from preferences. The dialog's next button
 * forwards the notice through NotifBroadcaster unless its type is 86.
 */
package app.res

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.valdevel.component_notif.NotifDao
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.LongSerializationPolicy
import app.config2.PrefsUtil

// Build flavor the checks below were compiled for
private const val BUILD_FLAVOR = "prod"

class UpdateChecker {

    var context: Context? = null
    /**
     * Holds the most recent dialog built by showAlert; a later call replaces it.
     */
    var alertDialog: AlertDialog? = null
    /**
     * Each of the three checks overwrites this with the notice it parsed, and showAlert reads
     * whatever value is current.
     */
    var notifDao: NotifDao? = null

    fun checkUpdates(context: Context) {
        this.context = context
        // The long-as-string and serializeNulls settings only affect writing JSON, while this
        // instance is only used to parse the stored notices.
        val gson: Gson = GsonBuilder()
            .setLongSerializationPolicy(LongSerializationPolicy.STRING)
            .serializeNulls()
            .create()

        if (this.context != null) {
            // A stored base URL override takes priority; when it is empty the fallback depends on
            // BUILD_FLAVOR, which is fixed to prod here, so the last branch applies.
            var baseUrl: String? = PrefsUtil.getPreference("URL_TARGET_FENDADOR_API")
            if (TextUtils.isEmpty(baseUrl)) {
                if (BUILD_FLAVOR == "dev") {
                    baseUrl = "https://testapi.service.example/"
                } else if (BUILD_FLAVOR == "demo") {
                    baseUrl = "https://demo.api.service.example/"
                } else {
                    baseUrl = "https://api.service.example/"
                }
            }

            //check update apk
            val updateApk: String? = PrefsUtil.getDefaultPreference("UPDATE_APK")
            if (!TextUtils.isEmpty(updateApk)) {
                try {
                    // If parsing throws, the catch below leaves the preference in place and
                    // notifDao keeps its previous value.
                    notifDao = gson.fromJson(updateApk, NotifDao::class.java)
                    if (notifDao != null) {
                        // Example: an empty targetUrl matches any base URL, while a targetUrl of
                        // "demo" matches only a base URL containing "demo", case-sensitively.
                        if (TextUtils.isEmpty(notifDao!!.targetUrl) || (!TextUtils.isEmpty(baseUrl) && baseUrl!!.contains("" + notifDao!!.targetUrl, false))) {
                            var versionName: String? = ""
                            try {
                                // If the package is not found, versionName stays empty, so any
                                // non-empty notice version counts as different and the alert
                                // shows.
                                versionName = context.packageManager.getPackageInfo(context.packageName, 0).versionName
                            } catch (e: PackageManager.NameNotFoundException) {
                            }
                            var dataVersion = "" + notifDao!!.version
                            // Example: notice version "3.2" with "3.1" installed shows the dialog
                            // and keeps the preference; equal versions or an empty notice version
                            // remove it, so it is not checked again.
                            if (!TextUtils.isEmpty(notifDao!!.version) && versionName!! != dataVersion) {
                                showAlert()
                            } else {
                                PrefsUtil.removeDefaultPreference("UPDATE_APK")
                            }
                        }
                    }
                } catch (e: java.lang.Exception) {
                }
            }

            //check update url
            val updateUrl: String? = PrefsUtil.getDefaultPreference("UPDATE_URL")
            if (!TextUtils.isEmpty(updateUrl)) {
                try {
                    notifDao = gson.fromJson(updateUrl, NotifDao::class.java)
                    if (notifDao != null) {
                        if (TextUtils.isEmpty(notifDao!!.targetUrl) || (!TextUtils.isEmpty(baseUrl) && baseUrl!!.contains("" + notifDao!!.targetUrl, false))) {
                            // UPDATE_URL has no version check and is never removed here, so a
                            // matching notice shows on every checkUpdates call.
                            showAlert()
                        }
                    }
                } catch (e: java.lang.Exception) {
                }
            }

            //check force down
            val forceDown: String? = PrefsUtil.getDefaultPreference("FORCE_DOWN")
            if (!TextUtils.isEmpty(forceDown)) {
                try {
                    notifDao = gson.fromJson(forceDown, NotifDao::class.java)
                    if (notifDao != null) {
                        if (TextUtils.isEmpty(notifDao!!.targetUrl) || (!TextUtils.isEmpty(baseUrl) && baseUrl!!.contains(notifDao!!.targetUrl!!, false))) {
                            // FORCE_DOWN is removed when it has no action, when the action differs
                            // from the token, or when the versions match; only the token combined
                            // with a differing version shows the dialog.
                            if (TextUtils.isEmpty(notifDao!!.action)) {
                                PrefsUtil.removeDefaultPreference("FORCE_DOWN")
                            } else {
                                if (app.text.StringUtils.equals(notifDao!!.action, "FORCE_DOWN_ACTION_TOKEN", false)) {
                                    var versionName: String? = ""
                                    try {
                                        versionName = context.packageManager.getPackageInfo(context.packageName, 0).versionName
                                    } catch (e: PackageManager.NameNotFoundException) {
                                    }
                                    var dataVersion = "" + notifDao!!.version
                                    if (!TextUtils.isEmpty(notifDao!!.version) && versionName!! != dataVersion) {
                                        showAlert()
                                    } else {
                                        PrefsUtil.removeDefaultPreference("FORCE_DOWN")
                                    }
                                } else {
                                    PrefsUtil.removeDefaultPreference("FORCE_DOWN")
                                }
                            }
                        }
                    }
                } catch (e: java.lang.Exception) {
                }
            }
        }
    }

    fun showAlert() {

        // Nothing is shown without a context, and the return below exits showAlert when there is
        // no notice.
        context?.let {it->
            if(notifDao == null) return
            val builder = AlertDialog.Builder(this.context!!)
            val inflater = this.context!!.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            // Inflating with a null parent means the root view's layout params from the XML are
            // not applied.
            val dialogView = inflater.inflate(LayoutIds.notif_alert_info_layout, null)

            builder.setView(dialogView)
            alertDialog = builder.create()
            alertDialog!!.show()
            // After showing, touches outside and the back key are disabled, so the dialog closes
            // only through its buttons.
            alertDialog!!.setCanceledOnTouchOutside(false)
            alertDialog!!.setCancelable(false)
            if (alertDialog != null) {
                // The transparent background is inset by 40 pixels on each side, leaving the
                // layout's own background visible with a margin.
                alertDialog!!.getWindow()!!.setBackgroundDrawable(
                    InsetDrawable(
                        ColorDrawable(Color.TRANSPARENT),
                        40
                    )
                )
            }
            val rlTitle = dialogView.findViewById<View>(R.id.rl_title) as RelativeLayout
            val tvTitle = dialogView.findViewById<View>(R.id.tv_title) as TextView
            val tvDescription = dialogView.findViewById<View>(R.id.tv_description) as TextView
            val tvNo = dialogView.findViewById<View>(R.id.tv_no) as TextView
            val tvNext = dialogView.findViewById<View>(R.id.tv_next) as TextView
            // These default labels hold unless the type branches below change them.
            tvNo.text = this.context!!.getString(StringIds.close)
            tvNext.text = this.context!!.getString(StringIds.next)
            tvTitle.text = notifDao!!.title
            tvDescription.text = notifDao!!.message
            // Types 76 and 69 keep the close label; any type other than 86 keeps the default
            // layout.
            if (notifDao!!.type == 76) {
                tvNo.text = this.context!!.getString(StringIds.close)
            } else if (notifDao!!.type == 69) {
                tvNo.text = this.context!!.getString(StringIds.close)
            } else if (notifDao!!.type == 86) {
                // red header with a single close button
                rlTitle.setBackgroundColor(ContextCompat.getColor(this.context!!, ColorIds.red_1))
                tvNext.setTextColor(ContextCompat.getColor(this.context!!, ColorIds.red_2))
                tvNo.visibility = View.GONE
                tvNext.text = this.context!!.getString(StringIds.close)
            }
            // Capturing these in locals ties the click handlers to this dialog and notice, even
            // after a later showAlert call replaces the fields.
            val dialog = alertDialog
            val dao = notifDao
            tvNo.setOnClickListener {
                dialog?.dismiss()
            }
            tvNext.setOnClickListener {
                // A type 86 notice only closes; any other type is broadcast with the captured
                // notice before the dialog is dismissed.
                if (dao!!.type != 86) {
                    NotifBroadcaster.sendNotifBroadcast(this.context!!, dao)
                }
                dialog?.dismiss()
            }
        }
    }
}
