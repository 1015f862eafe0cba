/*
 * Converts each raw inquiry into its domain form through InquiryMapper, gives all of them the
 * response code as bill status, and appends the batch to the caller's list.
 */
package app.domain.mapper

import com.valdevel.data_tax_smartgov.data.InquiryDao
import com.valdevel.data_tax_smartgov.networking.response.InquiriesResponse
import com.valdevel.domain_tax_smartgov.data.InquiryDomainDao

/**
 * Menambahkan daftar inquiry dari response ke list domain.
 */
object InquiryListAdder {

    fun add(
        inquiryDomainDaos: ArrayList<InquiryDomainDao>,
        dataDaos: List<InquiryDao>,
        response: InquiriesResponse
    ): Boolean {
        val mapped = ArrayList<InquiryDomainDao>(dataDaos.size)
        for (dao in dataDaos) {
            mapped.add(InquiryMapper.toDomain(dao, response.code))
        }
        return inquiryDomainDaos.addAll(mapped)
    }
}
