/*
 * Starts one concurrent upload for each element result with a non-empty raw value, each launched
 * with async in the caller's scope, then suspends until all of them finish. No outcomes are
 * returned. Each FormAttachmentUpload only ever writes false into the shared allValid flag, so the
 * caller reads that flag afterwards to learn whether any upload failed.
 */
package app.form.upload

import android.text.TextUtils
import co.id.valdevel.domain_garrodor.data.FormResultDataDomainDao
import com.valdevel.domain_form_builder.data.ElementResultDomainDao
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlin.jvm.internal.Ref
import app.config2.CoroutineContexts
import network.ApiService

@Suppress("DEPRECATION")
class AttachmentUploadAll(
    private val elementResults: ArrayList<ElementResultDomainDao>,
    private val formResultData: FormResultDataDomainDao,
    private val allValid: Ref.BooleanRef,
    private val dispatchers: CoroutineContexts,
    private val api: ApiService,
    private val uploadIndex: Int
) {
    suspend operator fun invoke(scope: CoroutineScope): List<Unit> {
        val deferred = arrayListOf<Deferred<Unit>>()
        // map is used only for its side effect and its result is discarded. An empty list gives an
        // empty result at once.
        elementResults.map { elementResult ->
            if (!TextUtils.isEmpty(elementResult.rawValue)) {
                val loadAsync = scope.async {
                    FormAttachmentUpload(
                        elementResult,
                        formResultData,
                        allValid,
                        dispatchers,
                        api,
                        uploadIndex
                    )(scope)
                }
                deferred.add(loadAsync)
            }
        }
        return deferred.awaitAll()
    }
}
