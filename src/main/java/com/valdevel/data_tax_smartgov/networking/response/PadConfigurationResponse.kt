/*
 * Maps a list of PAD configuration entries from an API response into domain objects, one per entry
 * and in the same order. Code, name, value limits, descriptions and audit fields are copied
 * unchanged.
 */
package com.valdevel.data_tax_smartgov.networking.response

import androidx.annotation.Keep
import app.cache.DomainMappable
import com.valdevel.component_base_network.baseDao.BaseApiDao
import com.valdevel.data_tax_smartgov.data.PadConfigurationDao
import com.valdevel.domain_tax_smartgov.data.PadConfigurationDomainDao

@Keep
class PadConfigurationResponse :
    BaseApiDao<List<PadConfigurationDao>>(),
    DomainMappable {
    /**
     * A null data list gives emptyList(), so callers always receive a list. nilaiMinimum and
     * nilaiMaximum are passed through without being checked against nilai or against each other.
     */
    override fun mapToDomainModel(): List<PadConfigurationDomainDao> =
        data?.map { dao ->
            PadConfigurationDomainDao(
                kode = dao.kode,
                nama = dao.nama,
                nilai = dao.nilai,
                nilaiMinimum = dao.nilaiMinimum,
                nilaiMaximum = dao.nilaiMaximum,
                keterangan = dao.keterangan,
                deskripsi = dao.deskripsi,
                nip9User = dao.nip9User,
                nip18User = dao.nip18User,
                createdBy = dao.createdBy,
                createdAt = dao.createdAt,
                updatedBy = dao.updatedBy,
                updatedAt = dao.updatedAt,
            )
        } ?: emptyList()
}
