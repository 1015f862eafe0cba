/*
 * Mutable draft record: kabKotaId, service, identity, data text and updatedAt, all defaulted.
 */
package app.model

data class DraftEntity(
    var id: Long = 0,
    var kabKotaId: Int = 0,
    var type: Int = 0,
    var serviceName: String? = null,
    var serviceId: Int = 0,
    var identity: String? = null,
    var data: String? = null,
    var updatedAt: Long = 0
)
