package app.coroutines;

import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import continuation.BaseContinuation;
import coroutinesupport.CoroutineUtils;
import dispatch.ContinuationResumer;

public abstract class CoroutineStarter {

    // Creates and starts the coroutine; on failure the completion is resumed with the error before rethrowing
    public static void startCoroutine(Function2 function, BaseContinuation receiver, BaseContinuation completion) {
        try {
            // Intercepting lets the context's dispatcher run the first step instead of the calling
            // thread.
            Continuation continuation = CoroutineUtils.intercepted(CoroutineUtils.createCoroutine(completion, function, receiver));
            ContinuationResumer.resume(continuation, Unit.INSTANCE, null);
        } catch (Throwable th) {
            // Completion receives the error first, so waiting code is not left hanging, and the
            // caller still sees the exception.
            completion.resumeWith(new Result.Failure(th));
            throw th;
        }
    }
}
