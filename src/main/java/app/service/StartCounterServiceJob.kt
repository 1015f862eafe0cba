/*
 * Passes the parent id, id, data and action to updateCounter on the service's injected value, cast
 * to BlogServiceHolder. Any exception, including a failed cast or injection, is caught and
 * ignored, so the job returns normally.
 */
package app.service

import com.valdevel.feature_common.ui.CounterService
import app.blog.data.BlogServiceHolder

class StartCounterServiceJob(
    private val service: CounterService,
    private val param: Int,
    private val id: Int,
    private val data: Int,
    private val action: String

) {
    suspend operator fun invoke() {
        try {
            val appService = service.injected.value
            (appService as BlogServiceHolder).updateCounter(
                param, id, data, action
            )
        } catch (e: Exception) {
        }
    }
}
