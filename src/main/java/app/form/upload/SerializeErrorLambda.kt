package app.form.upload

import com.valdevel.component_base_domain.HttpError
import com.valdevel.core.ValdevelApp
import common.result.Failure
import common.result.Result2
import kotlin.jvm.internal.Ref

/**
 * Returns a [Failure] whose message is the JSON form of the value held by [holder].
 */
class SerializeErrorLambda(private val holder: Ref.ObjectRef<Any>) {
    @Suppress("NOTHING_TO_INLINE")
    suspend operator fun invoke(): Result2 {
        // Serializing the held value means the failure message carries the whole object as JSON,
        // not a readable error text.
        return Failure(HttpError(Throwable(ValdevelApp.gson.toJson(holder.element))))
    }
}
