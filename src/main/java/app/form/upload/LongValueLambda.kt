/*
 * Returns the captured Long wrapped in Success as soon as the suspend lambda runs, without
 * suspending. Because create copies the value into each fresh instance, every invocation yields
 * the same number.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.form.upload

import common.result.Success
import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CoroutineScope

internal class LongValueLambda(
    private val value: Long,
    completion: Continuation<Any?>,
) : SuspendLambda(2, completion),
    Function2<CoroutineScope, Continuation<Unit>, Any?> {
    override fun create(scope: Any?, completion: Continuation<*>): Continuation<Unit> = LongValueLambda(value, completion as Continuation<Any?>)

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? =
        (create(p1, p2) as LongValueLambda).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // A failed start result is rethrown instead of producing Success.
        result.getOrThrow()
        return common.result.Success(value)
    }
}
