/*
 * Holds a map and an element until the posted run, which hands both to the controller's
 * showElementOnMap.
 */
package tasks

import app.formbuilder.ui.FormElementRenderer
import app.formbuilder.ui.MapController
import com.google.android.gms.maps.GoogleMap
import com.valdevel.domain_form_builder.data.ElementDomainDao

/** The load CameraIdleListener posts once the camera stops: the screen shows [element] on [map], as on the other idle events. */
class MapDataLoader(
    val renderer: FormElementRenderer,
    val element: ElementDomainDao,
    val callbacks: MapController,
    val map: GoogleMap,
    val kind: Int,
) : Runnable {
    override fun run() = callbacks.showElementOnMap(map, element)
}
