/*
 * Produces, as a suspend lambda, an immediate Failure wrapping an HttpError with
 * ErrorMessages.failureMessage(); it captures nothing and never suspends.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.form.upload

import com.valdevel.component_base_domain.HttpError
import common.result.Failure
import app.errors.ErrorMessages
import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CoroutineScope

internal class ErrorResultLambda2(
    arity: Int,
    completion: Continuation<Any?>,
) : SuspendLambda(arity, completion),
    Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /**
     * Whatever arity the constructor was given, every instance made here gets arity 2.
     */
    override fun create(scope: Any?, completion: Continuation<*>): Continuation<Unit> = ErrorResultLambda2(2, completion as Continuation<Any?>)

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? =
        (create(p1, p2) as ErrorResultLambda2).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // A failed start result is rethrown before the Failure is built.
        result.getOrThrow()
        return common.result.Failure(com.valdevel.component_base_domain.HttpError(Throwable(ErrorMessages.failureMessage())))
    }
}
