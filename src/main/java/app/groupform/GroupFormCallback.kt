/*
 * Acts as a one-argument callback whose caseId picks the work. Case 0 takes a location settings
 * result and acts only when both fine and coarse location are granted. Every other case treats the
 * argument as a form element: it queues the element for external data, previews its default value,
 * downloads its attachment template, previews or recaptures its attachment file, or opens the
 * PrivaRa screen.
 */
package app.groupform

import android.Manifest
import android.content.pm.PackageManager
import android.os.Looper
import android.text.TextUtils
import androidx.core.content.ContextCompat
import callbacks.FallbackAction
import app.resources3.StringResources
import app.config2.PrefsUtil
import app.security.TokenCodec
import app.privara.ui.PrivaRaNavigator
import app.state.LocationResultListener
import com.valdevel.domain_form_builder.data.ElementDomainDao
import com.valdevel.feature_garrodor.ui.group.GroupFormFragment
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsResponse

class GroupFormCallback(
    private val fragment: GroupFormFragment,
    private val caseId: Int
) : (Any?) -> Unit {

    override fun invoke(arg: Any?) {
        when (caseId) {
            0 -> {
                val response = arg as LocationSettingsResponse?
                if (ContextCompat.checkSelfPermission(
                        fragment.requireContext(),
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(
                        fragment.requireContext(),
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    fragment.showBanner()
                    fragment.locationCallback = GroupFormLocationCallback(fragment)
                    // The callback and client are kept on the fragment. The fragment's
                    // locationRequest must already be set, or the non-null assertion throws.
                    fragment.locationClient = LocationServices.getFusedLocationProviderClient(fragment.requireActivity())
                    fragment.locationClient!!.requestLocationUpdates(
                        fragment.locationRequest!!, fragment.locationCallback!!, Looper.getMainLooper()
                    )
                    fragment.locationClient!!.lastLocation.addOnCompleteListener(
                        LocationResultListener(fragment, 3)
                    )
                }
            }
            else -> handleElement(arg as ElementDomainDao?)
        }
    }

    private fun handleElement(element: ElementDomainDao?) {
        when (caseId) {
            1 -> {
                fragment.externalDataViewModel.addElement(element!!)
                // Debounce: only the latest scheduled task runs
                fragment.mapReadyRunnable?.let { fragment.mapReadyPending.removeCallbacks(it) }
                GroupFormTask(fragment, 1).also {
                    fragment.mapReadyRunnable = it
                    // With the 300 ms delay, three elements added 100 ms apart leave only the
                    // third task to run. Each element still reaches the view model immediately.
                    fragment.mapReadyPending.postDelayed(it, 300)
                }
            }
            2 -> {
                // Nothing is shown when the element or its default value is null.
                element?.defaultValue?.let { url ->
                    fragment.showMediaPreview(url, null, 0, EmptyUnitLambda.UNIT_0,
                        EmptyUnitLambda.UNIT_1, null)
                }
            }
            3 -> {
                element!!.attachmentDomainDao?.let { att ->
                    val label = "${fragment.getString(StringResources.template)} ${att.nameJenisLampiran}"
                    fragment.setDownloadRequest(label, att.templateFilePath, null, null)
                }
            }
            4 -> {
                val att = element!!.attachmentDomainDao ?: return
                val filePath = att.filePath
                // An empty path, or one without '/', counts as not yet captured, so the camera
                // opens. For example, "photo.jpg" opens the camera, while "dir/photo.jpg" is
                // previewed.
                if (TextUtils.isEmpty(filePath)) {
                    fragment.launchCamera()
                } else if (!filePath!!.contains("/", false)) {
                    fragment.launchCamera()
                } else {
                    // GroupFormAction with mode 0 launches the camera again when invoked.
                    val onDeleted = GroupFormAction(fragment, 0)
                    val onCancel = FallbackAction(4, element, fragment)
                    // Files on the server are loaded with the stored access token
                    val token = PrefsUtil.getPreference("5v4629NQhg")
                    val auth = if (!TextUtils.isEmpty(token)) TokenCodec.decode(token, false) else null
                    val localPath = filePath
                    // Without a decoded token the header is an empty string, not null. The same
                    // path is passed as both the local and the remote source.
                    val authHeader = if (!TextUtils.isEmpty(auth)) "CTL-BEARER $auth" else ""
                    fragment.showMediaPreview(localPath, filePath, 1, onDeleted, onCancel, authHeader)
                }
            }
            else -> PrivaRaNavigator.navigateToPrivaRa(fragment, element)
        }
    }
}
