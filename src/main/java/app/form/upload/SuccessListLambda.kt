package app.form.upload

import common.result.Success
import ti.n0_2

/**
 * Always yields Success wrapping the given list.
 */
class SuccessListLambda(private val list: ArrayList<Any?>) {
    suspend operator fun n0_2.invoke(): Any {
        return Success(list)
    }
}
