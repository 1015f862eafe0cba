/*
 * Coroutine-scope callable that returns its given list wrapped in Success.
 */
package app.form.upload

import kotlinx.coroutines.CoroutineScope
import common.result.Success

class SuccessListLambda(private val list: ArrayList<Any?>) {
    suspend operator fun CoroutineScope.invoke(): Any {
        return Success(list)
    }
}
