/*
 * Mutable favourite record: url, kabkot and service ids and names, plus a count.
 */
package app.model

data class FavoriteEntity(
    var id: Long = 0,
    var url: String? = null,
    var kabkotName: String? = null,
    var kabkotId: Int = 0,
    var serviceName: String? = null,
    var serviceId: Int = 0,
    var count: Int = 0
)
