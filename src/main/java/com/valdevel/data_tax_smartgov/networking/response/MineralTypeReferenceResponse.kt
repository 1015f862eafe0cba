/*
 * Maps a list of mineral type reference records, each carrying its own list of detail rows, from
 * an API response into domain objects built through named constructor arguments. mapToDomainModel
 * is a single expression. A null data list gives an empty list; otherwise each record and each of
 * its detail rows is mapped one to one, in order.
 */
package com.valdevel.data_tax_smartgov.networking.response

import androidx.annotation.Keep
import app.cache.DomainMappable
import com.valdevel.component_base_network.baseDao.BaseApiDao
import com.valdevel.data_tax_smartgov.data.MineralReferenceDetailDao
import com.valdevel.data_tax_smartgov.data.MineralTypeReferenceDao
import com.valdevel.domain_tax_smartgov.data.MineralReferenceDetailDomainDao
import com.valdevel.domain_tax_smartgov.data.MineralTypeReferenceDomainDao

@Keep
class MineralTypeReferenceResponse :
    BaseApiDao<List<MineralTypeReferenceDao>>(),
    DomainMappable {
    /**
     * Every top-level field, from the codes and validity dates to the audit fields, is passed
     * through unchanged. The nested detail list is converted element by element into
     * MineralReferenceDetailDomainDao, copying id, group id, batasAmbang and hargaSatuan. The
     * outer and inner lists therefore keep their sizes and order.
     */
    override fun mapToDomainModel(): List<MineralTypeReferenceDomainDao> =
        data?.map { dao ->
            MineralTypeReferenceDomainDao(
                id = dao.id,
                kodePropinsi = dao.kodePropinsi,
                kodeDati2 = dao.kodeDati2,
                kode = dao.kode,
                nama = dao.nama,
                satuan = dao.satuan,
                singkatanSatuan = dao.singkatanSatuan,
                deskripsi = dao.deskripsi,
                awalBerlaku = dao.awalBerlaku,
                akhirBerlaku = dao.akhirBerlaku,
                status = dao.status,
                nip9User = dao.nip9User,
                nip18User = dao.nip18User,
                createdBy = dao.createdBy,
                createdAt = dao.createdAt,
                updatedBy = dao.updatedBy,
                updatedAt = dao.updatedAt,
                detail =
                    dao.detail.map { detail: MineralReferenceDetailDao ->
                        MineralReferenceDetailDomainDao(
                            id = detail.id,
                            idGolonganMineralBukanLogamBatuan = detail.idGolonganMineralBukanLogamBatuan,
                            batasAmbang = detail.batasAmbang,
                            hargaSatuan = detail.hargaSatuan,
                        )
                    },
            )
        } ?: emptyList()
}
