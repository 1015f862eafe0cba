/*
 * Flattens the grouped entries of a desa response into one list of domain objects, each tagged
 * with its group's id and name.
 */
package app.mapping

import com.valdevel.data_miterio.networking.response.MiteRioDesaResponse
import com.valdevel.domain_miterio.data.MiteRioDesaDomainDao
import coroutine.CoroutineLauncher

class DesaResponseMapper(
    private val response: MiteRioDesaResponse,
    private val output: ArrayList<MiteRioDesaDomainDao>
) {

    fun map() {
        // A null data list throws here, before anything is added.
        response.data!!.forEach { item ->
            CoroutineLauncher.launch {
                item.desa.forEach {
                    val domainObject = MiteRioDesaDomainDao()
                    domainObject.id = it.id
                    domainObject.name = it.name
                    domainObject.website = it.website
                    domainObject.parentId = item.id
                    domainObject.parentName = item.name
                    output.add(domainObject)
                }
            }
        }
    }

}
