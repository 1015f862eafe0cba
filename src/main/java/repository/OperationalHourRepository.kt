/*
 * Declares suspend calls only. Each returns Any?, so a caller must cast the result to whatever the
 * implementation produces and gets a ClassCastException when it guesses wrong.
 */
package repository

/**
 * Area data the utility screens read: the application modules of each local government and the
 * opening hours of a service. Implemented by app.blog.data.BlogServiceHolder.
 */
interface OperationalHourRepository {
    suspend fun getApplicationModules(clearCache: Boolean, query: String, hideWhitelabel: Boolean): Any?

    suspend fun requestOperationalHours(kabKotId: Int, opdKabKotId: Int, ticketCategoryId: Int, codeSG: String?): Any?

    suspend fun updateCounter(parentId: Int, id: Int, data: Int, action: String?): Any?
}
