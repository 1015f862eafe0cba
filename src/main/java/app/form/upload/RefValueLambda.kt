/*
 * Returns Success of whatever the shared Ref holds when the lambda runs, not when it was built.
 * Writes to the Ref made between creation and invocation are therefore what the caller receives.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.form.upload

import common.result.Success
import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

internal class RefValueLambda(
    private val valueRef: Ref.ObjectRef<Any?>,
    completion: Continuation<Any?>,
) : SuspendLambda(2, completion),
    Function2<CoroutineScope, Continuation<Unit>, Any?> {
    override fun create(scope: Any?, completion: Continuation<*>): Continuation<Unit> = RefValueLambda(valueRef, completion as Continuation<Any?>)

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? =
        (create(p1, p2) as RefValueLambda).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        result.getOrThrow()
        // The non-null assertion throws NullPointerException out of invokeSuspend if the Ref is
        // still null at this moment.
        return common.result.Success(valueRef.element!!)
    }
}
