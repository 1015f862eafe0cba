/*
 * Returns, without suspending, a Failure whose HttpError message is the Gson JSON of the shared
 * Ref's element. The element is read when the lambda runs, not when create copies the Ref into a
 * new instance.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.form.upload

import com.valdevel.component_base_domain.HttpError
import com.valdevel.core.ValdevelApp
import common.result.Failure
import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

internal class SerializedErrorLambda(
    private val valueRef: Ref.ObjectRef<Any?>,
    completion: Continuation<Any?>,
) : SuspendLambda(2, completion),
    Function2<CoroutineScope, Continuation<Unit>, Any?> {
    override fun create(scope: Any?, completion: Continuation<*>): Continuation<Unit> = SerializedErrorLambda(valueRef, completion as Continuation<Any?>)

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? =
        (create(p1, p2) as SerializedErrorLambda).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        result.getOrThrow()
        // For example, a Ref holding the String hi gives the message "hi" including the quotes,
        // and a null element becomes the text null under Gson's default serialization.
        return common.result.Failure(
            com.valdevel.component_base_domain.HttpError(
                Throwable(ValdevelApp.Companion.gson.toJson(valueRef.element)),
            ),
        )
    }
}
