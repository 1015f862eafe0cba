/*
 * Adapts MapInformationFragment actions to a one-argument function that receives an untyped value;
 * the kind fixed at construction decides how that value is cast and used. Kinds 0 and 3 open a
 * form for a FormBuilderDomainDao. Kind 1 parses a JSON string into one and renders it, with a
 * kind-0 instance as the follow-up action. Kind 2 starts location updates once permissions are
 * granted. Kinds 4 and above pass an ElementDomainDao on to processDao. Every branch returns Unit.
 */
package app.detail.lambdas

import android.Manifest
import android.content.pm.PackageManager
import android.os.Looper
import app.text.StringUtils
import com.valdevel.core.ValdevelApp
import com.valdevel.domain_form_builder.data.ElementDomainDao
import com.valdevel.domain_form_builder.data.FormBuilderDomainDao
import com.valdevel.feature_garrodor.ui.detail.MapInformationFragment
import app.privara.ui.PrivaRaNavigator
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsResponse
import androidx.core.content.ContextCompat
import app.resources3.StringResources
import kotlin.jvm.internal.Lambda
import app.formbuilder.ui.FormElementRenderer
import app.state.LocationResultListener

/**
 * Callback for MapInformationFragment; [kind] selects what is done with the received value.
 */
class MapInformationCallback : Lambda<Any?>, Function1<Any?, Any?> {
    /**
     * Chooses the branch both in invoke and again in processDao. The value a caller passes must
     * match the cast for its kind, or invoke throws ClassCastException.
     */
    @JvmField val kind: Int
    @JvmField val fragment: MapInformationFragment

    /**
     * super(1) gives the Lambda base an arity of one argument.
     */
    constructor(fragment: MapInformationFragment, kind: Int) : super(1) {
        this.kind = kind
        this.fragment = fragment
    }

    override fun invoke(event: Any?): Any? {
        return when (kind) {
            0 -> {
                val formBuilderElement = event as FormBuilderDomainDao
                MapInformationFragment.openFormForTicket(fragment, formBuilderElement)
                Unit
            }

            1 -> {
                val printDetailTicketDocument = event as String
                // The string is parsed only while the fragment has a renderer; otherwise it is
                // dropped.
                if (fragment.renderer != null) {
                    try {
                        // Gson parse failures and any error while showing the element are caught
                        // and ignored.
                        val element = ValdevelApp.gson.fromJson(
                            printDetailTicketDocument,
                            FormBuilderDomainDao::class.java
                        ) as FormBuilderDomainDao
                        // The rendered element's follow-up is a kind-0 callback, so a form chosen
                        // there is opened through openFormForTicket.
                        val finalAction = MapInformationCallback(fragment, 0)
                        FormElementRenderer.showElement(
                            fragment,
                            fragment.fragmentBinding.formBuilder,
                            fragment.ticketCategoryId,
                            element,
                            finalAction
                        )
                    } catch (ignored: Exception) {
                    }
                }
                Unit
            }

            2 -> {
                val locationSettingsResponse = event as LocationSettingsResponse
                // Location work starts only when both fine and coarse location permissions are
                // granted; otherwise this branch does nothing.
                if (ContextCompat.checkSelfPermission(
                        fragment.requireContext(),
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(
                        fragment.requireContext(),
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    fragment.showBanner()
                    // The update callback and client are stored on the fragment. locationRequest
                    // must already be set, since it is asserted non-null.
                    fragment.gmsLoadCallback = LocationUpdateCallback(fragment)
                    fragment.locationClient =
                        LocationServices.getFusedLocationProviderClient(fragment.requireActivity())
                    // Location updates are delivered on the main looper.
                    fragment.locationClient!!.requestLocationUpdates(
                        fragment.locationRequest!!,
                        fragment.gmsLoadCallback!!,
                        Looper.getMainLooper()
                    )
                    // The last known location is also fetched once and handed to a
                    // LocationResultListener with kind 1.
                    fragment.locationClient!!.lastLocation.addOnCompleteListener(
                        LocationResultListener(fragment, 1)
                    )
                }
                Unit
            }

            3 -> {
                val formBuilderElement = event as FormBuilderDomainDao
                MapInformationFragment.openFormForTicket(fragment, formBuilderElement)
                Unit
            }

            4 -> {
                val element = event as ElementDomainDao
                processDao(element)
                Unit
            }

            else -> {
                val element = event as ElementDomainDao
                processDao(element)
                Unit
            }
        }
    }

    /**
     * Only kind 4 downloads the attachment template; any other kind navigates to the element's
     * PrivaRa screen.
     */
    fun processDao(element: ElementDomainDao) {
        when (kind) {
            4 -> {
                val attachmentDao = element.attachmentDomainDao
                if (attachmentDao != null) {
                    // The download title is the template string, a space, then the attachment type
                    // name. Nothing happens when the element has no attachment.
                    fragment.setDownloadRequest(
                        StringUtils.concat(
                            fragment.getString(StringResources.template),
                            " ",
                            attachmentDao.nameJenisLampiran
                        ),
                        attachmentDao.templateFilePath,
                        null,
                        null
                    )
                }
            }

            else -> {
                PrivaRaNavigator.navigateToPrivaRa(fragment, element)
            }
        }
    }
}
