/*
 * Copies each name and count from the response's data list into new DashboardDomainDao objects
 * appended to output; a null data list throws NullPointerException at the !! before anything is
 * added.
 */
package app.formbuilder.mapper

import co.id.valdevel.data_garrodor.networking.response.DashboardResponse
import co.id.valdevel.domain_garrodor.data.DashboardDomainDao

internal class DashboardMapper (
    val response: DashboardResponse,
    val output: ArrayList<DashboardDomainDao>
) {
    fun map() {

        for (dao in response.data!!) {

            val attachmentDomainDao = DashboardDomainDao()
            attachmentDomainDao.name = dao.name
            attachmentDomainDao.count = dao.count
            output.add(attachmentDomainDao)
        }
    }
}
