/*
 * Adds a map marker for each group result of elementDao whose last element of type 10 or 9 holds
 * parseable location JSON. When a reference location is given and the camera zoom is at least
 * minZoom, only points closer than the radius from FormElementRenderer.cosineScale are kept;
 * otherwise every parsed point is added. Markers go into the store of renderer.mapController while
 * its lock is held.
 */
package app.formbuilder.ui

import app.map.MapMarkerOptions
import collections.ListUtils
import com.valdevel.core.ValdevelApp
import com.valdevel.domain_form_builder.data.ElementDomainDao
import com.valdevel.domain_form_builder.data.LocationResultDomainDao
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

class LocationMarkerSearch(
    private val elementDao: ElementDomainDao,
    private val location: LatLng?,
    private val renderer: FormElementRenderer,
    private val map: GoogleMap,
    private val minZoom: Float
) {
    suspend fun run() {
        for (group in elementDao.groupBuilderResult) {
            val mutableList = ListUtils.mutableCopy(group.elements)
            // last element of type 10 or 9 in the group
            val obj =
                mutableList.findLast { it.type == 10 || it.type == 9 }
                    ?: continue

            // Groups that lack a result or a raw value, or whose JSON fails to parse, are skipped
            // rather than ending the search.
            val elementResult = obj.elementResult ?: continue
            val str = elementResult.rawValue ?: continue
            val locationResult = try {
                ValdevelApp.gson.fromJson(str.toString(), LocationResultDomainDao::class.java)
            } catch (e: Exception) {
                continue
            }

            val latLng = location

            // A null location turns off distance filtering entirely.
            if (latLng != null) {
                val zoom = try {
                    map.cameraPosition.zoom
                } catch (e: Exception) {
                    continue
                }
                val collectionZoom = minZoom

                // Below minZoom the radius test is skipped, so every parsed group gets a marker.
                if (zoom >= collectionZoom) {
                    val distanceMeters = try {
                        FormElementRenderer.cosineScale(
                            latLng.latitude,
                            zoom.toDouble()
                        )
                    } catch (e: Exception) {
                        continue
                    }

                    // haversine distance in meters, earth radius 6371 km
                    val result = try {
                        val latDiff = Math.toRadians(locationResult.lat - latLng.latitude) / 2
                        val lngDiff = Math.toRadians(locationResult.lng - latLng.longitude) / 2

                        // Points 0.01 degrees of latitude apart give a half-angle of 8.727e-5 rad,
                        // an a of about 7.6e-9, and a distance of about 1112 m.
                        val a = sin(latDiff) * sin(latDiff) +
                            sin(lngDiff) * (sin(lngDiff) *
                                (cos(Math.toRadians(latLng.latitude)) *
                                    cos(Math.toRadians(locationResult.lat))))

                        2 * atan2(sqrt(a), sqrt(1 - a)) * 6.371E06
                    } catch (e: Exception) {
                        continue
                    }
                    // A NaN distance also fails the < test, so it is skipped like a distant point.
                    if (!(result < distanceMeters)) {
                        continue
                    }
                }
            }

            try {
                val mapMarkerOptions = MapMarkerOptions(
                    lat = locationResult.lat,
                    lng = locationResult.lng,
                    name = obj.label.toString(),
                    details = ValdevelApp.gson.toJson(group)
                )

                val elementStore = renderer.mapController
                val lockedStorage = elementStore.algorithm
                // Unlocking in finally keeps the store from staying locked if addItem throws; that
                // exception is then caught below, and only this group's marker is lost.
                lockedStorage.lock()

                try {
                    lockedStorage.addItem(mapMarkerOptions)
                } finally {
                    lockedStorage.unlock()
                }
            } catch (e: Exception) {
                continue
            }
        }
    }
}
