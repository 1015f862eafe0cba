/*
 * Extracts a file name from a response whose data field is untyped. The data is turned into a
 * string, parsed with the app's Gson instance as a PbjtFileResultDao, and its fileName is
 * returned. If parsing throws, the raw string is returned instead, and null data gives an empty
 * string.
 */
package com.valdevel.data_tax_smartgov.networking.response

import androidx.annotation.Keep

import com.valdevel.component_base_network.baseDao.BaseApiDao
import com.valdevel.core.ValdevelApp
import com.valdevel.data_tax_smartgov.data.PbjtFileResultDao

import org.koin.core.Koin
import org.koin.core.component.KoinComponent

import app.cache.DomainMappable

import org.koin.core.context.GlobalContext

@Keep
class PbjtFileResultResponse : BaseApiDao<Any>(), DomainMappable, KoinComponent {
    override fun mapToDomainModel(): String {
        var url = ""
        if (this.data != null) {
            val json = "" + this.data
            try {
                val data = ValdevelApp.gson.fromJson(json, PbjtFileResultDao::class.java) as PbjtFileResultDao?
                if (data != null) {
                    // Appending an empty string turns a null fileName into the text null rather
                    // than an empty result.
                    url = data.fileName + ""
                }
            } catch (e: Exception) {
                url = "" + json
            }
        }
        return url
    }

    override fun getKoin(): Koin {
        return GlobalContext.get()
    }
}
