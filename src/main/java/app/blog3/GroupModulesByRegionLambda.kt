/*
 * Groups application modules under each active local-government region they list, merging into a
 * map shared with the caller. Each module whose normalized code passes the filter is copied into a
 * new ApplicationModuleDao holding id, code, name and description. That copy is appended to the
 * entry of every region in the module's kabupatenKota list whose status is 1. The map is changed
 * in place and is never cleared here, so running twice with the same map adds each module to a
 * region twice.
 */
package app.blog3

import app.endpoints.ApiEndpoints
import app.text.StringUtils
import com.valdevel.data_utils.data.ApplicationModuleDao
import com.valdevel.data_utils.data.LocalGovtDao
import kotlinx.coroutines.CoroutineScope

/**
 * Group modules by local government region
 */
class GroupModulesByRegionLambda(
    private val applicationModules: List<ApplicationModuleDao>,
    private val moduleCode: String,
    private val localGovtMap: HashMap<LocalGovtDao, ArrayList<ApplicationModuleDao>>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        for (applicationModuleDao in applicationModules) {
            val code = StringUtils.normalize(applicationModuleDao.code)
            // Modules whose code equals taxCode010601 are skipped even when moduleCode is
            // allFilterValue. Beyond that, allFilterValue accepts every code, and taxCode010200
            // accepts only its eight listed sub-codes. Any other moduleCode must equal the
            // normalized code exactly.
            if (code != ApiEndpoints.taxCode010601) {
                // Check if module matches filter
                if (moduleCode == ApiEndpoints.allFilterValue
                    || (if (moduleCode == ApiEndpoints.taxCode010200) code == ApiEndpoints.taxCode010201 ||
                            code == ApiEndpoints.taxCode010203 ||
                            code == ApiEndpoints.taxCode010202 ||
                            code == ApiEndpoints.taxCode010204 ||
                            code == ApiEndpoints.taxCode010205 ||
                            code == ApiEndpoints.taxCode010207 ||
                            code == ApiEndpoints.taxCode010206 ||
                            code == ApiEndpoints.taxCode010208
                        else moduleCode == code)
                ) {
                    // Group by region
                    val moduleDaoArrayList =
                        applicationModuleDao.kabupatenKota
                    // A module with no region list adds nothing to the map.
                    if (moduleDaoArrayList != null) {
                        for (localGovtDao in moduleDaoArrayList) {
                            // Regions whose status is anything but 1 are ignored for this module.
                            if (localGovtDao.status == 1) {
                                // A new list is built and stored each time rather than appending
                                // in place. Example: region R holding [A], then module B, leaves R
                                // mapped to a new list [A, B].
                                val moduleDaos = ArrayList<ApplicationModuleDao>()
                                if (localGovtMap.containsKey(localGovtDao)) {
                                    val module = localGovtMap.get(localGovtDao)
                                    if (module != null) {
                                        moduleDaos.addAll(module)
                                    }
                                }
                                moduleDaos.add(
                                    ApplicationModuleDao(
                                        applicationModuleDao.id,
                                        applicationModuleDao.code,
                                        applicationModuleDao.name,
                                        applicationModuleDao.description
                                    )
                                )
                                localGovtMap.put(localGovtDao, moduleDaos)
                            }
                        }
                    }
                }
            }
        }
    }
}
