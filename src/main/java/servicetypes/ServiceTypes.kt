/*
 * Holds the category type value that routes a catalogue pick to the tax screens, kept apart from
 * types 1 and 2.
 */
package servicetypes

/**
 * The catalogue's category types (CategoryDomainDao.type) that change how a pick is routed.
 * The first commit does not give the tax type's value; the tax screens it leads to are not in this app,
 * so it is set apart from the request types the catalogue serves (1 request, 2 information).
 */
object ServiceTypes {
    const val TYPE_LAYANAN_PAJAK = 3
}
