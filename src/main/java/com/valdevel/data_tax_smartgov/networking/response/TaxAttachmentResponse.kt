/*
 * Builds the list of attachment types from the response, keeping only entries that have a
 * kodeJenisLampiran and a status other than 0. For each entry it keeps, it derives a display name
 * and a file name that carries the template's extension, then copies the remaining fields across.
 */
package com.valdevel.data_tax_smartgov.networking.response

import android.text.TextUtils

import androidx.annotation.Keep

import com.valdevel.component_base_network.baseDao.BaseApiDao
import com.valdevel.data_tax_smartgov.data.TaxAttachmentDao
import com.valdevel.domain_tax_smartgov.data.TaxAttachmentDomainDao

import org.koin.core.Koin
import org.koin.core.component.KoinComponent

import app.cache.DomainMappable

import org.koin.core.context.GlobalContext

@Keep
class TaxAttachmentResponse : BaseApiDao<List<TaxAttachmentDao>>(), DomainMappable, KoinComponent {

    override fun mapToDomainModel(): List<TaxAttachmentDomainDao> {
        val list = ArrayList<TaxAttachmentDomainDao>()
        // data is asserted non-null, so a response without data throws a NullPointerException here
        // instead of returning an empty list.
        this@TaxAttachmentResponse.data!!.forEach {
            if (!TextUtils.isEmpty(it.kodeJenisLampiran) && it.status != 0) {
                val tax = TaxAttachmentDomainDao()
                tax.kabupatenKotaId = it.kabupatenKotaId
                tax.kodeJenisPelayanan = it.kodeJenisPelayanan
                tax.kodeJenisLampiran = it.kodeJenisLampiran

                val templateFileName = it.templateFileName
                var namaFile = it.namaJenisLampiran ?: ""
                // When there is no namaJenisLampiran, the current time in milliseconds serves as
                // the name, so two such entries mapped in the same millisecond get the same name.
                if (TextUtils.isEmpty(namaFile)) namaFile = "" + System.currentTimeMillis()

                tax.nama = namaFile
                // nama keeps the original text, while dots are replaced in the file name so that
                // only the extension added below contains a dot.
                namaFile = namaFile.replace(".", "_")
                // keep the template file's extension
                if (!templateFileName.isNullOrEmpty() && templateFileName.contains("."))
                    // Only the text after the template's last dot is appended: the name
                    // Surat.Kuasa with the template form.v2.pdf gives Surat_Kuasa.pdf, and a
                    // template without a dot adds nothing.
                    namaFile += "." + templateFileName.split(".").last()

                tax.namaJenisLampiran = namaFile
                tax.templateFileName = templateFileName
                tax.status = it.status
                tax.type = it.type
                tax.jenisPajak = it.jenisPajak
                list.add(tax)
            }
        }
        return list
    }

    override fun getKoin(): Koin {
        return GlobalContext.get()
    }

}
