/*
 * Runs the cached module fetch and, when it succeeds, fills the shared region map before handing
 * back the same result. fetchWithCache receives FetchModulesLambda as its loader. On Success the
 * data is cast to a list of ApplicationModuleDao and grouped by GroupModulesByRegionLambda inside
 * runBlocking, which blocks the current thread until the grouping finishes.
 */
package app.blog3

import kotlinx.coroutines.runBlocking
import com.valdevel.data_utils.data.ApplicationModuleDao
import com.valdevel.data_utils.data.LocalGovtDao
import common.result.Result2
import common.result.Success
import java.lang.reflect.Type
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/**
 * Loads modules through the repository and, on success, groups them by region
 */
class FetchModulesAndCacheLambda(
    private val repository: BlogRepository,
    private val url: String,
    private val type: Type,
    private val token: Ref.ObjectRef<String>,
    private val forceRefresh: Boolean,
    private val moduleCode: String,
    private val localGovtMap: HashMap<LocalGovtDao, ArrayList<ApplicationModuleDao>>
) : suspend (CoroutineScope) -> Result2 {
    override suspend fun invoke(scope: CoroutineScope): Result2 {
        val result = repository.fetchWithCache(
            url,
            type,
            FetchModulesLambda(repository, url, token, forceRefresh)
        )
        if (result is Success) {
            val modules = result.data as List<ApplicationModuleDao>
            runBlocking(block =
                GroupModulesByRegionLambda(
                    modules,
                    moduleCode,
                    localGovtMap
                )
            )
        }
        // The result is returned unchanged; on Failure, localGovtMap is left as it was.
        return result
    }
}
