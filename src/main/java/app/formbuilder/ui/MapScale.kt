package app.formbuilder.ui

import kotlin.math.cos
import kotlin.math.pow

/**
 * The ground width in metres of one 256-pixel map tile at [latitude] and [zoom] (the earth's
 * circumference times cos(latitude), halved at each zoom level): the radius the data-source map
 * asks its rows for around its centre (MapReadyCallback divides it by 1000 for km).
 */
fun FormElementRenderer.Companion.cosineScale(latitude: Double, zoom: Double): Double =
    40075016.686 * cos(Math.toRadians(latitude)) / 2.0.pow(zoom)
