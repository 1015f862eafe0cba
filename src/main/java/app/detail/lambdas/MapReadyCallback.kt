/*
 * Once the map is ready, collects the inputs for a search around the visible area and starts a
 * form job: the text typed into the filter field, the renderer's element requests, the camera
 * centre and a distance from the zoom level. The values go into the shared Ref holders so the
 * caller sees them. The form state is observed before the job is launched.
 */
package app.detail.lambdas

import app.formbuilder.ui.FormElementRenderer
import app.formbuilder.ui.cosineScale
import app.externaldata.LoadPrivaRaFormJob
import com.valdevel.domain_form_builder.data.ElementDomainDao
import com.valdevel.feature_garrodor.ui.detail.PrivaRaMapInformationFragment
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import kotlin.jvm.internal.Ref
import java.util.ArrayList

class MapReadyCallback(
    private val formAdapter: FormElementRenderer,
    private val fragment: PrivaRaMapInformationFragment,
    private val attachments: ArrayList<com.valdevel.domain_form_builder.data.PrivaRaRulesDomainDao>,
    private val cameraPosition: Ref.ObjectRef<LatLng>,
    private val distanceKm: Ref.DoubleRef,
    private val addressText: Ref.ObjectRef<String>
) : OnMapReadyCallback {
    override fun onMapReady(googleMap: GoogleMap) {
        val editText = formAdapter.findFilterInput(fragment.ticketCategoryId)
        editText?.apply {
            if (text != null && text?.isNotEmpty() == true) {
                addressText.element = text?.toString()
            }
        }

        attachments.addAll(formAdapter.elementRequests)

        cameraPosition.element = googleMap.cameraPosition.target

        // The scale from latitude and zoom is divided by 1000 before it is stored and passed to
        // the job.
        distanceKm.element = FormElementRenderer.cosineScale(
            cameraPosition.element.latitude,
            googleMap.cameraPosition.zoom.toDouble()
        ) / 1000

        try {
            fragment.viewModel.formState.observe(fragment, FragmentStateHandler(fragment, 19))
            fragment.viewModel
                .launchSafe(LoadPrivaRaFormJob(fragment.viewModel, cameraPosition.element, 0, 0, attachments, addressText.element, distanceKm.element, true)::execute)
        } catch (e: Exception) {
            fragment.hideBanner()
        }
    }
}
