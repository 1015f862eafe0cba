/*
 * Single-argument callback for CreateMyRequestFragment whose behaviour is chosen by the type code
 * given at construction. Code 0 takes a location settings response and restarts location updates.
 * Codes 1 and 2 parse a JSON string into form data, and every other code treats the argument as an
 * ElementDomainDao. The argument is cast to the type the code expects, so a non-null value of
 * another type throws ClassCastException. The two private handlers branch on the same code again,
 * so a code must agree in invoke and in the handler.
 */
package app.garrodor

import android.content.pm.PackageManager
import android.os.Looper
import android.text.TextUtils
import com.valdevel.core.ValdevelApp
import com.valdevel.domain_form_builder.data.ElementDomainDao
import com.valdevel.domain_form_builder.data.GroupResultDomainDao
import com.valdevel.feature_garrodor.ui.create.form.CreateMyRequestFragment
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsResponse
import app.detail.lambdas.TicketSearchAction
import callbacks.FallbackAction
import app.privara.ui.PrivaRaNavigator
import androidx.core.content.ContextCompat
import app.resources3.StringResources
import app.state.LastLocationListener

class CreateMyRequestCallback(private val fragment: CreateMyRequestFragment,private val type: Int) : Function1<Any?, Unit> {
    override operator fun invoke(p1: Any?) {

        when (type) {
            // Nothing happens unless both fine and coarse location permissions are granted.
            0 -> {
                val checkLocation = p1 as LocationSettingsResponse?
                if (ContextCompat.checkSelfPermission(
                        fragment.requireContext(),
                        "android.permission.ACCESS_FINE_LOCATION"
                    ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                        fragment.requireContext(),
                        "android.permission.ACCESS_COARSE_LOCATION"
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    // Stops current updates before a new CurrentLocationCallback and a new fused
                    // client replace the fragment's fields.
                    fragment.stopLocationUpdates()
                    fragment.locationCallback = CurrentLocationCallback(fragment)
                    fragment.fusedLocationClient =
                        LocationServices.getFusedLocationProviderClient(fragment.requireActivity())
                    // locationRequest must already be set on the fragment, or the non-null
                    // assertion throws. Updates are delivered on the main looper.
                    fragment.fusedLocationClient!!.requestLocationUpdates(
                        fragment.locationRequest!!,
                        fragment.locationCallback!!,
                        Looper.getMainLooper()
                    )
                    // Also reads the last known location once, handled by LastLocationListener in
                    // mode 0.
                    fragment.fusedLocationClient!!.lastLocation.addOnCompleteListener(LastLocationListener(fragment, 0))
                }
            }
            1 -> handleLookupResult( p1 as String?)
            2 -> handleLookupResult(p1 as String?)
            // Codes 3 to 6 and any other code not handled above all go to handleElementResult,
            // which picks the action by the same code.
            3 -> handleElementResult( p1 as ElementDomainDao?)
            4 -> handleElementResult( p1 as ElementDomainDao?)
            5 -> handleElementResult( p1 as ElementDomainDao?)
            6 -> handleElementResult( p1 as ElementDomainDao?)
            else -> handleElementResult( p1 as ElementDomainDao?)
        }
    }

    /**
     * Code 3 adds the element and debounces a deferred form run. Code 4 previews the default
     * value, 5 requests a template download, and 6 previews or picks an attachment. Any other code
     * navigates to PrivaRa with the possibly null result.
     */
    private fun handleElementResult(result: ElementDomainDao?){
        when(type){
            // A null result throws here.
            3 -> {
                fragment.externalDataViewModel.addElement(result!!)
                // Debounce: drop the pending run and schedule a new one in 300 ms
                fragment.pendingRunnable?.let { pending -> fragment.mainHandler3.removeCallbacks(pending) }
                val action = DeferredFormRunnable(fragment, 1)
                // Keeping the runnable is what lets the next call cancel it. For example, with
                // elements added at 0 ms and 100 ms, the first run is removed and only one runs,
                // at 400 ms.
                fragment.pendingRunnable = action
                fragment.mainHandler3.postDelayed(action, 300L)
            }
            4 -> {
                // A null result or null defaultValue does nothing; otherwise defaultValue is used
                // as the file path for a preview with no-op actions.
                result?.defaultValue?.let { filePath ->
                    fragment.showMediaPreview(filePath,null,0,TicketSearchAction.noOp,TicketSearchAction.ignored,null)
                }
            }
            // A null result throws, and a missing attachment does nothing. The download title is
            // the template string, a space, and the attachment's nameJenisLampiran.
            5 -> result!!.attachmentDomainDao?.let { attachment ->
                val fileName = attachment.templateFilePath
                fragment.setDownloadRequest(fragment.getString(StringResources.template) + " " + attachment.nameJenisLampiran,fileName,null, null)
            }
            6 -> result!!.attachmentDomainDao?.let { attachment ->
                    if (TextUtils.isEmpty(attachment.filePath)){
                        fragment.checkStoragePermission()
                    } else {
                        val filepath = attachment.filePath
                        // Its first action is runner code 11, which checks storage permission
                        // again.
                        fragment.showMediaPreview(filepath,filepath,1,CreateMyRequestActionRunner(fragment, 11), FallbackAction(2, result, fragment),null)
                    }
                }
            else -> PrivaRaNavigator.navigateToPrivaRa(fragment, result)
        }
    }
    /**
     * A null rawData is skipped, and any parse or update exception is swallowed, so malformed JSON
     * leaves the form as it was. Code 1 expects a group result, and any other code expects a
     * single element.
     */
    private fun handleLookupResult(rawData: String?) {

        when (type) {
            1 -> rawData?.let { raw ->
                try {
                    // The safe cast together with let skips a null parse result, for example from
                    // empty input.
                    val form = ValdevelApp.gson.fromJson(raw, GroupResultDomainDao::class.java) as? GroupResultDomainDao
                    form?.let {
                        // If formController is null, nothing happens. For a deleted group, null is
                        // passed instead of its form builder, keyed by formId and
                        // selectedPosition.
                        fragment.formController?.updateWidgetItem(
                            it.formBuilderDomainDao.formId,
                            if (it.isDeleted) {
                                null
                            } else {
                                it.formBuilderDomainDao
                            },
                            it.selectedPosition
                        )
                    }
                } catch (e: Exception) {
                    // ignore
                }
            }
            else -> rawData?.let { raw ->
                try {
                    // Any code other than 1 treats the JSON as one element and updates it through
                    // formController.
                    val elementResult = ValdevelApp.gson.fromJson(raw, ElementDomainDao::class.java) as? ElementDomainDao
                    elementResult?.let {
                        fragment.formController?.updateElement(it)
                    }
                } catch (e: Exception) {
                    // ignore
                }
            }
        }
    }
}
