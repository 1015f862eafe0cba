/*
 * Holds the loaded local governments and a filtered subset of them, and publishes loading and
 * result states through resultData.
 */
package com.valdevel.feature_utils.ui.localGovt

import android.text.TextUtils
import com.valdevel.component_base_feature.BaseViewModel
import com.valdevel.core.utils.LocalGovtDomainDao
import app.state.LoadingState
import app.state.ValueHolder
import app.config2.CoroutineContexts
import app.config2.LiveEventSource
import repository.OperationalHourRepository
import kotlin.coroutines.CoroutineContext
import app.text.StringUtils

open class LocalGovViewModel constructor(val taxUtilsUseCase: OperationalHourRepository): BaseViewModel() {
    val resultData = LiveEventSource<Any>()
    /**
     * filterDomains reads this as the full source list; filteredDomains is the list the fragment
     * displays.
     */
    val allDomains = arrayListOf<LocalGovtDomainDao>()
    val filteredDomains = arrayListOf<LocalGovtDomainDao>()

    override fun provideContext(): CoroutineContext = CoroutineContexts().defaultContext

    /**
     * Posts a loading state, rebuilds filteredDomains from allDomains, then posts the result.
     * Names are normalized but the query is not, and matching ignores case; an empty or null query
     * keeps every item.
     */
    fun filterDomains(query: String?) {
        resultData.postValue(LoadingState())
        filteredDomains.clear()
        val sortedList: ArrayList<LocalGovtDomainDao> = ArrayList()
        sortedList.addAll(allDomains)

        if(!TextUtils.isEmpty(query)){
            val filteredList: List<LocalGovtDomainDao> = sortedList.filter {
                StringUtils.normalize(it.name).contains("$query", true)
            }
            filteredDomains.addAll(filteredList)
        }else{
            filteredDomains.addAll(sortedList)
        }
        resultData.postValue(ValueHolder(filteredDomains))
    }
}
