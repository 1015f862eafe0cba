/*
 * Starts one async FormFileLookup for each element whose raw value is non-empty, handing every
 * lookup the same form result data, form index and found flag, then waits for all of them. Lookups
 * only ever clear the shared flag, so after this returns the caller can read it to tell whether
 * every started lookup succeeded.
 */
package app.form.upload

import android.text.TextUtils
import co.id.valdevel.domain_garrodor.data.FormResultDataDomainDao
import com.valdevel.domain_form_builder.data.ElementResultDomainDao
import app.config2.CoroutineContexts
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlin.jvm.internal.Ref
import network.ApiService

// for looping form data
class ElementLookupBatch(
    private val elements: (ArrayList<ElementResultDomainDao>),
    private val formResultData: FormResultDataDomainDao,
    private val found: Ref.BooleanRef,
    private val contextProvider: CoroutineContexts,
    private val apiService: ApiService,
    private val formIndex: Int,
    ) : suspend (CoroutineScope) -> List<Unit> {

    override suspend fun invoke(scope: CoroutineScope): List<Unit> {
        val jobs: ArrayList<Deferred<Unit>> = arrayListOf<Deferred<Unit>>()
        val elementResultDomainDaoParamList = arrayListOf<Unit>()
        for (element: ElementResultDomainDao in elements) {
            // Elements with an empty raw value have no attachment JSON to parse, so no lookup
            // starts for them and they leave the flag as it was.
            if (!TextUtils.isEmpty(element.rawValue)) {
                jobs.add(scope.async(block = FormFileLookup(element,
                    formResultData,
                    found,
                    contextProvider,
                    apiService,
                    formIndex,
                    )
                )
                )
            }
            elementResultDomainDaoParamList.add(Unit)
        }
        // The returned list holds one Unit per started lookup, so its size equals the number of
        // elements with a non-empty raw value, not elements.size.
        return jobs.awaitAll()
    }
}
