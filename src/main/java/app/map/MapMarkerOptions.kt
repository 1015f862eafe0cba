/*
 * Adapts one map place to the clustering library's ClusterItem, so the cluster manager reads the
 * position, title and snippet straight from the constructor values.
 */
package app.map

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterItem

/** A marker of the form's map (LocationMarkerSearch): a group row's place, its label and the row as JSON. */
class MapMarkerOptions(val lat: Double, val lng: Double, val name: String, val details: String) : ClusterItem {
    override fun getPosition() = LatLng(lat, lng)
    override fun getTitle() = name
    override fun getSnippet() = details
    override fun getZIndex(): Float? = null
}
