package app.form.upload

import common.result.Result2
import common.result.Success
import kotlin.jvm.internal.Ref

/**
 * Wraps the value held by [holder] in a [Success] result.
 */
class WrapRefSuccessLambda(private val holder: Ref.ObjectRef<Any>) {
    @Suppress("NOTHING_TO_INLINE")
    suspend operator fun invoke(): Result2 {
        // The cast widens the result type so callers can treat it as Result2; the held value
        // is not checked.
        @Suppress("UNCHECKED_CAST")
        return Success(holder.element) as Result2
    }
}
