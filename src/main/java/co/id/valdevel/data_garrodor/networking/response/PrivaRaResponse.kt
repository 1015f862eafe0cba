/*
 * Hands this response and an empty list to PrivaRaMapper, then returns that list once map()
 * finishes. When data is null the mapper never runs and the list stays empty.
 */
package co.id.valdevel.data_garrodor.networking.response

import androidx.annotation.Keep
import app.formbuilder.mapper.PrivaRaMapper
import com.valdevel.component_base_network.baseDao.BaseApiDao
import com.valdevel.data_form_builder.data.FormBuilderDao
import com.valdevel.domain_form_builder.data.FormBuilderDomainDao
import kotlinx.coroutines.runBlocking
import app.cache.DomainMappable
import org.koin.core.component.KoinComponent

@Keep
class PrivaRaResponse : BaseApiDao<FormBuilderDao>(), DomainMappable, KoinComponent {

    override fun mapToDomainModel(): List<FormBuilderDomainDao> {
        val list: MutableList<FormBuilderDomainDao> = mutableListOf()
        if (data != null) {
            // runBlocking holds the calling thread until map() completes, so the list is returned
            // only after the mapper is done.
            runBlocking {
                PrivaRaMapper(this@PrivaRaResponse, list as ArrayList<FormBuilderDomainDao>).map()
            }
        }

        return list
    }
}
