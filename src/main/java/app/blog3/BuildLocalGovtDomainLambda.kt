/*
 * Converts a map of regions to module lists into LocalGovtDomainDao entries appended to the
 * caller's result list. For each map entry, invoke decides from two resource filter arrays whether
 * to keep the region. For a kept region it copies every module into an ApplicationModuleDomainDao
 * and title-cases the client name. The map is only read, and result gains entries in HashMap
 * iteration order, which is not fixed.
 */
package app.blog3

import collections.ListUtils
import app.text.StringUtils
import app.text.StringUtils2
import com.valdevel.core.ValdevelApp
import com.valdevel.core.utils.ApplicationModuleDomainDao
import com.valdevel.core.utils.LocalGovtDomainDao
import com.valdevel.data_utils.data.ApplicationModuleDao
import com.valdevel.data_utils.data.LocalGovtDao
import id.fendador.miterio.R
import kotlinx.coroutines.CoroutineScope

/**
 * Build LocalGovtDomainDao list from grouped map
 */
class BuildLocalGovtDomainLambda(
    private val localGovtMap: HashMap<LocalGovtDao, ArrayList<ApplicationModuleDao>>,
    private val result: ArrayList<LocalGovtDomainDao?>
) : suspend (CoroutineScope) -> Unit {
    /**
     * Both resource reads dereference ValdevelApp.application with !!, so invoke throws if it is
     * unset. The two string literals never match, so the non-dev arrays are the ones read.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // Province and kabupaten/kota ID filters
        val filterProvinceIds = ValdevelApp.application!!.resources.getIntArray(
            if ("prod" == "dev") R.array.filterProvinceId_dev else R.array.filterProvinceId
        )
        val filterKabKotIds = ValdevelApp.application!!.resources.getIntArray(
            if ("prod" == "dev") R.array.filterKabKotId_dev else R.array.filterKabKotId
        )

        // Build result list
        for (localGovtDaoArrayListEntry in localGovtMap.entries) {
            var varAdd = true
            val localGovtDao = localGovtDaoArrayListEntry.key
            val kabKotaId = localGovtDao.kabupatenKotaId

            // The filter is applied when either array is non-empty; when both are empty,
            // every region is added.
            if (filterProvinceIds.size != 0 || filterKabKotIds.size != 0) {
                // Only the kabupaten/kota array decides whether a region is kept; the province
                // array just turns filtering on. Example: provinces [3] with an empty kab/kota
                // array keeps every region, while a kab/kota array of [7] keeps only regions whose
                // kabupatenKotaId is 7.
                varAdd = filterKabKotIds.size == 0 || filterKabKotIds.contains(kabKotaId)
            }

            if (varAdd) {
                val moduleDomainDaos: ArrayList<ApplicationModuleDomainDao> =
                    ArrayList<ApplicationModuleDomainDao>()
                val daoList: ArrayList<ApplicationModuleDao> =
                    localGovtDaoArrayListEntry.value
                for (applicationModuleDao in daoList) {
                    moduleDomainDaos.add(
                        ApplicationModuleDomainDao(
                            applicationModuleDao.id,
                            applicationModuleDao.code,
                            applicationModuleDao.name,
                            applicationModuleDao.description
                        )
                    )
                }

                // Capitalize the first letter of each word of the client name
                val displayerName = StringUtils2.split(
                    StringUtils.normalize(localGovtDao.clientName).lowercase(),
                    arrayOf(" ")
                )
                // Example: "KOTA BANDUNG" is lowercased to "kota bandung" and split into "kota"
                // and "bandung". Each part goes through capitalizeFirstLetter, and the parts are
                // joined with spaces into "Kota Bandung".
                val clientName = ListUtils.join(
                    displayerName, " ", null, null,
                    { part: String -> part.capitalizeFirstLetter() },
                    30
                )

                // The client id is passed twice, once as is and once as a string, and the module
                // list is the fresh copy built above.
                val domainDao = LocalGovtDomainDao(
                    localGovtDao.clientId,
                    localGovtDao.clientId.toString() + "",
                    clientName,
                    null,
                    kabKotaId,
                    moduleDomainDaos
                )

                result.add(domainDao)
            }
        }
    }
}
