/*
 * Stores the resume value and a state label for a suspended fetchPage call, then calls fetchPage
 * again with itself as the continuation.
 */
package app.api

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class RegisterUserContinuation(val repository: UserApiService, completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var result: Any? = null
    var label = 0
    override fun invokeSuspend(`$result`: Any?): Any? {
        this.result = `$result`
        // Setting the sign bit marks the label as a resumed call while keeping its lower bits.
        label = label or Int.MIN_VALUE
        return repository.fetchPage(null, 0, this)
    }
}
