/*
 * Passes a PostUserProfilesLambda, built for path and the two refs, as the loader block to
 * repository.fetchWithCache together with path and responseType. The request runs only when that
 * block is invoked.
 */
package app.api

import java.lang.reflect.Type
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

internal class FetchWithTypeLambda(
    private val repository: MembershipUserSync,
    private val path: String,
    private val responseType: Type,
    private val dataRef: Ref.ObjectRef<Any?>,
    private val errorRef: Ref.ObjectRef<Any?>
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val lambda = PostUserProfilesLambda(repository, path, dataRef, errorRef)
        repository.fetchWithCache(path, responseType) { lambda() }
    }
}
